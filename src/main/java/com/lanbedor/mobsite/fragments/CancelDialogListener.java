/*
 * Closes the confirm dialog when its cancel button is tapped and does nothing else; OrderHandler
 * attaches it to the dialog's left button.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

final class CancelDialogListener implements View.OnClickListener {
   final OrderListFragment owner;
   final CommonDialog confirm_dialog;

   CancelDialogListener(final OrderListFragment owner, final CommonDialog confirm_dialog) {
      this.owner = owner;
      this.confirm_dialog = confirm_dialog;
   }

   @Override
   public void onClick(final View view) {
      this.confirm_dialog.dismiss();
   }
}
