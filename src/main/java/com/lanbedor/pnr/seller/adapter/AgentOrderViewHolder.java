/*
 * Holds the views of one agent-order row together with the OrderAdapter that owns it. The view
 * fields are package-private and are assigned by code in the same package; the constructor sets
 * only the adapter.
 */
package com.lanbedor.pnr.seller.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class AgentOrderViewHolder {
    
    View             divider;
    TextView        buyerName;
    TextView        buyTime;
    TextView        orderStatus;
    ImageView        goodsImage;
    TextView        priceText;
    TextView        totalPrice;
    TextView        buyerLayout;
    Button            leftButton;
    Button            rightButton;
    TextView         operateLayout;
    Button            telButton;
    LinearLayout    agentInfoLayout;
    /**
     * The owning adapter, fixed at construction so code that has the holder can reach the
     * adapter's state.
     */
    final OrderAdapter adapter;

    AgentOrderViewHolder(OrderAdapter owner) {
        adapter = owner;
    }

}
