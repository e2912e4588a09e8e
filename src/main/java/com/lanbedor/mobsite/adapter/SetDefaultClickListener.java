/*
 * Requests that a row's record become the default. It builds a SetDefaultConsigneeReq with the
 * record's id, shows the loading dialog and posts a SetDefaultConsigneeTask after 1000 ms.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.ConsigneeInfo;
import com.dradelio.mobsite.getway.domain.protocol.cart.SetDefaultConsigneeReq;

/**
 * 设置默认
 */
final class SetDefaultClickListener implements View.OnClickListener {
    
    final ConsigneeInfo info;
    final ConsigneeAdapter owner;

    SetDefaultClickListener(ConsigneeAdapter owner, ConsigneeInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        SetDefaultConsigneeReq req = new SetDefaultConsigneeReq();
        req.setId(info.getId());
        
        owner.loadingDialog.show();
        owner.handler.postDelayed(new SetDefaultConsigneeTask(owner, req), 1000);
        // The static default is replaced at once, before the posted task has run.
        ConsigneeAdapter.defaultConsignee = info;
    }
}
