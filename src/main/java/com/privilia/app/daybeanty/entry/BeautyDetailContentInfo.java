package com.privilia.app.daybeanty.entry;

import java.util.List;

/**
 * The API's reply to a BeautyDetailConditionInfo: result 0 with the pictures, or another result
 * and a message.
 */
public class BeautyDetailContentInfo {
	private int result;
	private String message;
	private List<BeautyDetail> data;

	public int getResult() {
		return result;
	}

	public String getMessage() {
		return message;
	}

	public List<BeautyDetail> getData() {
		return data;
	}
}
