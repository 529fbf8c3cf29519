package com.privilia.app.daybeanty.entry;

/**
 * Request for the pictures of one cover.
 */
public class BeautyDetailConditionInfo {
	private int coverid;

	public void setCoverid(int coverid) {
		this.coverid = coverid;
	}
}
