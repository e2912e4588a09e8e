package com.lanbedor.pnr.seller.adapter;

import android.widget.TextView;

/**
 * Order中商店ViewHolder
 */
final class OrderShopViewHolder {
    TextView shopNameView;
    TextView shopAddressView;
    
    final OrderListAdapter2 adapter;
    
    /**
     * Stored on the shop row under tag key R.integer.TYPE_SHOP.
     */
    OrderShopViewHolder(OrderListAdapter2 adapter){
        this.adapter = adapter;
    }
}
