/*
 * On click, and only when the owner's isRepeatClick returns true, asks the owner to show its call
 * dialog with the buyer's phone taken from the order.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;

/**
 * 拨打买家电话监听事件
 */
final class CallBuyerListener implements View.OnClickListener {
    final AgentOrderDetailBaseFragment owner;
    final BaseAgentOrder order;

    CallBuyerListener(AgentOrderDetailBaseFragment owner, BaseAgentOrder order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {

        if (owner.isRepeatClick()) {
            owner.showCallDialog(order.getBuyerInfo().getBuyerPhone());
        }

    }

}
