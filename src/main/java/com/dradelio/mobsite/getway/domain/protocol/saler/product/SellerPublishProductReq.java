/*
 * Request payload for publishing a product: names, category id, SKU list, quotations, two
 * attribute lists, pictures, packing values, location ids and description text. Each field has one
 * getter and one setter that store or return the value unchanged, with no checks, defaults or
 * copies. productType and quotationType are primitive ints and read as 0 when never set, while
 * every other non-primitive field reads as null. A reader can therefore tell an unset boxed value
 * from a set one, but cannot tell an unset type from an explicit 0.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.product;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.dradelio.mobsite.getway.domain.protocol.saler.product.model.Sattribute;
import com.dradelio.mobsite.getway.domain.protocol.saler.product.model.SellerQuotation;

import java.util.List;

public class SellerPublishProductReq extends BaseReq {

	private String cname;

	private String name;
	
	/**
	 * Entries are SellerSkuReq objects, each with its own price, stock, minimum number and version
	 * fields.
	 */
	private List<SellerSkuReq> skus;
	
	/**
	 * Primitive int: defaults to 0 if never set, so 0 cannot be told apart from a missing value.
	 */
	private int productType;
	
	/**
	 * Also a primitive int with the same 0 default as productType.
	 */
	private int quotationType;
	
	private String videoFileId;
	
	/**
	 * Uses the SellerQuotation model that GetSellerProductDetailResp returns in quotationList.
	 */
	private List<SellerQuotation> productQuotation; 
	
	private Integer saleUnit;
	
	private Integer cid;

	private String sellerName;

	private Long shopId;

	/**
	 * descAtt and saleAtt share the Sattribute element type; only the field name tells the two
	 * lists apart.
	 */
	private List<Sattribute> descAtt;

	private List<Sattribute> saleAtt;

	/**
	 * Held as a String, not a number; this class does no parsing or format check on it.
	 */
	private String singleBoxweight;
	
	private Integer publishMode;

	private Long localityId;

	private Long productionAddrId;
	
	/**
	 * Also a String rather than a number, with no format check here.
	 */
	private String singleBoxCount;

	private List<String> pictures;

	/**
	 * A separate field; nothing here requires it to be one of the entries in pictures.
	 */
	private String defaultPic;

	private String desc;

	/**
	 * Boxed Integer, null until set, unlike the primitive productType and quotationType.
	 */
	private Integer hasSpecial;
     
	
	public Integer getCid() {
		return cid;
	}

	public String getCname() {
		return cname;
	}

	public String getDefaultPic() {
		return defaultPic;
	}

	public String getDesc() {
		return desc;
	}

	public List<Sattribute> getDescAtt() {
		return descAtt;
	}

	public Integer getHasSpecial() {
		return hasSpecial;
	}

	public Long getLocalityId() {
		return localityId;
	}

	public String getName() {
		return name;
	}

	public List<String> getPictures() {
		return pictures;
	}

	public List<SellerQuotation> getProductQuotation() {
		return productQuotation;
	}

	public int getProductType() {
		return productType;
	}

	public Long getProductionAddrId() {
		return productionAddrId;
	}

	public Integer getPublishMode() {
		return publishMode;
	}

	public int getQuotationType() {
		return quotationType;
	}

	public List<Sattribute> getSaleAtt() {
		return saleAtt;
	}

	public Integer getSaleUnit() {
		return saleUnit;
	}

	public String getSellerName() {
		return sellerName;
	}

	public Long getShopId() {
		return shopId;
	}

	public String getSingleBoxCount() {
		return singleBoxCount;
	}

	public String getSingleBoxweight() {
		return singleBoxweight;
	}

	public List<SellerSkuReq> getSkus() {
		return skus;
	}

	public String getVideoFileId() {
		return videoFileId;
	}

	public void setCid(Integer cid) {
		this.cid = cid;
	}

	public void setCname(String cname) {
		this.cname = cname;
	}

	public void setDefaultPic(String defaultPic) {
		this.defaultPic = defaultPic;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setDescAtt(List<Sattribute> descAtt) {
		this.descAtt = descAtt;
	}

	public void setHasSpecial(Integer hasSpecial) {
		this.hasSpecial = hasSpecial;
	}

	public void setLocalityId(Long localityId) {
		this.localityId = localityId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPictures(List<String> pictures) {
		this.pictures = pictures;
	}

	public void setProductQuotation(List<SellerQuotation> productQuotation) {
		this.productQuotation = productQuotation;
	}

	public void setProductType(int productType) {
		this.productType = productType;
	}

	public void setProductionAddrId(Long productionAddrId) {
		this.productionAddrId = productionAddrId;
	}

	public void setPublishMode(Integer publishMode) {
		this.publishMode = publishMode;
	}

	public void setQuotationType(int quotationType) {
		this.quotationType = quotationType;
	}

	public void setSaleAtt(List<Sattribute> saleAtt) {
		this.saleAtt = saleAtt;
	}

	public void setSaleUnit(Integer saleUnit) {
		this.saleUnit = saleUnit;
	}

	public void setSellerName(String sellerName) {
		this.sellerName = sellerName;
	}

	public void setShopId(Long shopId) {
		this.shopId = shopId;
	}

	public void setSingleBoxCount(String singleBoxCount) {
		this.singleBoxCount = singleBoxCount;
	}

	public void setSingleBoxweight(String singleBoxweight) {
		this.singleBoxweight = singleBoxweight;
	}

	public void setSkus(List<SellerSkuReq> skus) {
		this.skus = skus;
	}

	public void setVideoFileId(String videoFileId) {
		this.videoFileId = videoFileId;
	}


	
	
}
