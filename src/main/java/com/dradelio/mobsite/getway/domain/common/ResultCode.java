/*
 * Integer status codes for responses: 200 marks success, and the rest name specific outcomes such
 * as business, parameter, login, token and app-version failures.
 */
package com.dradelio.mobsite.getway.domain.common;

public final class ResultCode {
	public static final int SUCCESS = 200;
	public static final int BUSINESS_FAILED = 300;
	public static final int BUSINESS_FAILED_ORDER_SUBMIT_SOPT_INVALID = 3001;
	public static final int SHOULD_UPDATE = 305;
	public static final int NETWORK_FAILED = 500;
	public static final int REQUET_PARAMS_ERROR = 400;
	public final static int LOGIN_FAILED = 600;
	public final static int LOGIN_MULTI = 650;
	public static final int TOKEN_FAILED = 700;
	public static final int MARKET_FAILED = 800;
	public static final int PUSH_MESSAGE_NO = 900;
	public static final int GOODS_STATE_CHANGE = 1000;
	public static final int USER_MOBILE_EXIST = 1100;
	public static final int USER_CONSIGNEE_SET_DEFAULT_FAILED = 1110;
}
