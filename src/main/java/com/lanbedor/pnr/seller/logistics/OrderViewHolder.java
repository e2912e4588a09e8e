/*
 * Holds an order's action view and its three buttons for the owner fragment; only owner is set by
 * the constructor, and the view and button fields start null.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;
import android.widget.Button;

/**
 * 显示订单按钮集合
 */
 final class OrderViewHolder {
    View actionView;

    Button secondaryButton;
    Button tertiaryButton;
    Button primaryButton;

    final AgentOrderDetailBaseFragment owner;

    OrderViewHolder(AgentOrderDetailBaseFragment owner) {
        this.owner = owner;
    }
}
