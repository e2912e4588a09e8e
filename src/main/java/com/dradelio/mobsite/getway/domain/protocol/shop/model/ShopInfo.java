/*
 * Holds one shop's data as a plain serializable bean: identity, owning market and seller, contact
 * and location text, audit state with its reason, category, trade volume, logo and credit level.
 * Every field is private and is reached only through its getter or setter. No method checks or
 * changes a value, and none ties one field to another. The three SHOP_STATE_* constants give the
 * codes that the state field is meant to hold.
 */
package com.dradelio.mobsite.getway.domain.protocol.shop.model;

import java.io.Serializable;

/**
 * 店铺信息
 */
public class ShopInfo  implements Serializable {

	/**
	 * 待审核
	 */
	public static final Integer SHOP_STATE_UNAUDITED = 1;

	/**
	 * 审核通过
	 */
	public static final Integer SHOP_STATE_AUDITED = 2;

	/**
	 * 审核不通过
	 */
	public static final Integer SHOP_STATE_FAILUREAUDIT = 3;
	/**
	 * 店铺id
	 */
	private Long id;
	/**
	 * 所属商场id
	 */
	private Integer marketId;
	
	/**
	 * 店铺名称 <br/>
	 */
	private String name;

	/**
	 * 店铺手机号码
	 */
	private String mobile;

	/**
	 * 店铺定位到的城市
	 */
	private String locationAddr;

		
	/**
	 * 个性域名
	 */
	private String domain ;
	
	/**
	 * 卖家id <br/>
	 */
	private Long sellerId;
	
	/**
	 * 店铺类型 <br/>
	 */
	private Integer shopType;
	
	/**
	 * 店铺交易量<br/>
	 */
	private Long tradeVolume = 0L;
	
	/**
	 * 店铺主营类目<br/>
	 */
	private String firstCategory ;


	/**
	 * 审核状态:<br/>
	 * {1待审核,2审核通过，3审核不通过}<br/>
	 */
	private Integer state;
	
	/**
	 * 店铺的审核原因 <br/>
	 */
	private String auditReason;
	/**
	 * 个性化店铺分享地址<br/>
	 */
	private String shareURL;
	   
    /**
     * 店铺来源id
     */
    private Integer shopSourceId;
    /**
     * 店铺所属批发市场地址
     */
    private String shopAddress;
    /**
     * 店铺所属批发市场地址id
     */
    private Long shopAddrId;

    /**
     * 店铺Logo<br/>
     */
    private String logo;

	/**
	 * 店铺的信用级别
	 */
	private Integer creditState;
    /**
     * 该店铺主营产品的一级类目id
     */
    private Long firstCategoryId;
    
	/**
	 * Read this together with getState; a reason is normally relevant only when the state is the
	 * failed-audit code 3, but nothing here clears it when the state changes.
	 */
	public String getAuditReason() {
		return auditReason;
	}

	public Integer getCreditState() {
		return creditState;
	}

	public String getDomain() {
		return domain;
	}

	public String getFirstCategory() {
		return firstCategory;
	}

	/**
	 * This id and the firstCategory name are separate fields, so nothing keeps them describing the
	 * same category.
	 */
	public Long getFirstCategoryId() {
		return firstCategoryId;
	}

	public Long getId() {
		return id;
	}

	public String getLocationAddr() {
		return locationAddr;
	}

	public String getLogo() {
		return logo;
	}

	public Integer getMarketId() {
		return marketId;
	}

	public String getMobile() {
		return mobile;
	}

	public String getName() {
		return name;
	}

	public Long getSellerId() {
		return sellerId;
	}

	public String getShareURL() {
		return shareURL;
	}
	

	/**
	 * This id and shopAddress are set on their own, so a caller that changes one must update the
	 * other as well.
	 */
	public Long getShopAddrId() {
		return shopAddrId;
	}

	public String getShopAddress() {
		return shopAddress;
	}


	public Integer getShopSourceId() {
		return shopSourceId;
	}

	public Integer getShopType() {
		return shopType;
	}

	/**
	 * Returns the raw Integer, which may be null or any other value, because setState does not
	 * compare it with the SHOP_STATE_* constants.
	 */
	public Integer getState() {
		return state;
	}

	/**
	 * A new object returns 0 here, not null, because the field starts at 0L; after
	 * setTradeVolume(null) it returns null.
	 */
	public Long getTradeVolume() {
		return tradeVolume;
	}

	public void setAuditReason(String auditReason) {
		this.auditReason = auditReason;
	}

	public void setCreditState(Integer creditState) {
		this.creditState = creditState;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public void setFirstCategory(String firstCategory) {
		this.firstCategory = firstCategory;
	}

	public void setFirstCategoryId(Long firstCategoryId) {
		this.firstCategoryId = firstCategoryId;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setLocationAddr(String locationAddr) {
		this.locationAddr = locationAddr;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setMarketId(Integer marketId) {
		this.marketId = marketId;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSellerId(Long sellerId) {
		this.sellerId = sellerId;
	}

	public void setShareURL(String shareURL) {
		this.shareURL = shareURL;
	}

	public void setShopAddrId(Long shopAddrId) {
		this.shopAddrId = shopAddrId;
	}

	public void setShopAddress(String shopAddress) {
		this.shopAddress = shopAddress;
	}


	public void setShopSourceId(Integer shopSourceId) {
		this.shopSourceId = shopSourceId;
	}

	public void setShopType(Integer shopType) {
		this.shopType = shopType;
	}

	/**
	 * Accepts any Integer; compare against SHOP_STATE_UNAUDITED (1), SHOP_STATE_AUDITED (2) or
	 * SHOP_STATE_FAILUREAUDIT (3) with equals, not ==, since these are boxed Integer values.
	 */
	public void setState(Integer state) {
		this.state = state;
	}

	/**
	 * Overwrites the 0L default, null included, so a reader that unboxes the result to a long
	 * would then throw a NullPointerException.
	 */
	public void setTradeVolume(Long tradeVolume) {
		this.tradeVolume = tradeVolume;
	}

}
