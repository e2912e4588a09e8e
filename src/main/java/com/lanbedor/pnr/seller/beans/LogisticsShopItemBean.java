/*
 * Plain data holder describing one logistics shop as read from a shop list: its company, contact,
 * location names and ids, product flags and status codes. It has no logic of its own; each field
 * has a getter and a setter that copy the value straight through. It implements Serializable, so
 * its field names and types make up its serialized form. Location ids are boxed and can be null,
 * while the int and long fields default to 0.
 */
package com.lanbedor.pnr.seller.beans;

import java.io.Serializable;

/**
 * Has no constructor, so instances start empty and are filled field by field through the setters.
 * The class checks nothing, so any combination of values can be stored.
 */
public class LogisticsShopItemBean implements Serializable {

	
	/**
	 * cityId, provinceId and regionId are boxed Integer, so an absent location reads as null
	 * rather than 0, unlike the primitive fields in this class.
	 */
	private Integer cityId;
	private String cityName;
	private String companyDesc;
	private String companyDomain;
	/**
	 * Boxed Long, so a shop without a company id returns null from getCompanyId.
	 */
	private Long companyId;
	private String companyImgs;
	private String companyName;
	private String contactName;
	private String contactPhone;
	/**
	 * Primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0; the
	 * same holds for inspectionProduct, shopSourceId, shopType and status.
	 */
	private int convergeProduct;
	/**
	 * Dates are kept as text exactly as supplied; nothing here parses them or checks their format,
	 * and updateDate is held the same way.
	 */
	private String createDate;
	/**
	 * Held as a String rather than a number, so no arithmetic, rounding or validation happens in
	 * this class.
	 */
	private String freight;
	/**
	 * Primitive long, so a new instance reports id 0 until setId is called.
	 */
	private long id;
	private int inspectionProduct;
	private String locationDetailAddress;
	private String majorLines;
	private Integer provinceId;
	private String provinceName;
	private Integer regionId;
	private String regionName;
	private int shopSourceId;
	private int shopType;
	private int status;
	private String updateDate;
	/**
	 * May return null; assigning the result to an int unboxes it and would throw
	 * NullPointerException when no city was set.
	 */
	public Integer getCityId() {
		return cityId;
	}
	public String getCityName() {
		return cityName;
	}
	public String getCompanyDesc() {
		return companyDesc;
	}
	public String getCompanyDomain() {
		return companyDomain;
	}
	public Long getCompanyId() {
		return companyId;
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
	public int getConvergeProduct() {
		return convergeProduct;
	}
	public String getCreateDate() {
		return createDate;
	}
	public String getFreight() {
		return freight;
	}
	public long getId() {
		return id;
	}
	public int getInspectionProduct() {
		return inspectionProduct;
	}
	public String getLocationDetailAddress() {
		return locationDetailAddress;
	}
	public String getMajorLines() {
		return majorLines;
	}
	public Integer getProvinceId() {
		return provinceId;
	}
	public String getProvinceName() {
		return provinceName;
	}
	public Integer getRegionId() {
		return regionId;
	}
	public String getRegionName() {
		return regionName;
	}
	public int getShopSourceId() {
		return shopSourceId;
	}
	public int getShopType() {
		return shopType;
	}
	public int getStatus() {
		return status;
	}
	public String getUpdateDate() {
		return updateDate;
	}
	/**
	 * Accepts null, which clears the city id; nothing checks it against provinceId or regionId.
	 */
	public void setCityId(Integer cityId) {
		this.cityId = cityId;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setCompanyDesc(String companyDesc) {
		this.companyDesc = companyDesc;
	}
	public void setCompanyDomain(String companyDomain) {
		this.companyDomain = companyDomain;
	}
	public void setCompanyId(Long companyId) {
		this.companyId = companyId;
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
	public void setConvergeProduct(int convergeProduct) {
		this.convergeProduct = convergeProduct;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public void setFreight(String freight) {
		this.freight = freight;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setInspectionProduct(int inspectionProduct) {
		this.inspectionProduct = inspectionProduct;
	}
	public void setLocationDetailAddress(String locationDetailAddress) {
		this.locationDetailAddress = locationDetailAddress;
	}
	public void setMajorLines(String majorLines) {
		this.majorLines = majorLines;
	}
	public void setProvinceId(Integer provinceId) {
		this.provinceId = provinceId;
	}
	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}
	public void setRegionId(Integer regionId) {
		this.regionId = regionId;
	}
	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}
	public void setShopSourceId(int shopSourceId) {
		this.shopSourceId = shopSourceId;
	}
	public void setShopType(int shopType) {
		this.shopType = shopType;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}
	
	

}
