/*
 * Runnable that ModifyPwdResponseHandler posts on failure; it dismisses the activity's loading
 * dialog when it runs.
 */
package com.lanbedor.mobsite;

final class DismissProgressOnFailTask implements Runnable {
	final ModifyPwdResponseHandler handler;
	
	DismissProgressOnFailTask(ModifyPwdResponseHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void run() {
		this.handler.activity.loadingDialog.dismiss();
	}
}
