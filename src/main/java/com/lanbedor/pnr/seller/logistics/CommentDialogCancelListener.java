/*
 * Cancel handler that dismisses the comment dialog fragment whenever the dialog it is attached to
 * reports a cancel event.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.DialogInterface;

final class CommentDialogCancelListener implements DialogInterface.OnCancelListener {
    
    final CommentDialogFragment fragment;
    
    CommentDialogCancelListener(CommentDialogFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onCancel(DialogInterface dialog) {
        fragment.dismiss();
    }
}
