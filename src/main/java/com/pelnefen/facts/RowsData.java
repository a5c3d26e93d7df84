package com.pelnefen.facts;

/**
 * One row of a category's facts table; getTitle() is the fact's text.
 */
public class RowsData {

	private String title;

	public RowsData(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
