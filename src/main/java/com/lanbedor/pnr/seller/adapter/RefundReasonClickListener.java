/*
 * Handles the reject-refund button. It starts RefundReasonActivity from the host fragment with
 * request code 80. The extras carry the refund id, the buyer's display name and the refund amount.
 * The buyer comes from the order detail for type 30 orders and from the agent order for any other
 * type. The real name is preferred and the buyer name is used when it is empty.
 */
package com.lanbedor.pnr.seller.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lanbedor.pnr.seller.RefundReasonActivity;
import com.lanbedor.pnr.seller.logistics.RefundListFragment;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;
import com.dradelio.mobsite.getway.domain.protocol.saler.order.model.SellerOrder;
import com.dradelio.mobsite.getway.domain.protocol.saler.order.model.SellerRefundOrder;

final class RefundReasonClickListener implements View.OnClickListener{
    
    final RefundOrderAdapter adapter;
    SellerRefundOrder order;
    
    RefundReasonClickListener(RefundOrderAdapter owner, SellerRefundOrder order) {
        this.adapter = owner;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        RefundListFragment owner = adapter.host;
        SellerRefundOrder selctedOrder = order;
        
        Intent it = new Intent(owner.getActivity(), RefundReasonActivity.class); // to reason
        // The "ek_orderid" extra carries the refund id, not the order id.
        it.putExtra("ek_orderid", selctedOrder.getRefundId());
        if (selctedOrder.getOrderType() == 30) {
            SellerOrder sellerOrder = selctedOrder.getOrderDetail();
            // TextUtils.isEmpty treats null and "" alike, so either falls back to the plain buyer
            // name.
            String buyerName = sellerOrder.getBuyerInfo().getBuyerRealName();
            if (TextUtils.isEmpty(buyerName)) {
                buyerName = sellerOrder.getBuyerInfo().getBuyerName();
            }
            it.putExtra("ek_buyernm", buyerName);
        } else { // 代办订单
            BaseAgentOrder agentOrder = selctedOrder.getAgentOrder();
            String buyerName = agentOrder.getBuyerInfo().getBuyerRealName();
            if (TextUtils.isEmpty(buyerName)) {
                buyerName = agentOrder.getBuyerInfo().getBuyerName();
            }
            it.putExtra("ek_buyernm", buyerName);
        }
        
        // Passed as getRefundAmount returns it, in cents, without the cents-to-yuan conversion
        // used for display.
        it.putExtra("ek_realmoney",
            selctedOrder.getRefundAmount());
        // Started from the fragment rather than its activity, so Android delivers the result to
        // the fragment's onActivityResult.
        owner.startActivityForResult(it, 80);
    }

}
