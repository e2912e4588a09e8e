/*
 * Posts the installed version code, with fixed device and system fields, to the version endpoint;
 * CheckVersionResponseHandler reports the outcome to the activity under code 12.
 */
package com.lanbedor.mobsite.net;

import com.dradelio.mobsite.getway.domain.protocol.version.CheckVersionReq;
import com.lanbedor.mobsite.BaseActivity;
import com.lanbedor.mobsite.util.AppUtils;

/**
 * 检查应用版本
 * 
 */
public final class CheckVersionRequest extends ActivityPresenter {
    public CheckVersionRequest(final BaseActivity activity) {
	super(activity);
    }

    public final void checkVersion() {
	// Without a network the activity gets -1 with a null bundle and nothing is sent.
	if (!isNetworkAvailable()) {
	    activity.onHttpFinish(-1, null);
	    return;
	}
	final CheckVersionReq req = new CheckVersionReq();
	req.setVersionCode(String.valueOf(AppUtils.getAppVersionCode()));
	req.setDeviceType(1);
	req.setSystemType("pnr");
	ApiClient.postJson(activity, "/mobsiteApp/version/checkVersion.do", req,
		new CheckVersionResponseHandler(this));
    }
}
