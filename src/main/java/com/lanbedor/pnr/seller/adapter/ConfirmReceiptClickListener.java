/*
 * On a tap that passes OrderAdapter's click guard, wraps the order id in a new OrderBean. It then
 * asks the adapter's action fragment to show the receipt dialog for the confirm-receipt endpoint
 * path.
 */
package com.lanbedor.pnr.seller.adapter;

import android.view.View;

import com.lanbedor.pnr.seller.beans.OrderBean;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;

final class ConfirmReceiptClickListener implements View.OnClickListener {
    final OrderAdapter adapter;
    BaseAgentOrder order;

    ConfirmReceiptClickListener(OrderAdapter owner, BaseAgentOrder order) {
        this.adapter = owner;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        if (OrderAdapter.isClickValid(adapter)) {
            // Only the order id is copied into the bean.
            OrderBean param = new OrderBean();
            param.setOrderId(order.getOrderId());
            adapter.actionFragment.showReceiptDialog(param, "/mobsiteApp/agentOrder/confirmReceiptMoney.do");
        }
    }
}
