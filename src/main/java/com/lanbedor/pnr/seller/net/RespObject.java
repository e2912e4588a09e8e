package com.lanbedor.pnr.seller.net;

/**
 * A reply read by ApiClient.send: the body's code and msg, and its "data" as the listener's type.
 */
public class RespObject<T> {
	public int code;
	public String msg;
	public T data;

	public boolean isSuccess() {
		return code == 200;
	}
}
