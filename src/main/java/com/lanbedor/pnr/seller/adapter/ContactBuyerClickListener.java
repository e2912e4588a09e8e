/*
 * Handles the call-buyer button of a pending refund row. If the adapter's 1.5-second click guard
 * passes, it picks the buyer phone from the agent order or the normal order detail. It then shows
 * a cancelable ConfirmDialog. The left button starts a CallBuyerClickListener, which dials and
 * dismisses. The right button starts a DismissDialogClickListener, which only dismisses.
 */
package com.lanbedor.pnr.seller.adapter;

import android.view.View;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.dradelio.mobsite.getway.domain.protocol.saler.order.model.SellerRefundOrder;

final class ContactBuyerClickListener implements View.OnClickListener{
    
    final RefundOrderAdapter adapter;
    SellerRefundOrder order;

    ContactBuyerClickListener(RefundOrderAdapter owner, SellerRefundOrder order) {
        this.adapter = owner;
        this.order = order;
    }
    
    @Override
    public void onClick(View v) {
        
        // Calling canClick also updates the adapter's lastClickTime, so a blocked tap still pushes
        // the window forward.
        if (RefundOrderAdapter.canClick(adapter)) {
            // 拨打买家电话
            String telBuyer;
            // Order type 40 is the agent order, the same split RefundOrderAdapter uses; its buyer
            // info sits under getAgentOrder. intValue() unboxes, so a null type throws.
            if (order.getOrderType().intValue() == 40) {
                telBuyer = order.getAgentOrder().getBuyerInfo().getBuyerPhone();
            } else {
                telBuyer = order.getOrderDetail().getBuyerInfo().getBuyerPhone();
            }
            
            final ConfirmDialog treeDialog = new ConfirmDialog(adapter.context);
            treeDialog.setMessage(adapter.context.getString(R.string.seller_confirm_msg_call_pick));
            treeDialog.setLeftText(adapter.context.getString(R.string.seller_call_now));
            treeDialog.setRightText(adapter.context.getString(R.string.cancel));
            treeDialog.setCancelable(true);
            // The dialog is shown before its button listeners are attached; they take effect on
            // the next tap.
            treeDialog.displayDialog();
            // Both child listeners get this same dialog instance so each can dismiss it.
            treeDialog.getLeftButton().setOnClickListener(
                new CallBuyerClickListener(this, telBuyer, treeDialog));
            treeDialog.getRightButton().setOnClickListener(
                new DismissDialogClickListener(this, treeDialog));
        }
    }
    
}
