package com.lanbedor.mobsite.adapter;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;
import com.dradelio.mobsite.getway.domain.protocol.PicSupplyMessage;

final class DeleteMessageClickListener
    implements android.view.View.OnClickListener
{

    DeleteMessageClickListener(SupplyMessageAdapter arg, PicSupplyMessage picsupplymessage)
    {
        adapter = arg;
        message = picsupplymessage;
    }

    /**
     * Builds a confirm dialog: the left button confirms with the message id, the right only
     * dismisses. The id is read now, so confirmation acts on the message shown at tap time.
     */
    public final void onClick(View view)
    {
        CommonDialog commondialog = new CommonDialog(adapter.context);
        commondialog.setTitle("\u63D0\u793A");
        commondialog.setCenteredMessage("\u786E\u5B9A\u5220\u9664\u4F9B\u5E94\u6D88\u606F");
        commondialog.setLeftButtonText("\u786E\u5B9A");
        commondialog.setRightButtonText("\u53D6\u6D88");
        commondialog.getRightButton().setOnClickListener(new DialogDismissListener(adapter, commondialog));
        commondialog.getLeftButton().setOnClickListener(new SupplyMessageDeleteConfirmListener(adapter, commondialog, message.getId()));
        commondialog.show();
    }

    final SupplyMessageAdapter adapter;
    final PicSupplyMessage message;
}
