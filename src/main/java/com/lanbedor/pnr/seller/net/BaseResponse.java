package com.lanbedor.pnr.seller.net;

/**
 * Common part of every seller response body: code 200 means success, msg carries the server's text.
 */
public class BaseResponse {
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

	@Override
	public String toString() {
		return "BaseResponse [code=" + code + ", msg=" + msg + "]";
	}
}
