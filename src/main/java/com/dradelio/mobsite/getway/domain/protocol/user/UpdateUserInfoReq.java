/*
 * Request for changing a user's account name, real name, mobile number, head image or password,
 * built on BaseReq. Each field is a plain string with a getter and setter and no checks, so any of
 * them may be null.
 */
package com.dradelio.mobsite.getway.domain.protocol.user;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class UpdateUserInfoReq extends BaseReq {
	private String accountName;// 账号名称
	private String realName;// 姓名
	private String mobile;// 手机号
	private String headImg;
	/**
	 * The annotation marks only the field; getOldPassword and setOldPassword carry none, so their
	 * callers get no deprecation warning.
	 */
	@Deprecated
	private String oldPassword;// 旧密码
	private String password;// 密码

	public String getAccountName() {
		return accountName;
	}

	public String getHeadImg() {
		return headImg;
	}

	public String getMobile() {
		return mobile;
	}

	public String getOldPassword() {
		return oldPassword;
	}

	public String getPassword() {
		return password;
	}

	public String getRealName() {
		return realName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

}
