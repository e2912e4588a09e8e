/*
 * On click, and only when the owner's isRepeatClick returns true, launches AgentQuatoActivity for
 * one agent order with its id, source and logistics flag as extras, using request code 11.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;
import android.view.View;

import com.lanbedor.pnr.seller.AgentQuatoActivity;
import com.lanbedor.pnr.seller.beans.OrderBean;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;

//采购员购物额度申请
final class AgentQuotaRequestListener implements View.OnClickListener {
    final AgentOrderDetailBaseFragment owner;
    final BaseAgentOrder order;

    AgentQuotaRequestListener(AgentOrderDetailBaseFragment owner,BaseAgentOrder order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        if (owner.isRepeatClick()) {
            Intent oIntent = new Intent(owner.activity, AgentQuatoActivity.class);
            // 购物额度
            oIntent.putExtra("ek_orderid", order.getOrderId());
            oIntent.putExtra("ek_withorder", order.getOrderSource());

            oIntent.putExtra("ek_logistic", order.getLogisticsFlag());
            // 购物额度
            OrderBean findOrder = new OrderBean();
            findOrder.setOrderId(this.order.getOrderId());
            // currentOrder is replaced before the launch, so when the result returns the owner
            // holds a bean with only this order's id, not the full BaseAgentOrder.
            owner.currentOrder = findOrder;

            owner.startActivityForResult(oIntent, 11);


        }
    }
}
