/*
 * Sends the app's POST requests through one shared AsyncHttpClient, which a static block sets up
 * once with retry, timeout and user-agent values. postJson and postJsonRaw fill the request's
 * Token from stored preferences and device values, serialize the whole request to JSON with
 * fastjson, and post it to the given path appended to a fixed base URL, passed through
 * HostSetting.resolve. postJson and postBytes wrap the caller's handler in a LogoutHandler, while
 * postJsonRaw hands the caller's handler straight to the client. The two cancel methods act on
 * that same shared client.
 */
package com.lanbedor.mobsite.net;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.sdk.common.util.HostSetting;
import com.dradelio.mobsite.getway.domain.common.enums.DeviceTypeEnum;
import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.dradelio.mobsite.getway.domain.protocol.Token;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.StringEntity;

public final class ApiClient {

	/**
	 * One client instance serves every request from this class, so retry and timeout settings
	 * changed for one call stay in force for all later calls.
	 */
	private static AsyncHttpClient client = new AsyncHttpClient();
	static {
		// Starting values of one retry and 5 * 1000; postJson overwrites them on each call.
		client.setMaxRetriesAndTimeout(1, 5 * 1000);
		client.setTimeout(25 * 1000);

		String model = Build.MODEL;
		// A model of 20 or more characters is cut to its first 18, while one of exactly 19
		// characters is kept whole.
		if (model.length() > 19) {
			model = model.substring(0, 18);
		}
		// For a model "Pixel 4" on Android 11 this yields Android/Pixel 4/Android/11/<app
		// name>/<version name>/xchannel.
		client.setUserAgent(String.format(
				"Android/%s/Android/%s/%s/%s/%s",
				model, Build.VERSION.RELEASE,
				BaseApplication.getAppContext().getResources().getString(R.string.app_name),
				AppUtils.getAppVersionName(),
				"xchannel"));
	}

	public static void cancelAllRequests() {
		// Passing true lets requests that are already running be interrupted, not just queued
		// ones.
		client.cancelAllRequests(true);
	}

	public static void cancelRequests(Context context) {
		// Cancels only requests posted with this same context, and with false it leaves requests
		// already running alone.
		client.cancelRequests(context, false);
	}

	public static void postJson(Context context, String url,
			BaseReq request, AsyncHttpResponseHandler onReponse) {

		// The path must match this literal exactly. Since the client is shared, whichever branch
		// runs also sets the retries for later postBytes and postJsonRaw calls until the next
		// postJson.
		if ("/mobsiteApp/user/logins.do".equals(url)) {
			// disables retries for the login request
			client.setMaxRetriesAndTimeout(0, 25 * 1000);
		} else {
			// every other request gets back the default single retry
			client.setMaxRetriesAndTimeout(1, 5 * 1000);
		}

		// A token the caller already set is updated in place, so fields not touched below keep the
		// caller's values.
		Token token = request.getToken();
		if (token == null) {
			token = new Token();
		}
		String id = PrefsUtil.getString("current_market");
		// An empty stored market id leaves the market id as it was; any other value is parsed as a
		// long.
		if (!id.equals("")) {
			token.setMarketId(Long.parseLong(id));
		}
		token.setVersion(""+AppUtils.getAppVersionCode());
		token.setDeviceType(DeviceTypeEnum.ANDROID_MOBILE.getType());
		token.setSecretkey("YOUR_SECRET_KEY");
		token.setSystemVersion(Build.VERSION.RELEASE);
		TelephonyManager tm = (TelephonyManager) BaseApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);  
		token.setDeviceId(tm.getDeviceId());
		
		String userIdStr = PrefsUtil.getString("user_id");
		try {
			// Both an empty string and the literal text "null" mean no stored user; a value that
			// fails to parse is printed, and the token keeps whatever user id it had.
			if(!userIdStr.equals("") && !userIdStr.equals("null")) {
				token.setUserId(Long.parseLong(userIdStr));
			}	
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The token must be attached before serializing, because the JSON body carries it.
		request.setToken(token);

		String jsonString = JSON.toJSONString(request);
		StringEntity entity = null;
		try {
			entity = new StringEntity(jsonString, "utf-8");
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}

		// The response goes to a LogoutHandler built around onReponse and the caller's context, so
		// its onErrorCode logout path applies to every postJson request.
		LogoutHandler logoutHandler = new LogoutHandler(onReponse, context);

		client.post(context, HostSetting.resolve("https://api.market.example" + url), entity,
				"application/json", logoutHandler);
	}

	public static void postBytes(Context context, String url,
			byte[] data, AsyncHttpResponseHandler onReponse) {
		// The bytes are sent unchanged as application/octet-stream, with no Token and no JSON
		// wrapping.
		ByteArrayEntity entity = new ByteArrayEntity(data);
		LogoutHandler logoutHandler = new LogoutHandler(onReponse, context);

		client.post(context, HostSetting.resolve("https://api.market.example" + url), entity, "application/octet-stream", logoutHandler);
	}

	/**
	 * Builds the same Token and JSON body as postJson, but it leaves the retry settings untouched
	 * and passes onReponse directly, so no LogoutHandler sees the response.
	 */
	public static void postJsonRaw(Context context, String url, BaseReq request, AsyncHttpResponseHandler onReponse) {
		Token token = request.getToken();
		if (token == null) {
			token = new Token();
		}
		String id = PrefsUtil.getString("current_market");
		if (!id.equals("")) {
			token.setMarketId(Long.parseLong(id));
		}
		token.setVersion(""+AppUtils.getAppVersionCode());
		token.setDeviceType(DeviceTypeEnum.ANDROID_MOBILE.getType());
		token.setSecretkey("YOUR_SECRET_KEY");
		token.setSystemVersion(Build.VERSION.RELEASE);
		TelephonyManager tm = (TelephonyManager) BaseApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);  
		token.setDeviceId(tm.getDeviceId());
		
		String userIdStr = PrefsUtil.getString("user_id");
		try {
			if(!userIdStr.equals("") && !userIdStr.equals("null")) {
				token.setUserId(Long.parseLong(userIdStr));
			}	
		} catch (Exception e) {
			e.printStackTrace();
		}
		request.setToken(token);

		String jsonString = JSON.toJSONString(request);
		StringEntity entity = null;
		try {
			entity = new StringEntity(jsonString, "utf-8");
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		client.post(context, HostSetting.resolve("https://api.market.example" + url), entity,
				"application/json", onReponse);
	}
}
