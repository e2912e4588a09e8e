/*
 * Mutable holder for one attribute entry: an int id, its text value and a flag marking it invalid,
 * each read and written through plain accessors with no checks.
 */
package com.lanbedor.mobsite.domain;

/**
 * 属性项model
 * 
 */
public class AttrItemModel {
	/** 属性id */
	private int id;
	/** 属性值 */
	private String text;
	/** 是否失效 */
	private boolean isInvalid;
	
	public int getId() {
		return id;
	}
	public String getText() {
		return text;
	}
	public boolean isInvalid() {
		return isInvalid;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setInvalid(boolean isInvalid) {
		this.isInvalid = isInvalid;
	}
	public void setText(String text) {
		this.text = text;
	}
}
