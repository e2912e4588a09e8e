/*
 * Plain get/set holder with no checks; every field starts null. Implementing Serializable lets it
 * be put in an Intent or Bundle, and with no serialVersionUID declared the default one is computed
 * from the class's shape.
 */
package com.lanbedor.pnr.seller.beans;

import java.io.Serializable;

/**
 * The pay account's owner: login name, real name, bound mobile and avatar.
 */
public class BaseAccountInfo implements Serializable {

	private String userName;
	private String realName;
	private String mobile;
	private String image;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}
}
