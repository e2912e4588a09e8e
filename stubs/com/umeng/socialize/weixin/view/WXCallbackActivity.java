// Stand-in for the Umeng share SDK's WXCallbackActivity (WeChat share callback screen; the share
// service is not available here): a plain activity that closes once a response is handed to it.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXCallbackActivity extends Activity {

    public void onResp(BaseResp resp) {
        finish();
    }
}
