/*
 * A PlaceModel that also carries market data: a long market id, a display name, a short name and a
 * full name. These fields are separate from placeId and placeName, so the two-argument constructor
 * leaves the inherited place fields at their defaults.
 */
package com.lanbedor.mobsite.domain;

public class MarketModel extends PlaceModel
{
	
	/**
	 * 市场model
	 */
	private long marketId;
	private String marketName;
	//市场的简写方式
	private String shortName;
	//市场的全称
	private String fullName;
	
	public MarketModel(){}
	public MarketModel(long marketId, String marketName){
		this.marketId = marketId;
		this.marketName = marketName;
	}
	
	public String getFullName() {
		return fullName;
	}

	public long getMarketId() {
		return marketId;
	}

	public String getMarketName() {
		return marketName;
	}

	public String getShortName() {
		return shortName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setMarketId(long marketId) {
		this.marketId = marketId;
	}

	public void setMarketName(String marketName) {
		this.marketName = marketName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}
	
	
}
