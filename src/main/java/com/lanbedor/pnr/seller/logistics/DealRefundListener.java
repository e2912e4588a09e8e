/*
 * On click, and only when the owner's isRepeatClick returns true, opens RefundActivity with this
 * order's id under the order_id extra. It uses startActivity, so no result comes back to the
 * owner.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;
import android.view.View;

import com.lanbedor.pnr.seller.RefundActivity;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;

//转入退款界面
final class DealRefundListener implements View.OnClickListener {
    final AgentOrderDetailBaseFragment owner;
    final BaseAgentOrder order;

    DealRefundListener(AgentOrderDetailBaseFragment owner, BaseAgentOrder order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        if (owner.isRepeatClick()) {
            Intent oIntent = new Intent(owner.activity,
                    RefundActivity.class);
            oIntent.putExtra("order_id", order.getOrderId());

            owner.startActivity(oIntent);
        }
    }
}
