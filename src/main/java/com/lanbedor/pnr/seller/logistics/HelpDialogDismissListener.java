/*
 * Closes the help dialog that BankCardInfoFragment builds once and reuses, when that dialog's left
 * button is tapped.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

final class HelpDialogDismissListener implements View.OnClickListener {
    final BankCardInfoFragment parent;

    HelpDialogDismissListener(BankCardInfoFragment parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        parent.dialog.dismissDialog();
    }
}
