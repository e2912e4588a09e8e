/*
 * Maps a system notice to an ORMLite table keyed by its caller-supplied code, storing only code
 * and content.
 */
package com.lanbedor.mobsite.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 系统通知实体类
 * 
 * 
 */
@DatabaseTable
public class NoticeResp {
	@DatabaseField(id = true)
	private int code;// 编号
	@DatabaseField
	private String content;// 内容

	/**
	 * Not annotated, so it is not persisted, and notices read back from the database have a null
	 * title.
	 */
	private String title;// 标题

	public NoticeResp(){}
	public NoticeResp(int code,String content,String title){
		this.code = code;
		this.title = title;
		this.content = content;
	}
	
	public int getCode() {
		return code;
	}

	public String getContent() {
		return content;
	}

	public String getTitle() {
		return title;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
