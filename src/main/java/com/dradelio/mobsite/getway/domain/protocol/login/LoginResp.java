/*
 * Login result sent back to the client: account identity, contact details, a sign-in token, a user
 * type and an account state. The static constants name the codes that userType and accountState
 * carry, and every field stays null until its setter runs.
 */
package com.dradelio.mobsite.getway.domain.protocol.login;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class LoginResp extends BaseResp {

	public static final Integer USER_TYPE_PERSONAL = 1; //个人用户
	public static final Integer USER_TYPE_COMPANY = 2; //公司用户
	public static final Integer ACCOUNT_STATE_NORMAL = 1; //正常
	public static final Integer ACCOUNT_STATE_LOCK = 2; //已锁定
	public static final Integer ACCOUNT_STATE_INACTIVE = 3; //已失效或停用
	public static final Integer ACCOUNT_STATE_PWD_ERROR = 4; //密码错误
	public static final Integer ACCOUNT_STATE_NO_SHOP = 11; //账号未创建店铺
	
	/**
	 * Boxed Long, so a response that is never filled in gives null here rather than 0.
	 */
	private Long accountId;
	private String accountName;
	/**
	 * Besides 1 to 3, the constants above also define 4 for a wrong password and 11 for an account
	 * with no shop.
	 */
	private Integer accountState; //1-正常，2-已锁定，3-已失效或停用
	private String email;
	private String headImg;
	private String mobile;
	private String realName;
	private String token; //登录签名
	/**
	 * Holds USER_TYPE_PERSONAL or USER_TYPE_COMPANY. These are Integer objects, so compare with
	 * equals, because == tests identity.
	 */
	private Integer userType; //1-自然人，2-公司

	public Long getAccountId() {
		return accountId;
	}

	public String getAccountName() {
		return accountName;
	}

	public Integer getAccountState() {
		return accountState;
	}

	public String getEmail() {
		return email;
	}

	public String getHeadImg() {
		return headImg;
	}

	public String getMobile() {
		return mobile;
	}

	public String getRealName() {
		return realName;
	}

	public String getToken() {
		return token;
	}

	public Integer getUserType() {
		return userType;
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public void setAccountState(Integer accountState) {
		this.accountState = accountState;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUserType(Integer userType) {
		this.userType = userType;
	}
}
