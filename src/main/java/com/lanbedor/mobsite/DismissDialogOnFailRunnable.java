/*
 * Runnable posted by CheckUserResponseHandler.onFailure; when it runs, one second after the
 * failure, it dismisses the activity's loading dialog.
 */
package com.lanbedor.mobsite;

final class DismissDialogOnFailRunnable implements Runnable {
	final CheckUserResponseHandler responseHandler;
	
	DismissDialogOnFailRunnable (CheckUserResponseHandler responseHandler) {
		this.responseHandler = responseHandler;
	}
	
	@Override
	public final void run() {
		responseHandler.activity.loadingDialog.dismiss();
	}
}
