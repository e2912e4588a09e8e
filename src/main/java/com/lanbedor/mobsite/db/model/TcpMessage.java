/*
 * Maps one pushed message to an ORMLite table row and implements Serializable. TcpMessageDao keys
 * its grouping, replacement and read-state updates on userId plus groupType.
 */
package com.lanbedor.mobsite.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 在线推送消息
 * 
 * 
 */
@DatabaseTable
public class TcpMessage implements Serializable {
	/**
	 * Stored as int but exposed as Integer: getId boxes it, and setId(null) throws
	 * NullPointerException on unboxing.
	 */
	@DatabaseField(generatedId = true)
	private int id ;
	@DatabaseField
	private String userId;
	/**
	 * A boxed Long, so it can be null. TcpMessageDao orders by this column.
	 */
	@DatabaseField
	private Long time;
	@DatabaseField
	// 动作分组编码
	private String groupType;
	@DatabaseField
	private String groupName;
	@DatabaseField
	private String contentTitle;
	@DatabaseField
	private Long sendUserId;
	@DatabaseField
	private String params;
	/**
	 * TcpMessageDao treats 1 as unread and writes 2 when marking read. A new object holds 0 until
	 * it is set.
	 */
	@DatabaseField
	private int isRead;
	@DatabaseField
	// 推送类型编码
	private String typeCode;
	@DatabaseField
	private String content;
	
	public String getContent() {
		return content;
	}
	public String getContentTitle() {
		return contentTitle;
	}
	public String getGroupName() {
		return groupName;
	}
	public String getGroupType() {
		return groupType;
	}
	public Integer getId() {
		return id;
	}
	public int getIsRead() {
		return isRead;
	}
	public String getParams() {
		return params;
	}
	public Long getSendUserId() {
		return sendUserId;
	}
	public Long getTime() {
		return time;
	}
	public String getTypeCode() {
		return typeCode;
	}
	public String getUserId() {
		return userId;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setContentTitle(String contentTitle) {
		this.contentTitle = contentTitle;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public void setGroupType(String groupType) {
		this.groupType = groupType;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setIsRead(int isRead) {
		this.isRead = isRead;
	}
	public void setParams(String params) {
		this.params = params;
	}
	public void setSendUserId(Long sendUserId) {
		this.sendUserId = sendUserId;
	}
	public void setTime(Long time) {
		this.time = time;
	}
	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
