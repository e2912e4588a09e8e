/*
 * Persists one cached JSON payload, with its cache date and market full name, as an ORMLite table
 * row.
 */
package com.lanbedor.mobsite.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 市场品类缓存GoodsCategoryBean
 * 
 * 
 */

@DatabaseTable
public class GoodsCategoryBean {
	/**
	 * ORMLite generates this key on create, so the three-argument constructor leaves it 0 until
	 * the row is inserted.
	 */
	@DatabaseField(generatedId = true)
	private long marketId;
	@DatabaseField
	private String cacheDate;
	@DatabaseField
	private String marketFullName;
	@DatabaseField
	private String cacheJson;

	/**
	 * ORMLite needs a no-argument constructor to build the rows it reads.
	 */
	public GoodsCategoryBean() {
	}

	public GoodsCategoryBean(String cacheDate, String marketFullName,
			String cacheJson) {
		this.cacheDate = cacheDate;
		this.marketFullName = marketFullName;
		this.cacheJson = cacheJson;
	}

	public String getCacheDate() {
		return cacheDate;
	}

	public String getCacheJson() {
		return cacheJson;
	}

	public String getMarketFullName() {
		return marketFullName;
	}

	public long getMarketId() {
		return marketId;
	}

	public void setCacheDate(String cacheDate) {
		this.cacheDate = cacheDate;
	}

	public void setCacheJson(String cacheJson) {
		this.cacheJson = cacheJson;
	}

	public void setMarketFullName(String marketFullName) {
		this.marketFullName = marketFullName;
	}

	public void setMarketId(long marketId) {
		this.marketId = marketId;
	}

}
