package com.privilia.app.daybeanty.entry;

/**
 * Request for one page of covers of a type.
 */
public class BeautyCoverConditionInfo {
	private String type;
	private int page;
	private int pageSize;

	public void setType(String type) {
		this.type = type;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
