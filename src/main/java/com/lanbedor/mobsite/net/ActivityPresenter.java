package com.lanbedor.mobsite.net;

import android.os.Bundle;

import com.lanbedor.mobsite.BaseActivity;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.ResponseCodeHandler;

/**
 * Base for presenters that report results to a BaseActivity.
 */
public class ActivityPresenter {

	public BaseActivity activity;
	
	protected final String charset = "UTF-8";
	
	public ActivityPresenter(BaseActivity activity) {
		this.activity = activity;
	}
	
	public static boolean isNetworkAvailable() {
		if (AppUtils.getNetworkType() == 0) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * The data bundle must be non-null. Its "errorCode" entry is overwritten. ResponseCodeHandler
	 * runs even when the activity is already finishing.
	 */
	public final void notifyResult(int rqCode, int errorCode, Bundle data) {
		ResponseCodeHandler.handleStatusCode(errorCode, activity);
		if (activity == null || activity.isFinishing()) {
			return;
		}
		data.putInt("errorCode", errorCode);
		activity.onHttpFinish(rqCode, data);
	}
}
