/*
 * On click, and only when the owner's isRepeatClick returns true, passes a new OrderBean holding
 * only this order's id to the owner's showRejectQuoteDialog.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.pnr.seller.beans.OrderBean;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;

//订单关闭按钮监听器
final class OrderCloseListener implements View.OnClickListener {
    final AgentOrderDetailBaseFragment owner;
    final BaseAgentOrder order;

    OrderCloseListener(AgentOrderDetailBaseFragment owner, BaseAgentOrder order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        if (owner.isRepeatClick()) {
            //订单关闭
            OrderBean order = new OrderBean();
            //订单id号
            order.setOrderId(this.order.getOrderId());
            // The local order shadows the field, which is why the id is read through this.order.
            owner.showRejectQuoteDialog(order);
        }
    }
}
