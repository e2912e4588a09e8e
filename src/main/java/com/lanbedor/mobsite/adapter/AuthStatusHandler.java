/*
 * Handles the user-introduction response for a station-message action. It parses the UTF-8 JSON
 * body and, only when the code is success, routes by the action string. For "Auth" it opens the
 * personal or enterprise auth screen, or shows a toast, depending on the auth result. For
 * "OpenStore" it opens the store type chooser or shows a toast, depending on the shop state. HTTP
 * failures and parse errors show nothing to the user.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.EnterpriseAuthActivity;
import com.lanbedor.mobsite.PersonalAuthActivity;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.OpenStoreTypeChooserActivity;
import com.dradelio.mobsite.getway.domain.protocol.user.GetUserIntroductionResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class AuthStatusHandler extends AsyncHttpResponseHandler
{
    AuthStatusHandler(StationMessageAdapter host, String arg)
    {
        owner = host;
        action = arg;
    }

    /**
     * A network failure is ignored, so the tap that sent the request has no visible effect.
     */
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable)
    {
    }

    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        GetUserIntroductionResp resp;
        try
        {
            // The body is decoded as UTF-8 before parsing. An encoding or JSON error, or a null
            // code, ends in the catch below.
            resp = JSON.parseObject(new String(responseBody, "utf-8"), GetUserIntroductionResp.class);
            if(resp != null && resp.getCode().intValue() == ResultCode.SUCCESS)
            {
                // One Intent serves both the auth branch and the shop branch; only its target
                // class changes before each start.
                Intent intent = new Intent();
                if(resp.getAuthResult() != null)
                {
                    // && binds tighter than ||. So result 103 opens an auth screen for any action,
                    // while 100 does so only when the action is "Auth".
                    if(resp.getAuthResult().intValue() == 103 || resp.getAuthResult().intValue() == 100 && "Auth".equals(action))
                    {
                        // Any user type other than the person type goes to the enterprise screen.
                        if(resp.getUserType().intValue() == GetUserIntroductionResp.USERTYPE_PERSON)
                            intent.setClass(owner.context, PersonalAuthActivity.class);
                        else
                            intent.setClass(owner.context, EnterpriseAuthActivity.class);
                        owner.context.startActivity(intent);
                    }
                    else
                    if(resp.getAuthResult().intValue() == 102 && "Auth".equals(action))
                        AppUtils.showToast("\u60A8\u5DF2\u901A\u8FC7\u8BA4\u8BC1\uFF0C\u65E0\u9700\u518D\u6B21\u7533\u8BF7");
                    else
                    if(resp.getAuthResult().intValue() == 101 && "Auth".equals(action))
                        AppUtils.showToast("\u60A8\u6B63\u5728\u8BA4\u8BC1\u4E2D\uFF0C\u8BF7\u8010\u5FC3\u7B49\u5F85\u5DE5\u4F5C\u4EBA\u5458\u5904\u7406");
                }
                // Shop state is checked independently of the auth result, and only action
                // "OpenStore" reacts to it. A user without a shop gets no shopInfo and, as on
                // MeFragment, is offered the chooser like one whose shop was refused (3).
                Integer shopState = resp.getShopInfo() == null ? Integer.valueOf(3) : resp.getShopInfo().getState();
                // A shopInfo whose state is null skips every shop check.
                if(shopState != null)
                {
                    // Auth and shop checks both run. With action "OpenStore", auth result 103 and
                    // shop state 3 start both the auth screen and the chooser.
                    if(shopState.intValue() == 3 && "OpenStore".equals(action))
                    {
                        intent.setClass(owner.context, OpenStoreTypeChooserActivity.class);
                        owner.context.startActivity(intent);
                    } else
                    if(shopState.intValue() == 2 && "OpenStore".equals(action))
                        AppUtils.showToast("\u60A8\u7684\u5E97\u94FA\u5DF2\u7ECF\u5F00\u901A\uFF0C\u65E0\u9700\u518D\u6B21\u7533\u8BF7");
                    else
                    if(shopState.intValue() == 1 && "OpenStore".equals(action))
                        AppUtils.showToast("\u60A8\u7684\u5E97\u94FA\u6B63\u5728\u7B49\u5F85\u5BA1\u6838\uFF0C\u8BF7\u8010\u5FC3\u7B49\u5F85\u5DE5\u4F5C\u4EBA\u5458\u5904\u7406");
                }
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    final String action;
    final StationMessageAdapter owner;
}
