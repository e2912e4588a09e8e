/*
 * On click, and only when the owner's isRepeatClick returns true, opens the owner's receipt dialog
 * for a new OrderBean holding just this order's id, along with the confirmReceiptMoney.do path.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.pnr.seller.beans.OrderBean;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;

//请求收款
final class ConfirmReceiptListener implements View.OnClickListener {
    final AgentOrderDetailBaseFragment owner;
    final BaseAgentOrder order;

    ConfirmReceiptListener(AgentOrderDetailBaseFragment owner, BaseAgentOrder order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        if (owner.isRepeatClick()) {
            // 订单实体
            OrderBean order = new OrderBean();
            // 设置订单ID
            order.setOrderId(this.order.getOrderId());
            // The local order shadows the field, so the id above was read through this.order.
            owner.showReceiptDialog(order, "/mobsiteApp/agentOrder/confirmReceiptMoney.do");
        }
    }
}
