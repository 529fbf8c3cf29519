package com.privilia.app.daybeanty.entry;

import com.privilia.app.daybeanty.db.helper.annotation.Id;
import com.privilia.app.daybeanty.db.helper.annotation.Table;

/**
 * One picture of a cover; collectTime above 0 marks it collected.
 */
@Table(name = "beauty_detail")
public class BeautyDetail {
	@Id
	private int detailid;
	private int coverid;
	private String url;
	private long collectTime;

	public int getDetailid() {
		return detailid;
	}

	public String getUrl() {
		return url;
	}

	public long getCollectTime() {
		return collectTime;
	}
}
