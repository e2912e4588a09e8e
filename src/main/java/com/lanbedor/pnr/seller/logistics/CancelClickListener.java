/*
 * Click handler for the comment dialog's cancel button that dismisses the owning fragment without
 * submitting any evaluation.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    
    final CommentDialogFragment fragment;
    
    CancelClickListener(CommentDialogFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        fragment.dismiss();
    }
}
