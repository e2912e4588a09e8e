/*
 * Checks whether the account still needs initialising and sets its trade password, each as a
 * gateway call whose parsed reply goes to the given listener. Unlike the other request classes
 * here, the Context is taken once in the constructor and stored in the inherited field, so both
 * methods reuse it.
 */
package com.lanbedor.sdk.pay.request;

import android.content.Context;

import com.lanbedor.sdk.common.model.ApiResponse;
import com.lanbedor.sdk.common.request.NetworkRequest;
import com.lanbedor.sdk.common.volleyext.ResponseListener;
import com.lanbedor.sdk.pay.model.NeedInitModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 账户初始化检查请求封装
 */
public final class AccountInitRequest extends BaseRequest {
	private final String loginPwdKey = "loginPwd";
	private final String tradePwdKey = "tradePwd";


	public AccountInitRequest(Context context, String tag) {
		super(tag);
		this.context = context;
	}

	public final void checkAccountInit(ResponseListener<NeedInitModel> listener) {
		Map<String, String> params = new HashMap<>();
		params.put("ip", "127.0.0.1");

		NetworkRequest<NeedInitModel> request = new NetworkRequest<>(context, tag);
		request.listener = listener;
		request.fetch("查询用户权限中...",
					  "https://api.example/mobile/gateway.do?service=dilipay.account.init.check",
					  NeedInitModel.class, params);
	}

	public final void setTradePassword(String pwd, ResponseListener<ApiResponse> listener) {
		Map<String, String> params = new HashMap<>();
		// The password is sent under the key held in tradePwdKey, so renaming that constant
		// changes the parameter name the gateway receives.
		params.put(tradePwdKey, pwd);
		params.put("ip", "127.0.0.1");

		NetworkRequest<ApiResponse> request = new NetworkRequest<>(context, tag);
		request.listener = listener;
		request.fetch("密码设置中...",
					  "https://api.example/mobile/gateway.do?service=dilipay.account.pwd.init",
					  ApiResponse.class, params);
	}
}
