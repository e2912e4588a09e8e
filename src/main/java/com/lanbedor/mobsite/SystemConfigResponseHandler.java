/*
 * Response handler for DrawbackAppealSucActivity's system-config request. On failure, on success
 * and on a decoding error it dismisses the loading dialog and then calls showHotlineDesc. Only a
 * parsed reply with non-empty content replaces serviceHotline first; other outcomes display the
 * hotline the activity already held.
 */
package com.lanbedor.mobsite;

import com.alibaba.fastjson.JSON;
import com.lanbedor.sdk.common.util.StringUtils;
import com.dradelio.mobsite.getway.domain.protocol.common.GetSystemConfigResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

/**
 * 获取系统配置
 */
final class SystemConfigResponseHandler extends AsyncHttpResponseHandler {
    final DrawbackAppealSucActivity activity;

    SystemConfigResponseHandler(DrawbackAppealSucActivity drawbackAppealSucActivity) {
        super();
        activity = drawbackAppealSucActivity;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        activity.loadingDialog.dismiss();
        // showHotlineDesc also runs on failure, so the page carries on with the current
        // serviceHotline.
        DrawbackAppealSucActivity.showHotlineDesc(activity);
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        activity.loadingDialog.dismiss();
        try {
            String respJson = new String(responseBody, "utf-8");
            GetSystemConfigResp resp = JSON.parseObject(respJson, GetSystemConfigResp.class);
            // A null parse result or empty content keeps the previous hotline; for example,
            // content "" leaves it unchanged.
            if (resp != null && !StringUtils.isEmpty(resp.getContent())) {
                activity.serviceHotline = resp.getContent();
            }
            DrawbackAppealSucActivity.showHotlineDesc(activity);
        } catch (UnsupportedEncodingException e) {
            // A decoding failure still shows the description, using the current hotline.
            DrawbackAppealSucActivity.showHotlineDesc(activity);
        }
    }
}
