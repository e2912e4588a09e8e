/*
 * Holds a user-profile reply: the BaseResponse fields plus the user's account, authentication,
 * personal and shop data, with the shop kept in a nested ShopInfo object. Values go in and come
 * out only through plain setters and getters. These accessors do no checking, so any number or
 * null is stored as given. The code tables above the fields name values for sex, user type,
 * authentication state, shop state and credit state, but no method in this class reads or enforces
 * them.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseResponse;

public class GetUserInfoRespBean extends BaseResponse{
	/**
	 * The codes are boxed Integer constants, so compare them to the Integer fields with equals. A
	 * field that was never set stays null and matches none of them.
	 */
	public static final Integer SEX_MALE=1;
	public static final Integer SEX_FEMALE=2;
	public static final Integer SEX_UNKNOW=3;

	public static final Integer USERTYPE_PERSON=1;
	public static final Integer USERTYPE_COMPANY=2;

	/**
	 * -1 lies outside the 100 to 103 range used by the other authentication codes, so it cannot be
	 * confused with any of them.
	 */
	public static final Integer AUTHSTATE_UNKNOWN = -1 ;
	public static final Integer AUTHSTATE_UNAUTH =100;//未认证
	public static final Integer AUTHSTATE_INAUTH =101;//认证中
	public static final Integer AUTHSTATE_AUTHED=102;//已认证
	public static final Integer AUTHSTATE_AUTHFAIL=103;//认证失败

	/**
	 * Shop codes run from 0 to 3, covering not applied through review passed or failed, with -1
	 * kept apart from that range.
	 */
	public static final Integer SHOPSTATE_UNKNOWN=-1;
	public static final Integer SHOPSTATE_UNAPPLIED=0;
	public static final Integer SHOPSTATE_UNREVIEW=1;
	public static final Integer SHOPSTATE_REVIEW_PASS=2;
	public static final Integer SHOPSTATE_REVIEW_FAIL=3;

	/**
	 * Credit codes start at 1, so 0 or a null field matches none of them.
	 */
	public static final Integer CREADITSTATE_CLOSE=1;
	public static final Integer CREADITSTATE_OPEN=2;
	public static final Integer CREADITSTATE_DISABLE=3;

	private Integer accountState;
	private String authMessage;
	private Integer authResult;
	private String headImg;
	private String mobilePhone;
	private String realName;
	private Integer sex;
	/**
	 * Null until setShopInfo is called, so callers must check it before reading any shop field.
	 */
	private ShopInfo shopInfo;
	private String userName;
	private Integer userType;
	public Integer getAccountState() {
		return accountState;
	}
	public String getAuthMessage() {
		return authMessage;
	}
	public Integer getAuthResult() {
		return authResult;
	}
	public String getHeadImg() {
		return headImg;
	}
	public String getMobilePhone() {
		return mobilePhone;
	}
	public String getRealName() {
		return realName;
	}
	public Integer getSex() {
		return sex;
	}
	public ShopInfo getShopInfo() {
		return shopInfo;
	}
	public String getUserName() {
		return userName;
	}
	public Integer getUserType() {
		return userType;
	}
	public void setAccountState(Integer accountState) {
		this.accountState = accountState;
	}
	public void setAuthMessage(String authMessage) {
		this.authMessage = authMessage;
	}
	public void setAuthResult(Integer authResult) {
		this.authResult = authResult;
	}
	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}
	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public void setSex(Integer sex) {
		this.sex = sex;
	}
	public void setShopInfo(ShopInfo shopInfo) {
		this.shopInfo = shopInfo;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setUserType(Integer userType) {
		this.userType = userType;
	}


	/**
	 * Shop details nested inside the user reply. Like the outer class, it only stores what its
	 * setters receive, and every field is null until set.
	 */
	public static class ShopInfo{
		private String auditReason;
		private Integer creditState;
		private String domain;
		private String firstCategory;
		private Long firstCategoryId;
		private Long id;
		private String logo;
		private String name;
		private Integer shopSourceId;
		private Integer state;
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
		public Long getFirstCategoryId() {
			return firstCategoryId;
		}
		public Long getId() {
			return id;
		}
		public String getLogo() {
			return logo;
		}
		public String getName() {
			return name;
		}
		public Integer getShopSourceId() {
			return shopSourceId;
		}
		public Integer getState() {
			return state;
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
		public void setLogo(String logo) {
			this.logo = logo;
		}
		public void setName(String name) {
			this.name = name;
		}
		public void setShopSourceId(Integer shopSourceId) {
			this.shopSourceId = shopSourceId;
		}
		public void setState(Integer state) {
			this.state = state;
		}
	}
}
