/*
 * Shows the activity's loading dialog and then submits its prepared authRequest through
 * authRequester.
 */
package com.lanbedor.mobsite;

final class PersonalAuthShowRunnable implements Runnable {

	final PersonalAuthActivity activity;

	PersonalAuthShowRunnable(PersonalAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.loadingDialog.show();
		activity.authRequester.submitIdentityAuth(activity.authRequest);
	}

}
