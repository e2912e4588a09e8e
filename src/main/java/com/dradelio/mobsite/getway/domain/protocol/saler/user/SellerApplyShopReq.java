/*
 * Request that carries the data for a shop application, grouped as shop identity, images, address,
 * contact details, state and category codes, and account, audit and code text, on top of BaseReq.
 * Every field is a String or a boxed number, so each may be null, and the class does no
 * validation. SellerApplyShopNewReq, and through it SellerModifyShopRequest, build on this class,
 * so renaming or retyping a field here changes those requests as well.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.user;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * Description：请求协议
 */
public class SellerApplyShopReq extends BaseReq {
	private String shopName;        //店铺名称
    private String shopDomain;       //店铺域名
    /**
     * shopLogo and shopHeadImg are two separate values; this class does not choose between them.
     */
    private String shopLogo;         //系统头像
    private String shopHeadImg;       //系统自定义头像
    /**
     * The region id is a String, unlike the Long ids elsewhere, so it passes through as text with
     * no numeric check. shopAddressId, shopAddress and shopAddressText are three independent
     * values, and none of them is derived from another here.
     */
    private String shopAddressId;    //省市 行政区id
    private String shopAddress;      //街道地址
    private String shopAddressText;   //店铺地址----------------前端联动的显示  ,
    private String shopRemark;        //店铺简介
    private String contactUser;       //联系人
    private String contactPhone;      //联系人电话
    private String contactFax;        //联系人传真
    private Integer shopState;        //店铺状态
    /**
     * specCategory and specCategoryId are set independently, so a name and its id can disagree
     * unless the caller keeps them in step.
     */
    private String specCategory;      //特色类目名称
    private Long specCategoryId;      //特色类目id
    private Integer creditState;      //是否可以商家信用卡
    private String  accountName;      //  银行卡开户行
    private String  auditRemark;      //  审核备注
    private String twoDimensionalCode;//二维码数据
    
	public String getAccountName() {
		return accountName;
	}
	public String getAuditRemark() {
		return auditRemark;
	}
	public String getContactFax() {
		return contactFax;
	}
	public String getContactPhone() {
		return contactPhone;
	}
	public String getContactUser() {
		return contactUser;
	}
	public Integer getCreditState() {
		return creditState;
	}
	public String getShopAddress() {
		return shopAddress;
	}
	public String getShopAddressId() {
		return shopAddressId;
	}
	public String getShopAddressText() {
		return shopAddressText;
	}
	public String getShopDomain() {
		return shopDomain;
	}
	public String getShopHeadImg() {
		return shopHeadImg;
	}
	public String getShopLogo() {
		return shopLogo;
	}
	public String getShopName() {
		return shopName;
	}
	public String getShopRemark() {
		return shopRemark;
	}
	public Integer getShopState() {
		return shopState;
	}
	public String getSpecCategory() {
		return specCategory;
	}
	public Long getSpecCategoryId() {
		return specCategoryId;
	}
	public String getTwoDimensionalCode() {
		return twoDimensionalCode;
	}
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}
	public void setAuditRemark(String auditRemark) {
		this.auditRemark = auditRemark;
	}
	public void setContactFax(String contactFax) {
		this.contactFax = contactFax;
	}
	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}
	public void setContactUser(String contactUser) {
		this.contactUser = contactUser;
	}
	public void setCreditState(Integer creditState) {
		this.creditState = creditState;
	}
	public void setShopAddress(String shopAddress) {
		this.shopAddress = shopAddress;
	}
	public void setShopAddressId(String shopAddressId) {
		this.shopAddressId = shopAddressId;
	}
	public void setShopAddressText(String shopAddressText) {
		this.shopAddressText = shopAddressText;
	}
	public void setShopDomain(String shopDomain) {
		this.shopDomain = shopDomain;
	}
	public void setShopHeadImg(String shopHeadImg) {
		this.shopHeadImg = shopHeadImg;
	}
	public void setShopLogo(String shopLogo) {
		this.shopLogo = shopLogo;
	}
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	public void setShopRemark(String shopRemark) {
		this.shopRemark = shopRemark;
	}
	public void setShopState(Integer shopState) {
		this.shopState = shopState;
	}
	public void setSpecCategory(String specCategory) {
		this.specCategory = specCategory;
	}
	public void setSpecCategoryId(Long specCategoryId) {
		this.specCategoryId = specCategoryId;
	}
	public void setTwoDimensionalCode(String twoDimensionalCode) {
		this.twoDimensionalCode = twoDimensionalCode;
	}
	@Override
	public String toString() {
		// Prints every field except accountName. String fields appear in single quotes and the
		// Integer and Long fields appear bare, so an unset String shows as 'null' and an unset
		// number shows as null. For example, shopName "A" with shopState 1 starts
		// SellerApplyShopReq{shopName='A', shopDomain='null' and later contains shopState=1.
		// SellerApplyShopNewReq and SellerModifyShopRequest do not override this method, so their
		// own fields are never printed.
		return "SellerApplyShopReq{shopName='" + shopName + "', shopDomain='"
				+ shopDomain + "', shopLogo='" + shopLogo + "', shopHeadImg='"
				+ shopHeadImg + "', shopAddressId='" + shopAddressId
				+ "', shopAddress='" + shopAddress + "', shopAddressText='"
				+ shopAddressText + "', shopRemark='" + shopRemark
				+ "', contactUser='" + contactUser + "', contactPhone='"
				+ contactPhone + "', contactFax='" + contactFax + "', shopState="
				+ shopState + ", specCategory='" + specCategory
				+ "', specCategoryId=" + specCategoryId + ", creditState="
				+ creditState + ", auditRemark='" + auditRemark
				+ "', twoDimensionalCode='" + twoDimensionalCode + "'}";
	}
	
}
