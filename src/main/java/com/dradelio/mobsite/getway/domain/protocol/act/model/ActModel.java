/*
 * Serializable holder for one activity's display data: name, description, title, keywords, image
 * URL, URI, and a start and end time. Each field is read and written through plain getters and
 * setters with no checks, so any field may be null.
 */
package com.dradelio.mobsite.getway.domain.protocol.act.model;

import java.io.Serializable;

public class ActModel implements Serializable {
	private String name;
	
	private String desc;
	
	/**
	 * Boxed Long, so it stays null until set; nothing here ties it to startTime or fixes its unit.
	 */
	private Long endTime;
	
	private String imgUrl;
	
	private String keywords;
	
	private Long startTime;
	
	private String title;
	
	private String uri;
	
	public String getDesc() {
		return desc;
	}

	public Long getEndTime() {
		return endTime;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getKeywords() {
		return keywords;
	}

	public String getName() {
		return name;
	}

	public Long getStartTime() {
		return startTime;
	}

	public String getTitle() {
		return title;
	}

	public String getUri() {
		return uri;
	}
	
	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}
}
