/*
 * Handles share callback responses. An error code of 0 shows a success toast, and then the base
 * class processes every response.
 */
package com.lanbedor.mobsite.wxapi;

import com.lanbedor.mobsite.util.AppUtils;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

	@Override
	public void onResp(BaseResp resp) {
		if(resp.errCode == 0){
			AppUtils.showToast("分享成功");
		}
		super.onResp(resp);
	}

}
