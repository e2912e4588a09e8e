/*
 * Runnable that dismisses the same loading dialog, posted by the response handler after a response
 * arrives.
 */
package com.lanbedor.mobsite;

final class DismissLoadingRunnable implements Runnable {
    final VerifyCodeResponseHandler handler;

    DismissLoadingRunnable(VerifyCodeResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.activity.loadingDialog.dismiss();
    }
}
