/*
 * Only dismisses the dialog it was built with; the publish activity and its state are left
 * untouched.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

final class PublishMsgDismissListener implements View.OnClickListener {

	final PublishMsgActivity activity;
	final CommonDialog dismissDialog;
	
	PublishMsgDismissListener(PublishMsgActivity activity, CommonDialog dismissDialog) {
		this.activity = activity;
		this.dismissDialog = dismissDialog;
	}
	
	@Override
	public final void onClick(View v) {
		dismissDialog.dismiss();
	}

}
