/*
 * Closes a confirm dialog opened from the refund list: the soft keyboard is hidden first, using
 * the dialog's right button window token, and then the dialog is dismissed.
 */
package com.lanbedor.pnr.seller.logistics;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

public final class CloseSheetListener implements View.OnClickListener {
    
	final ConfirmDialog sheet;
	final RefundListFragment owner;
	
    public CloseSheetListener(RefundListFragment owner, ConfirmDialog sheet) {
        this.sheet = sheet;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // A failure to hide the keyboard, for example when the fragment has no activity, is only
        // logged, and the dismiss below still runs.
        try {
            Activity activity = owner.getActivity();
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(sheet.getRightButton().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sheet.dismissDialog();
    }
}
