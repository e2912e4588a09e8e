/*
 * Caches a shop header row's name and address views together with the adapter that built it.
 */
package com.lanbedor.pnr.seller.adapter;

import android.widget.TextView;

/**
 * Order中商店ViewHolder
 */
final class OrderShopViewHolder {
    TextView shopNameView;
    TextView shopAddressView;
    
    final OrderShopProductAdapter adapter;
    
    OrderShopViewHolder(OrderShopProductAdapter adapter){
        this.adapter = adapter;
    }
}
