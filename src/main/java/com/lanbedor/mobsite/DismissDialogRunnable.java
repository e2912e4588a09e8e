/*
 * Runnable posted by CheckUserResponseHandler.onSuccess; it dismisses the activity's loading
 * dialog one second after the reply arrives.
 */
package com.lanbedor.mobsite;

final class DismissDialogRunnable implements Runnable {
	final CheckUserResponseHandler responseHandler;
	
	DismissDialogRunnable (CheckUserResponseHandler responseHandler) {
		this.responseHandler = responseHandler;
	}
	
	@Override
	public final void run() {
		responseHandler.activity.loadingDialog.dismiss();
	}
}
