/*
 * Caches the picture and three text views of one goods row so OrderGoodsListAdapter fills recycled
 * rows without repeated lookups.
 */
package com.lanbedor.pnr.seller.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class GoodsViewHolder {
    ImageView picView;
    TextView titleText;
    TextView priceText;
    TextView countText;
    final OrderGoodsListAdapter adapter;

    GoodsViewHolder(OrderGoodsListAdapter adapter) {
        this.adapter = adapter;
    }
}
