/*
 * Runnable that ModifyPwdResponseHandler posts on success; it dismisses the activity's loading
 * dialog when it runs.
 */
package com.lanbedor.mobsite;

final class DismissProgressTask implements Runnable {
	final ModifyPwdResponseHandler handler;
	
	DismissProgressTask(ModifyPwdResponseHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void run() {
		this.handler.activity.loadingDialog.dismiss();
	}
}
