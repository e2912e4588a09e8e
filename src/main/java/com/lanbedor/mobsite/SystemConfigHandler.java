/*
 * Handles the system-config response that supplies the contact phone for SettingActivity. A
 * non-empty number is kept on the activity, saved in preferences under contactPhoneKey and then
 * shown through refreshContactInfo. A failed request, a null parse result, empty content or an
 * encoding error hides the contact entry instead.
 */
package com.lanbedor.mobsite;

import com.alibaba.fastjson.JSON;
import com.lanbedor.sdk.common.util.StringUtils;
import com.dradelio.mobsite.getway.domain.protocol.common.GetSystemConfigResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

import com.lanbedor.mobsite.util.IntentKeys;
import com.lanbedor.mobsite.util.PrefsUtil;

final class SystemConfigHandler extends AsyncHttpResponseHandler {

    final SettingActivity activity;
    
    SystemConfigHandler(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
        this.activity.setContactVisible(false);
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] body) {
        String content;
        try {
            content = new String(body, "utf-8");
            // The status code is not checked, so any body that parses with non-empty content is
            // accepted.
            GetSystemConfigResp jobj = JSON.parseObject(content, GetSystemConfigResp.class);
            if (jobj == null || StringUtils.isEmpty(jobj.getContent())) {
                this.activity.setContactVisible(false);
            } else {
                activity.contactPhone = jobj.getContent();
                PrefsUtil.putString(IntentKeys.contactPhoneKey, activity.contactPhone);
                activity.refreshContactInfo();
            }
        } catch (UnsupportedEncodingException e) {
            this.activity.setContactVisible(false);
        }
    }
}
