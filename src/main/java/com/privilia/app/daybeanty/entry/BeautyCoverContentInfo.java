package com.privilia.app.daybeanty.entry;

import java.util.List;

/**
 * The API's reply to a BeautyCoverConditionInfo: result 0 with the covers, or another result and
 * a message.
 */
public class BeautyCoverContentInfo {
	private int result;
	private String message;
	private List<BeautyCover> data;

	public int getResult() {
		return result;
	}

	public String getMessage() {
		return message;
	}

	public List<BeautyCover> getData() {
		return data;
	}
}
