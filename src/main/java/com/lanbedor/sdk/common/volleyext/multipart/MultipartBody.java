/*
 * An abstract Volley request carrying public maps of string parameters and FormPart entries keyed
 * by name.
 */
package com.lanbedor.sdk.common.volleyext.multipart;

import com.android.volley.Request;

import java.util.Map;

public abstract class MultipartBody<T> extends Request<T> {

	/**
	 * 请求参数
	 */
	public Map<String, String> params;

	/**
	 * 请求文件参数
	 */
	public Map<String, FormPart> parts;

	protected MultipartBody() {
		super(0, null, null);
	}

}
