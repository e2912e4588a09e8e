/*
 * Describes one logistics shop, the element type of SearchLogisticsShopResp.shops, as plain fields
 * with getters and setters and no logic. Every field starts null except shopSourceId, which starts
 * at 6 until setShopSourceId replaces it. A freshly built instance therefore never reports a null
 * shopSourceId unless null is set explicitly.
 */
package com.dradelio.mobsite.getway.domain.protocol.search;

import java.util.Date;

public class QueryLogisticsResult {
	private String companyDesc;
	private String companyDomain;
	/**
	 * companyImgs is a single String, not a list, and this class does no splitting or checking of
	 * its contents.
	 */
	private String companyImgs;
	private String companyName;
	private String contactName;
	private String contactPhone;
	/**
	 * createDate and updateDate are java.util.Date, which is mutable, and the getters return the
	 * stored reference itself. Changing a returned Date therefore changes this object too.
	 */
	private Date createDate;
	private Long id;
	private String locationDetailAddress;
	private String majorLines;
	private Integer regionId;
	private String regionName;
	/**
	 * The field initializer runs before any setter, so a mapper or caller that never calls
	 * setShopSourceId leaves the value at 6 rather than null.
	 */
	private Long shopSourceId = 6L;
	/**
	 * shopType and status are Byte, so each holds a value from -128 to 127, or null.
	 */
	private Byte shopType;
	private Byte status;
	private Date updateDate;
	public String getCompanyDesc() {
		return companyDesc;
	}
	public String getCompanyDomain() {
		return companyDomain;
	}
	public String getCompanyImgs() {
		return companyImgs;
	}
	public String getCompanyName() {
		return companyName;
	}
	public String getContactName() {
		return contactName;
	}
	public String getContactPhone() {
		return contactPhone;
	}
	public Date getCreateDate() {
		return createDate;
	}
	public Long getId() {
		return id;
	}
	public String getLocationDetailAddress() {
		return locationDetailAddress;
	}
	public String getMajorLines() {
		return majorLines;
	}
	public Integer getRegionId() {
		return regionId;
	}
	public String getRegionName() {
		return regionName;
	}
	public Long getShopSourceId() {
		return shopSourceId;
	}
	public Byte getShopType() {
		return shopType;
	}
	public Byte getStatus() {
		return status;
	}
	public Date getUpdateDate() {
		return updateDate;
	}
	
	public void setCompanyDesc(String companyDesc) {
		this.companyDesc = companyDesc;
	}
	public void setCompanyDomain(String companyDomain) {
		this.companyDomain = companyDomain;
	}
	public void setCompanyImgs(String companyImgs) {
		this.companyImgs = companyImgs;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public void setContactName(String contactName) {
		this.contactName = contactName;
	}
	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setLocationDetailAddress(String locationDetailAddress) {
		this.locationDetailAddress = locationDetailAddress;
	}
	public void setMajorLines(String majorLines) {
		this.majorLines = majorLines;
	}
	public void setRegionId(Integer regionId) {
		this.regionId = regionId;
	}
	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}
	public void setShopSourceId(Long shopSourceId) {
		this.shopSourceId = shopSourceId;
	}
	public void setShopType(Byte shopType) {
		this.shopType = shopType;
	}
	public void setStatus(Byte status) {
		this.status = status;
	}
	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}
	
	
}
