/*
 * Query parameters for searching logistics lines by origin and destination city and region, with a
 * page index and page size. It has no province fields, and every value passes through its
 * accessors unchanged.
 */
package com.dradelio.mobsite.getway.domain.protocol.shop.model;

public class LogisticQuery {
	/**
	 * Place ids are Long here but Integer in LineInfo, so comparing a query to a line needs a
	 * conversion.
	 */
	private Long fromCityId; //  起始地市id
	private Long fromRegionId; //  起始地区县id
	/**
	 * This class does not decide whether counting starts at 0 or 1; values, including null, pass
	 * through unchanged.
	 */
	private Integer pageIndex; //  第几页
	private Integer pageSize; //  记录条数
	private Long toCityId; //  到达地市id
	private Long toRegionId; //  到达地地县id

	public Long getFromCityId() {
		return fromCityId;
	}

	public Long getFromRegionId() {
		return fromRegionId;
	}

	public Integer getPageIndex() {
		return pageIndex;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public Long getToCityId() {
		return toCityId;
	}

	public Long getToRegionId() {
		return toRegionId;
	}

	public void setFromCityId(Long fromCityId) {
		this.fromCityId = fromCityId;
	}

	public void setFromRegionId(Long fromRegionId) {
		this.fromRegionId = fromRegionId;
	}

	public void setPageIndex(Integer pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setToCityId(Long toCityId) {
		this.toCityId = toCityId;
	}

	public void setToRegionId(Long toRegionId) {
		this.toRegionId = toRegionId;
	}
	
	
}
