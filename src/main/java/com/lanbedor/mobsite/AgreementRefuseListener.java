/*
 * Cancel-button callback for the order confirm screen's dialog: it holds the activity, but a click
 * runs no code of its own.
 */
package com.lanbedor.mobsite;

import android.content.DialogInterface;

/**
 * 确认框取消按钮回调
 * 
 */
final class AgreementRefuseListener implements DialogInterface.OnClickListener {

    final OrderConfirmActivity activity;

    AgreementRefuseListener(final OrderConfirmActivity activity) {
        this.activity = activity;
    }

    /**
     * Cancelling runs no code here.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
