/*
 * Carries a result's status code and message, and is Serializable, so it and its subclasses can go
 * into a Bundle or Intent extra.
 */
package com.lanbedor.mobsite.domain;

import java.io.Serializable;

/**
 * 结果基类：状态码和提示信息
 */
public class BaseModel implements Serializable {

	private int code;

	private String msg;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
