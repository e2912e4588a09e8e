/*
 * Click handler that only dismisses its dialog; it serves as the cancel button of the supply
 * message delete confirmation.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

final class DialogDismissListener
    implements android.view.View.OnClickListener
{

    DialogDismissListener(SupplyMessageAdapter owner, CommonDialog commonDialog)
    {
        adapter = owner;
        dialog = commonDialog;
    }

    public final void onClick(View view)
    {
        dialog.dismiss();
    }

    final SupplyMessageAdapter adapter;
    final CommonDialog dialog;
}
