/*
 * Runnable posted after a successful password change; it starts LoginActivity by explicit package
 * and class name.
 */
package com.lanbedor.mobsite;

import android.content.Intent;

final class LoginRedirectTask implements Runnable {
	final ModifyPwdResponseHandler handler;
	
	LoginRedirectTask(ModifyPwdResponseHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void run() {
		Intent intent = new Intent();
        intent.setClassName("com.lanbedor.mobsite",
                "com.lanbedor.mobsite.LoginActivity");
        // With CLEAR_TOP, if LoginActivity is already in the task, the activities above it are
        // closed rather than a new copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.handler.activity.startActivity(intent);
	}
}
