/*
 * Click handler that only dismisses its dialog. showCallDialog uses it for its cancel button; its
 * behaviour matches DialogCancelListener.
 */
package com.lanbedor.mobsite.util;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

final class DialogDismissListener
        implements View.OnClickListener {

   final CommonDialog dialog;

   DialogDismissListener(CommonDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(final View v) {
      dialog.dismiss();
   }
}
