/*
 * Handles the OK press of the delete prompt. It closes that prompt, builds a DelConsigneeReq for
 * the stored id, shows the adapter's loading dialog and posts a DeleteConsigneeTask to the
 * adapter's handler.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;
import com.dradelio.mobsite.getway.domain.protocol.cart.DelConsigneeReq;

/**
 * 确认删除
 */
final class ConfirmDeleteClickListener implements View.OnClickListener {
    
    final CommonDialog dialog;
    final long id;
    final ConsigneeAdapter owner;

    ConfirmDeleteClickListener(ConsigneeAdapter owner,
            CommonDialog dlg, long id) {
        this.owner = owner;        
        this.dialog = dlg;
        this.id = id;
    }
    
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        DelConsigneeReq req = new DelConsigneeReq();
        req.setId(id);
        
        owner.loadingDialog.show();
        // The task runs on the adapter's handler no sooner than 1000 ms after the click.
        owner.handler.postDelayed(new DeleteConsigneeTask(owner, req), 1000);
    }
}
