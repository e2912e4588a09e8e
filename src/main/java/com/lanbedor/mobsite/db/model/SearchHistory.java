/*
 * ORMLite table of past searches. Each row stores a keyword and an int type under a generated id.
 * Values are set only through the public constructor and read back through getters.
 */
package com.lanbedor.mobsite.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 搜索历史。DAO 按字段名 "id"、"keyword"、"type" 查询和排序。
 */
@DatabaseTable
public class SearchHistory {

	@DatabaseField(generatedId = true)
	private int id;

	@DatabaseField
	private String keyword;

	/** 搜索类型：商品、店铺或信息 */
	@DatabaseField
	private int type;

	/** ORMLite 需要无参构造 */
	SearchHistory() {
	}

	public SearchHistory(String keyword, int type) {
		this.keyword = keyword;
		this.type = type;
	}

	public int getId() {
		return id;
	}

	public String getKeyword() {
		return keyword;
	}

	public int getType() {
		return type;
	}
}
