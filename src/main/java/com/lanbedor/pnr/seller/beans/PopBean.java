package com.lanbedor.pnr.seller.beans;

/**
 * One row of the order-type popup: its place, its text and the order-type tag it opens. Rows sort
 * by place.
 */
public class PopBean implements Comparable<PopBean> {

	private final int index;
	private final String text;
	private final String tag;

	public PopBean(int index, String text, String tag) {
		this.index = index;
		this.text = text;
		this.tag = tag;
	}

	public int getIndex() {
		return index;
	}

	public String getText() {
		return text;
	}

	public String getTag() {
		return tag;
	}

	@Override
	public int compareTo(PopBean other) {
		return index - other.index;
	}
}
