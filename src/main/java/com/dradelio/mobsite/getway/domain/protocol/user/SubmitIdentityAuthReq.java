/*
 * Request body for identity verification, holding an ID card number, a real name and a list of
 * picture addresses on top of BaseReq's fields. Setters store the given values as passed, and no
 * field is checked.
 */
package com.dradelio.mobsite.getway.domain.protocol.user;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

import java.util.List;

public class SubmitIdentityAuthReq extends BaseReq {
	private String idCard;// 身份证号
	private String realName;// 用户姓名
	private List<String> pictures;// 照片地址

	public String getIdCard() {
		return idCard;
	}

	public List<String> getPictures() {
		return pictures;
	}

	public String getRealName() {
		return realName;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public void setPictures(List<String> pictures) {
		this.pictures = pictures;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	@Override
	public String toString() {
		return "SubmitIdentityAuthReq [idName=" + realName + ", idCard=" + idCard + ", pictures=" + pictures + "]";
	}
}
