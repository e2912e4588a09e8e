/*
 * Holds the tag and Context shared by each request class; only AccountInitRequest sets context.
 */
package com.lanbedor.sdk.pay.request;

import android.content.Context;

/**
 * base request
 */
public class BaseRequest {
	protected String tag;
	protected Context context;

	public BaseRequest(String tag) {
		this.tag = tag;
	}
}
