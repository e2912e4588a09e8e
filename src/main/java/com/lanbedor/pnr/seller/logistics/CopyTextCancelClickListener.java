/*
 * Click handler for the copy-to-clipboard dialog's cancel button: it only dismisses the dialog it
 * was built with and leaves the clipboard untouched.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

/**
 * 复制文本对话框的取消按钮
 */
final class CopyTextCancelClickListener implements View.OnClickListener {

    final OrderActionFragment owner;
    final ConfirmDialog dialog;

    CopyTextCancelClickListener(final OrderActionFragment owner, final ConfirmDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismissDialog();
    }
}
