package com.lanbedor.pnr.seller.net;

/**
 * Callback of ApiClient.send. T is read from the implementing class to parse the reply's data.
 */
public interface ResponseListener<T> {
	void onResponse(RespObject<T> response);
}
