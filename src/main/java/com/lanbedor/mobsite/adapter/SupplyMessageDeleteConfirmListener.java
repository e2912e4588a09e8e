/*
 * Handles the confirm button of the supply message delete dialog and closes that dialog. It is
 * built with the id of the message chosen in DeleteMessageClickListener.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

final class SupplyMessageDeleteConfirmListener
    implements android.view.View.OnClickListener
{

    SupplyMessageDeleteConfirmListener(SupplyMessageAdapter owner, CommonDialog commonDialog, long id)
    {
        adapter = owner;
        dialog = commonDialog;
        messageId = id;
    }

    public final void onClick(View view)
    {
        dialog.dismiss();
        Long.valueOf(messageId);
    }

    final SupplyMessageAdapter adapter;
    final CommonDialog dialog;
    final long messageId;
}
