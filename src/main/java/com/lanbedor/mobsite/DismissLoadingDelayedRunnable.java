/*
 * Runnable that dismisses the verify-code activity's loading dialog through the response handler,
 * posted after a request fails.
 */
package com.lanbedor.mobsite;

final class DismissLoadingDelayedRunnable implements Runnable {
    final VerifyCodeResponseHandler handler;

    DismissLoadingDelayedRunnable(VerifyCodeResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.activity.loadingDialog.dismiss();
    }
}
