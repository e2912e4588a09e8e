/*
 * Maps one station message to an ORMLite table row: a generated Long id, owner userId, timestamp,
 * groupType, text fields, a link and three levels of category id and name. StationMsgDao fills
 * userId when saving, then queries by userId and groupType ordered by time.
 */
package com.lanbedor.mobsite.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class StationMsg {
	/**
	 * A Long, so it stays null until ORMLite assigns the generated key on create.
	 */
	@DatabaseField(generatedId = true)
	private Long id; // 主键
	@DatabaseField
	private String userId; //用户id
	@DatabaseField
	private String displayText;//简要字段。比如活动、资讯的标题	
	@DatabaseField
	private String detail; // 详细字段。比如活动、资讯的详细介绍。
	/**
	 * Sort key for StationMsgDao.queryPage, which returns the largest values first.
	 */
	@DatabaseField
	private long time;
	/**
	 * Matched exactly, together with userId, when paging messages.
	 */
	@DatabaseField
	private String groupType;
	@DatabaseField
	private String title;
	@DatabaseField
	private String content;
	@DatabaseField
	private String url;
	/**
	 * Category fields come in id and name pairs for first, second and third levels. Each is a
	 * plain String column with no foreign-key mapping.
	 */
	@DatabaseField
	private String firstCategoryId;
	@DatabaseField
	private String firstCategoryName;
	@DatabaseField
	private String secondCategoryId;
	@DatabaseField
	private String secondCategoryName;
	@DatabaseField
	private String thirdCategoryId;
	@DatabaseField
	private String thirdCategoryName;
	@DatabaseField
	private String actionId;
	
	public String getActionId() {
		return actionId;
	}

	public String getContent() {
		return content;
	}

	public String getDetail() {
		return detail;
	}

	public String getDisplayText() {
		return displayText;
	}

	public String getFirstCategoryId() {
		return firstCategoryId;
	}

	public String getFirstCategoryName() {
		return firstCategoryName;
	}

	public String getGroupType() {
		return groupType;
	}

	public Long getId() {
		return id;
	}

	public String getSecondCategoryId() {
		return secondCategoryId;
	}

	public String getSecondCategoryName() {
		return secondCategoryName;
	}

	public String getThirdCategoryId() {
		return thirdCategoryId;
	}

	public String getThirdCategoryName() {
		return thirdCategoryName;
	}

	public long getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public String getUserId() {
		return userId;
	}

	public void setActionId(String actionId) {
		this.actionId = actionId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setDisplayText(String displayText) {
		this.displayText = displayText;
	}

	public void setFirstCategoryId(String firstCategoryId) {
		this.firstCategoryId = firstCategoryId;
	}

	public void setFirstCategoryName(String firstCategoryName) {
		this.firstCategoryName = firstCategoryName;
	}

	public void setGroupType(String groupType) {
		this.groupType = groupType;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setSecondCategoryId(String secondCategoryId) {
		this.secondCategoryId = secondCategoryId;
	}

	public void setSecondCategoryName(String secondCategoryName) {
		this.secondCategoryName = secondCategoryName;
	}

	public void setThirdCategoryId(String thirdCategoryId) {
		this.thirdCategoryId = thirdCategoryId;
	}

	public void setThirdCategoryName(String thirdCategoryName) {
		this.thirdCategoryName = thirdCategoryName;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * StationMsgDao.saveAll calls this for every message, replacing any userId already set.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

}
