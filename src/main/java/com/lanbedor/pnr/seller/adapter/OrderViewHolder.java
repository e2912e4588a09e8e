/*
 * Caches one order row's child views, found once when OrderListAdapter inflates the row and kept
 * as the row's tag so later binds skip the lookups.
 */
package com.lanbedor.pnr.seller.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** 订单列表项viewholder */
final class OrderViewHolder
{
    final OrderListAdapter adapter;
    
    OrderViewHolder(OrderListAdapter adapter) {
    	this.adapter = adapter;
    }
    
    TextView buyerNameView;
    TextView buyTimeView;
    TextView orderStatusView;
    LinearLayout goodsContainer;
    TextView totalPriceView;
    Button leftButton;
    Button rightButton;
    /**
     * Hidden by the adapter on every bind.
     */
    Button telButton;
    TextView orderNoView;
    /** 操作栏 */
    View operateLayout;
    
    /** 支付方式标签 */
    TextView payTypeLabel;
    /** 取货方式标签 */
    TextView pickupTypeLabel;
}
