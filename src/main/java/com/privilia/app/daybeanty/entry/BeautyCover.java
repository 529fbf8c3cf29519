package com.privilia.app.daybeanty.entry;

import com.privilia.app.daybeanty.db.helper.annotation.Id;
import com.privilia.app.daybeanty.db.helper.annotation.Table;

import java.io.Serializable;

/**
 * One picture set as the API lists it; travels between screens as the "beautyCover" extra.
 */
@Table(name = "beauty_cover")
public class BeautyCover implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private int coverid;
	private String day;
	private String introduce;
	private String url;

	public int getCoverid() {
		return coverid;
	}

	public String getDay() {
		return day;
	}

	public String getIntroduce() {
		return introduce;
	}

	public String getUrl() {
		return url;
	}
}
