/*
 * Caches the logo, text and flag views of an order product row, along with its adapter.
 */
package com.lanbedor.pnr.seller.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Order中商品ViewHolder
 */
final class OrderProductViewHolder {
    ImageView logo;
    TextView summaryText;
    TextView detailText;
    TextView priceText;
    TextView amountText;
    ImageView specialFlag;
    
    final OrderShopProductAdapter adapter;
    
    OrderProductViewHolder(OrderShopProductAdapter adapter){
        this.adapter = adapter;
    }
}
