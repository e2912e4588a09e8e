/*
 * Holds one option of a Sattribute: an id, a display name and int flags, plus a selection marker
 * that starts at 2.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.product.model;

/**
 * 属性选项
 */
public class SattributeValue {
	
	private long attValueId;
	
	private String attValueName;
	
	private int status;
	
	private int sort;
	
	private int show;
	
	/**
	 * Boxed, so setHasSelected(null) replaces the default and getHasSelected() then returns null
	 * instead of 2; the int fields above start at 0.
	 */
	private Integer hasSelected=2;// 2为未选择

	public long getAttValueId() {
		return attValueId;
	}

	public String getAttValueName() {
		return attValueName;
	}

	public Integer getHasSelected() {
		return hasSelected;
	}

	public int getShow() {
		return show;
	}

	public int getSort() {
		return sort;
	}

	public int getStatus() {
		return status;
	}

	public void setAttValueId(long attValueId) {
		this.attValueId = attValueId;
	}

	public void setAttValueName(String attValueName) {
		this.attValueName = attValueName;
	}

	public void setHasSelected(Integer hasSelected) {
		this.hasSelected = hasSelected;
	}

	public void setShow(int show) {
		this.show = show;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
