/*
 * Click handler that only dismisses the dialog it was built with. showCallDialogCancelable uses it
 * for its cancel button.
 */
package com.lanbedor.mobsite.util;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

final class DialogCancelListener
        implements View.OnClickListener {

   final CommonDialog dialog;

   DialogCancelListener(final CommonDialog dialog) {
      this.dialog = dialog;
   }
   @Override
   public void onClick(final View v) {
      dialog.dismiss();
   }
}
