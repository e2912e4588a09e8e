/*
 * Request for a page of logistics shops, filtered by origin city, destination city and store name,
 * with pageNo and pageSize for paging. It extends BaseRequest and adds only fields with plain
 * getters and setters. Two nested query types remain usable but are marked deprecated.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;

/**
 * Holds no logic; values are stored exactly as given, with no range or null checks.
 */
public class LogisticsShopListReq extends BaseRequest{
	
	/**
	 * Boxed Long, so leaving fromCityId or toCityId null is possible without a sentinel value.
	 */
	private Long fromCityId;
	@Deprecated
	private LineQuery lineQuery;
	/**
	 * pageNo and pageSize are plain ints, so an unset request carries 0 for both; no lower bound
	 * or maximum is enforced here.
	 */
	private int pageNo;
	private int pageSize;
	
	/**
	 * Stored as given; an empty string and null are kept distinct.
	 */
	private String storeName;
	
	private Long toCityId;
	@Deprecated
	private VehicleQuery vehicleQuery;
	
	public Long getFromCityId() {
		return fromCityId;
	}
	public LineQuery getLineQuery() {
		return lineQuery;
	}
	public int getPageNo() {
		return pageNo;
	}
	public int getPageSize() {
		return pageSize;
	}
	
	public String getStoreName() {
		return storeName;
	}
	public Long getToCityId() {
		return toCityId;
	}
	public VehicleQuery getVehicleQuery() {
		return vehicleQuery;
	}
	public void setFromCityId(Long fromCityId) {
		this.fromCityId = fromCityId;
	}
	public void setLineQuery(LineQuery lineQuery) {
		this.lineQuery = lineQuery;
	}
	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}
	public void setToCityId(Long toCityId) {
		this.toCityId = toCityId;
	}
	public void setVehicleQuery(VehicleQuery vehicleQuery) {
		this.vehicleQuery = vehicleQuery;
	}
	
	/**
	 * Route query with its own long pageIndex and pageSize, separate from the outer int pageNo and
	 * pageSize; setting one pair does not change the other.
	 */
	@Deprecated
	public static class LineQuery{
		
		private Long fromCityId;
		private Long fromRegionId;
		private long pageIndex;
		private long pageSize;
		private Long toCityId;
		private Long toRegionId;
		public Long getFromCityId() {
			return fromCityId;
		}
		public Long getFromRegionId() {
			return fromRegionId;
		}
		public long getPageIndex() {
			return pageIndex;
		}
		public long getPageSize() {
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
		public void setPageIndex(long pageIndex) {
			this.pageIndex = pageIndex;
		}
		public void setPageSize(long pageSize) {
			this.pageSize = pageSize;
		}
		public void setToCityId(Long toCityId) {
			this.toCityId = toCityId;
		}
		public void setToRegionId(Long toRegionId) {
			this.toRegionId = toRegionId;
		}
		
		
		

	}
	/**
	 * Vehicle criteria held as boxed Double and Long, so each one can be left null independently.
	 */
	@Deprecated
	public static class VehicleQuery{
		
		
		private Double carryWeight;
		private Double length;
		private Long modelId;
		public Double getCarryWeight() {
			return carryWeight;
		}
		public Double getLength() {
			return length;
		}
		public Long getModelId() {
			return modelId;
		}
		public void setCarryWeight(Double carryWeight) {
			this.carryWeight = carryWeight;
		}
		public void setLength(Double length) {
			this.length = length;
		}
		public void setModelId(Long modelId) {
			this.modelId = modelId;
		}
		
		
		
		
	}

}
