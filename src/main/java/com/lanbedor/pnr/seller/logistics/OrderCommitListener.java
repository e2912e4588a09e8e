package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.pnr.seller.beans.OrderBean;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;

//订单提交
final class OrderCommitListener implements View.OnClickListener {
    final AgentOrderDetailBaseFragment owner;
    final BaseAgentOrder order;

    OrderCommitListener(AgentOrderDetailBaseFragment owner,BaseAgentOrder order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        // Guarded by isRepeatClick. showSendWeightDialog gets a new OrderBean holding just the id, not the
        // full order.
        if(owner.isRepeatClick()) {
            // 出货实体
            OrderBean order = new OrderBean();
            // 设置订单ID
            order.setOrderId(this.order.getOrderId());
            // 开始出货过程
            owner.showSendWeightDialog(order);
        }
    }
}
