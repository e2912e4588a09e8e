/*
 * Dialog fragment for rating a driver on an order. onCreateDialog builds a non-cancelable
 * translucent dialog, wires the cancel, submit and contact listeners, and fills the contact text
 * from serviceHotline. When no hotline is known, it requests the system config; the reply handler
 * either stores the returned hotline or falls back to the locally cached one. The order id and
 * number are read from the arguments under EXTRA_ORDER_ID and EXTRA_ORDER_NUMBER when the rating
 * is submitted.
 */
package com.lanbedor.mobsite;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanbedor.mobsite.fragments.EventFragment;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.IntentKeys;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.sdk.common.util.StringUtils;
import com.dradelio.mobsite.getway.domain.protocol.common.GetSystemConfigReq;
import com.dradelio.mobsite.getway.domain.protocol.common.GetSystemConfigResp;

public class OrderFragment extends EventFragment {
	private final static String TAG = OrderFragment.class.getSimpleName();
	/**
	 * The extra keys are prefixed with the class's simple name, giving
	 * "OrderFragment.extra.key.order_id".
	 */
	public final static String EXTRA_ORDER_ID = TAG + ".extra.key.order_id";
	public final static String EXTRA_ORDER_NUMBER = TAG + ".extra.key.order_number";

	RatingBar ratingBar;
	Button cancelButton;
	Button submitButton;
	
	LightProgressDialog loadingDialog;
	/**
	 * Empty until set from the config reply or the local cache; both the contact listener and the
	 * contact text read it.
	 */
	String serviceHotline;

	// Falls back to the hotline stored locally
	void loadCachedHotline(TextView tip) {
		String local = PrefsUtil.getString(IntentKeys.contactPhoneKey);
		// An empty cached value keeps the current hotline, and the text is refreshed in either
		// case.
		if (!StringUtils.isEmpty(local)) {
			serviceHotline = local;
		}
		showServiceHotline(tip);
	}

	/**
	 * Returns whether a hotline was shown; onCreateDialog uses the result to decide whether to
	 * fetch one.
	 */
	boolean showServiceHotline(TextView tip) {
		boolean shown = false;
		if (StringUtils.isEmpty(serviceHotline)) {
			// INVISIBLE rather than GONE keeps the text's space in the layout.
			tip.setVisibility(View.INVISIBLE);
		} else {
			tip.setText("客服: " + serviceHotline);
			tip.setVisibility(View.VISIBLE);
			shown = true;
		}
		return shown;
	}

	void showLoadingDialog() {
		// The progress dialog is created on first use and reused afterwards.
		if (loadingDialog == null) {
			loadingDialog = LightProgressDialog.create(getActivity());
		}
		loadingDialog.show();
	}

	void dismissLoadingDialog() {
		// Does nothing when no dialog has been created yet or it is already hidden.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	
	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		final Dialog dialog = new Dialog(getActivity(), R.style.TranslucentNoTitleDialog);
		dialog.setCancelable(false);
		dialog.setOnCancelListener(new OnCancelDismissListener(this));
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.fragment_dialog_comment_driver);
		ratingBar = (RatingBar) dialog.findViewById(R.id.rb_rating);
		cancelButton = (Button) dialog.findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(new CloseClickListener(this));
		
		submitButton = (Button) dialog.findViewById(R.id.btn_submit);
		final View.OnClickListener onClickListener = new CallServiceClickListener(this);
		dialog.findViewById(R.id.tv_contact).setOnClickListener(onClickListener);
		submitButton.setOnClickListener(new SubmitCommentClickListener(this));
		
		final TextView tip = (TextView) dialog.findViewById(R.id.tv_contact);
		// A newly created fragment has no hotline yet, so this request normally runs; a hotline
		// already held on the fragment skips it.
		if (!showServiceHotline(tip)) {
			GetSystemConfigReq req = new GetSystemConfigReq();
			req.setCode("Client_Service_Hot_Line");
			ApiClient.postJson(getActivity(), "/mobsiteApp/common/getSystemConfig.do", req, new ServiceHotlineResponseHandler(this, GetSystemConfigResp.class, tip));
		}
		return dialog;
	}
}
