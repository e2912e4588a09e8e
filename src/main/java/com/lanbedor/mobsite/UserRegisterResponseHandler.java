/*
 * Handles the reply to the registration request made from RegisterActivity. A failure posts a
 * delayed task and shows a network toast chosen by the status and connectivity. A 200 reply is
 * parsed into UserRegisterResp. A null parse opens RegisterResultActivity with a failed flag. A
 * successful registration builds a LoginReq from the same phone and password fields and posts it
 * to the login endpoint, and RegisterResponseHandler handles that response. A server-rejected
 * registration shows the server's message.
 */
package com.lanbedor.mobsite;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Base64;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.DesUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.util.NetworkUtil;
import com.dradelio.mobsite.getway.domain.protocol.Token;
import com.dradelio.mobsite.getway.domain.protocol.login.LoginReq;
import com.dradelio.mobsite.getway.domain.protocol.register.UserRegisterResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

/**
 * 注册请求的回调，注册成功后自动登录
 */
final class UserRegisterResponseHandler extends AsyncHttpResponseHandler {

  final RegisterActivity activity;

  UserRegisterResponseHandler(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    // The dialog is closed through a task posted on the activity's handler one second later, not
    // at once.
    activity.handler.postDelayed(new DismissDialogTask(this), 1000L);
    // Status 0 with no headers, or no connectivity, is reported as no network; any other failure
    // gets a shorter generic network-error toast.
    if ((statusCode == 0 && headers == null) || !NetworkUtil.isNetworkAvailable()) {
      AppUtils.showLongToast("无网络，请检查您的本地网络");
    } else {
      ToastUtil.show(activity, "网络异常", 2000);
    }
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    try {
      String resultStr = new String(responseBody, "UTF-8");
      // Only status 200 is acted on; other success codes fall through without a toast or a
      // dismiss.
      if (statusCode == 200) {
        UserRegisterResp registerResp = JSON.parseObject(resultStr, UserRegisterResp.class);
        Intent intent = new Intent(this.activity, RegisterResultActivity.class);
        intent.putExtra("userType", activity.userType);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // An unparsable body opens the result screen with registerFlag failed and closes this
        // screen.
        if (registerResp == null) {
          activity.loadingDialog.dismiss();
          intent.putExtra("registerFlag", "failed");
          activity.startActivity(intent);
          activity.finish();
          return;
        }
        // Auto-login runs only when both the result code and the result flag report success.
        if (registerResp.getCode() == ResultCode.SUCCESS && registerResp.getResultFlag() == UserRegisterResp.RESULT_FLAG_SUCCESS) {
          // 注册成功，自动登录
          RegisterActivity registerActivity = this.activity;
          LoginReq loginReq = new LoginReq();
          // The push registration id is sent so the login ties this device to push delivery.
          loginReq.setRegisterNo(JPushInterface.getRegistrationID(registerActivity));
          loginReq.setAccountName(registerActivity.mobileEdit.getText().toString());
          try {
            // 密码经DES加密后Base64编码
            loginReq.setPassword(Base64.encodeToString(DesUtils.encrypt(registerActivity.passwordEdit.getText().toString()
                .getBytes("utf-8"), "YOUR_DES_KEY"), Base64.DEFAULT));
          } catch (Exception e) {
            e.printStackTrace();
          }
          Token token = new Token();
          String marketId = PrefsUtil.getString("current_market");
          // The market id is set only when a non-empty current_market preference exists; the value
          // is parsed as a long.
          if (marketId != null && !marketId.equals("")) {
            token.setMarketId(Long.parseLong(marketId));
          }
          token.setSecretkey("YOUR_SECRET_KEY");
          loginReq.setToken(token);
          TelephonyManager telephonyManager = (TelephonyManager) registerActivity.getSystemService(Context.TELEPHONY_SERVICE);
          // The device id is added only when the telephony service and its id are both available.
          if (telephonyManager != null && telephonyManager.getDeviceId() != null) {
            loginReq.setDeviceId(telephonyManager.getDeviceId());
          }
          ApiClient.postJson(registerActivity, "/mobsiteApp/user/logins.do", loginReq,
              new RegisterResponseHandler(registerActivity));
        } else {
          // The server-supplied message is shown as given.
          activity.loadingDialog.dismiss();
          ToastUtil.show(activity, registerResp.getMsg(), 2000);
        }
      }
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
      // Closes the loading dialog when the body cannot be decoded, since no later step would close
      // it.
      activity.loadingDialog.dismiss();
    }
  }
}
