/*
 * Handles the pay-later button of the order detail popup. It only dismisses the popup and leaves
 * the order and the activity untouched.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

/**
 * 弹出框“暂不支付”按钮点击事件处理
 * 
 */
final class PopupDismissClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;
    final CommonDialog        popup;

    PopupDismissClickListener(final OrderDetailActivity activity, final CommonDialog popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.dismiss();
    }
}
