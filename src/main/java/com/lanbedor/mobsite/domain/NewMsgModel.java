/*
 * Holder for one new-message item: a long id, the message time and a price date kept as strings,
 * plus title, description and address. Nothing is parsed or validated, so the time formats are
 * whatever the caller sets.
 */
package com.lanbedor.mobsite.domain;

public class NewMsgModel {
	private long msgId;
	private String msgTime;
	// 标题
	private String title;
	// 描述
	private String desc;
	// 地址
	private String address;
	private String priceDate;
	public String getAddress() {
		return address;
	}
	public String getDesc() {
		return desc;
	}
	public long getMsgId() {
		return msgId;
	}
	public String getMsgTime() {
		return msgTime;
	}
	public String getPriceDate() {
		return priceDate;
	}
	public String getTitle() {
		return title;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setMsgId(long msgId) {
		this.msgId = msgId;
	}
	public void setMsgTime(String msgTime) {
		this.msgTime = msgTime;
	}
	public void setPriceDate(String priceDate) {
		this.priceDate = priceDate;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
