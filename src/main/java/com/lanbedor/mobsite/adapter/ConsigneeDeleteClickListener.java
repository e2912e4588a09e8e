/*
 * Shows a confirm prompt when a row's delete button is pressed. The OK button gets a
 * ConfirmDeleteClickListener holding the record's id, so deletion starts only from that prompt.
 * The cancel button gets a DismissClickListener with the same dialog.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.CommonDialog;
import com.dradelio.mobsite.getway.domain.protocol.ConsigneeInfo;

/**
 * 删除
 */
final class ConsigneeDeleteClickListener implements View.OnClickListener {
    
    final ConsigneeInfo info;
    final ConsigneeAdapter owner;
    
    ConsigneeDeleteClickListener(ConsigneeAdapter owner, ConsigneeInfo info) {
        this.owner = owner;
        this.info = info;
    }
    
    @Override
    public void onClick(View v) {
        
        final CommonDialog dlg = new CommonDialog(owner.context);
        
        dlg.setCenteredMessage(owner.context.getString(R.string.str_clear_goods_prompt));
        dlg.setLeftButtonText(owner.context.getString(R.string.button_ok));
        // Only the id is copied into the listener, taken when the prompt opens.
        dlg.getLeftButton().setOnClickListener(new ConfirmDeleteClickListener(owner, dlg, info.getId()));
        
        dlg.setRightButtonText(owner.context.getString(R.string.cancel));
        dlg.setCancelable(true);
        dlg.getRightButton().setOnClickListener(new DismissClickListener(owner, dlg));
        dlg.show();
    }
}
