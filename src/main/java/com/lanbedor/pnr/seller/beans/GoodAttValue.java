/*
 * One selectable attribute value, holding an id, a name, text fields for show, sort and status,
 * and a chosen flag, all in a serializable bean.
 */
package com.lanbedor.pnr.seller.beans;

import java.io.Serializable;

public class GoodAttValue implements Serializable {
	private int attValueId;
	private String attValueName;
	private String show;
	/**
	 * Stored as a String, so sorting on it compares text, and "10" comes before "9".
	 */
	private String sort;
	private String status;
	/**
	 * Read and written as the bean property "choose" through isChoose and setChoose; it starts
	 * false.
	 */
	private boolean isChoose = false; // 是否选中状态

	public int getAttValueId() {
		return attValueId;
	}

	public String getAttValueName() {
		return attValueName;
	}

	public String getShow() {
		return show;
	}

	public String getSort() {
		return sort;
	}

	public String getStatus() {
		return status;
	}
	

	public boolean isChoose() {
		return isChoose;
	}

	public void setAttValueId(int attValueId) {
		this.attValueId = attValueId;
	}

	public void setAttValueName(String attValueName) {
		this.attValueName = attValueName;
	}
	
	public void setChoose(boolean isChoose) {
		this.isChoose = isChoose;
	}

	public void setShow(String show) {
		this.show = show;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
