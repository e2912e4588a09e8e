/*
 * Asks for confirmation before a supply message is deleted. It builds a two-button CommonDialog
 * with fixed title and message text, wires the right button only to dismiss, and wires the left
 * button to the confirm listener, which receives the message id.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;
import com.dradelio.mobsite.getway.domain.protocol.PicSupplyMessage;

final class DeleteMessageClickListener
    implements android.view.View.OnClickListener
{

    DeleteMessageClickListener(SupplyMessageAdapter owner, PicSupplyMessage supplyMessage)
    {
        adapter = owner;
        message = supplyMessage;
    }

    public final void onClick(View view)
    {
        CommonDialog dialog = new CommonDialog(adapter.context);
        dialog.setTitle("\u63D0\u793A");
        dialog.setCenteredMessage("\u786E\u5B9A\u5220\u9664\u4F9B\u5E94\u6D88\u606F");
        dialog.setLeftButtonText("\u786E\u5B9A");
        dialog.setRightButtonText("\u53D6\u6D88");
        // The right button is the cancel side. Only the left button's listener is given the
        // message id.
        dialog.getRightButton().setOnClickListener(new DialogDismissListener(adapter, dialog));
        dialog.getLeftButton().setOnClickListener(new SupplyMessageDeleteConfirmListener(adapter, dialog, message.getId()));
        dialog.show();
    }

    final SupplyMessageAdapter adapter;
    final PicSupplyMessage message;
}
