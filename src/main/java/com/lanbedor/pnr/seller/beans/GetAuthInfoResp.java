/*
 * Response bean with a person's identity-verification details: the ID number, the name, the
 * verification state and the pictures submitted for it.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseResponse;

import java.util.List;

public class GetAuthInfoResp extends BaseResponse {
	/**
	 * This is the authState value for a successful verification. authState is a nullable Integer,
	 * so null-check it before comparing with this int, because unboxing null throws.
	 */
	public static final int AUTH_SUCCESS = 102;

	private String authId;// 身份证号码
	private String authName; // 姓名
	private Integer authState; // 认证状态
	private List<String> pictures;// 认证照片

	public String getAuthId() {
		return authId;
	}

	public String getAuthName() {
		return authName;
	}

	public Integer getAuthState() {
		return authState;
	}

	public List<String> getPictures() {
		return pictures;
	}

	public void setAuthId(String authId) {
		this.authId = authId;
	}

	public void setAuthName(String authName) {
		this.authName = authName;
	}

	public void setAuthState(Integer authState) {
		this.authState = authState;
	}

	public void setPictures(List<String> pictures) {
		this.pictures = pictures;
	}
}
