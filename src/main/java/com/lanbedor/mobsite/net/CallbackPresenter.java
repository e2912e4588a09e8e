/*
 * Holds the fragment that receives request results and forwards each result to it as a Bundle.
 * notifyResult first lets ResponseCodeHandler react to the code, then delivers "statusCode" and
 * "msg" through onReceiveArgs, but only while the fragment's activity is alive.
 */
package com.lanbedor.mobsite.net;

import android.os.Bundle;

import com.lanbedor.mobsite.fragments.BaseStatusFragment;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.ResponseCodeHandler;

public class CallbackPresenter {
	
	public BaseStatusFragment fragment;
	
	public CallbackPresenter(BaseStatusFragment fragment) {
		this.fragment = fragment;
	}
	
	public static boolean isNetworkAvailable() {
		// A network type of 0 means no connection; any other value counts as available.
		if (AppUtils.getNetworkType() == 0) {
			return false;
		} else {
			return true;
		}
	}
	
	public final void notifyResult(int rqCode, int errorCode, String msg) {
		// fragment is dereferenced here before the check below, so callers need a non-null
		// fragment.
		ResponseCodeHandler.handleStatusCode(errorCode, fragment.getActivity());
		if (fragment == null || fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
			return;
		}
		Bundle data = new Bundle();
		data.putInt("statusCode", errorCode);
		data.putString("msg", msg);
		fragment.onReceiveArgs(rqCode, data);
	}
}
