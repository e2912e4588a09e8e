/*
 * Maps one message-center entry to an ORMLite table with a generated int id.
 */
package com.lanbedor.mobsite.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 消息中心系统类
 * 
 * 
 */

@DatabaseTable
public class MessageSystemBean {

	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField
	private int msgType;
	@DatabaseField
	private String title;
	@DatabaseField
	private String displayText;
	@DatabaseField
	private long time;
	@DatabaseField
	private int isRead;
	@DatabaseField
	private String detail;

	/**
	 * Has no DatabaseField annotation, so ORMLite neither stores nor loads it. It stays 0 on rows
	 * read from the database until setUnreadCount is called.
	 */
	private int unreadCount;

	public String getDetail() {
		return detail;
	}

	public String getDisplayText() {
		return displayText;
	}

	public int getMsgType() {
		return msgType;
	}

	public long getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public int getUnreadCount() {
		return unreadCount;
	}

	/**
	 * Returns the stored int flag, not a boolean, and the matching setter is named setRead.
	 */
	public int isRead() {
		return isRead;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setDisplayText(String displayText) {
		this.displayText = displayText;
	}

	public void setMsgType(int type) {
		this.msgType = type;
	}

	public void setRead(int isRead) {
		this.isRead = isRead;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}
}
