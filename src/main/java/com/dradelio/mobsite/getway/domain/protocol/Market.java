/*
 * Describes one market: ids, names, its province, city and county as City objects, and coordinates
 * held as strings. The DEFAULTFLAG constants and their static getters are standalone; no field in
 * this class takes them.
 */
package com.dradelio.mobsite.getway.domain.protocol;

import java.io.Serializable;

/**
 * 市场
 *
 */
public class Market  implements Serializable {
	/**
	 * Default flag codes: 0 for no, 1 for yes, exposed again through the static getters below.
	 */
	public static final int DEFAULTFLAG_NO = 0;
	public static final int DEFAULTFLAG_YES = 1;
	/*
		市场全称
	 */
	private String fullName;
	/*
		市场纬度
	 */
	private String latitude;
	/*
		所在城市
	 */
	private  City  locationCity;
	/*
		所在县/区
	 */
	private  City  locationCounty;
	/*
		所在省
	 */
	private  City  locationProvince;
	/*
		市场经度
	 */
	private String longitude;
	/*
		市场id
	 */
	private Long marketId;
	/*
		市场名称
	 */
	private String marketName;
	/*
		市场简称
	 */
	private String shortName;

	public static int getDefaultflagNo() {
		return DEFAULTFLAG_NO;
	}

	public static int getDefaultflagYes() {
		return DEFAULTFLAG_YES;
	}

	public String getFullName() {
		return fullName;
	}

	/**
	 * Latitude and longitude are Strings here, while BaseReq reads them from the token as Doubles,
	 * so converting between the two needs parsing.
	 */
	public String getLatitude() {
		return latitude;
	}

	/**
	 * The three location levels are separate City objects, each null until set.
	 */
	public City getLocationCity() {
		return locationCity;
	}

	public City getLocationCounty() {
		return locationCounty;
	}

	public City getLocationProvince() {
		return locationProvince;
	}

	public String getLongitude() {
		return longitude;
	}

	/**
	 * Market id is a Long, the same type BaseReq.getMarketId returns.
	 */
	public Long getMarketId() {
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

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLocationCity(City locationCity) {
		this.locationCity = locationCity;
	}

	public void setLocationCounty(City locationCounty) {
		this.locationCounty = locationCounty;
	}

	public void setLocationProvince(City locationProvince) {
		this.locationProvince = locationProvince;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setMarketId(Long marketId) {
		this.marketId = marketId;
	}

	public void setMarketName(String marketName) {
		this.marketName = marketName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}
}
