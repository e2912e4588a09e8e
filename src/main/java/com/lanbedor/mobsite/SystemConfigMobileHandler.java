/*
 * Handles the system-config response that supplies the contact number for
 * SetNewMobileNumberActivity's tip. It follows the same steps as SystemConfigHandler and saves to
 * the same preference key, contactPhoneKey, so either screen's fetch updates the stored number.
 */
package com.lanbedor.mobsite;

import com.alibaba.fastjson.JSON;
import com.lanbedor.sdk.common.util.StringUtils;
import com.dradelio.mobsite.getway.domain.protocol.common.GetSystemConfigResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.IntentKeys;
import com.lanbedor.mobsite.util.PrefsUtil;

final class SystemConfigMobileHandler extends AsyncHttpResponseHandler {

    final SetNewMobileNumberActivity activity;
    
    SystemConfigMobileHandler(SetNewMobileNumberActivity setNewMobileNumberActivity) {
        this.activity = setNewMobileNumberActivity;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
        // Any request failure, whatever its status, hides the tip rather than showing an error.
        activity.setTipVisible(false);
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] body) {
        String content;
        try {
            content = new String(body, "utf-8");
            GetSystemConfigResp jobj = JSON.parseObject(content, GetSystemConfigResp.class);
            // An unparsed body shows only the server-busy toast; empty content
            // hides the tip; otherwise the number is cached and saved, then the tip is refreshed.
            if (jobj == null) {
                AppUtils.showLongToast(activity.getString(R.string.server_busy));
            } else if (StringUtils.isEmpty(jobj.getContent())) {
                activity.setTipVisible(false);
            } else {
                // PhoneNumberClickListener dials cachedNumber after stripping its hyphens, so a
                // click after this point uses the new number.
                activity.cachedNumber = jobj.getContent();
                PrefsUtil.putString(IntentKeys.contactPhoneKey, activity.cachedNumber);
                activity.updateTip();
            }
        } catch (UnsupportedEncodingException e) {
            activity.setTipVisible(false);
        }
    }
}
