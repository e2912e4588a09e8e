/*
 * Response body base with a code and a message, both strings.
 */
package com.lanbedor.sdk.common.model;

public class ApiResponse {
	/**
	 * 响应代码
	 */
	public String code;
	/**
	 * 响应消息
	 */
	public String msg;
}
