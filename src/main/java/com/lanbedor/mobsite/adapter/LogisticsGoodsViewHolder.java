/*
 * Caches a logistics goods row's icon, title and description views, along with the adapter that
 * created the holder.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class LogisticsGoodsViewHolder {

    ImageView icon;
    TextView titleView;
    TextView descriptionView;

    final LogisticsGoodsAdapter owner;

    LogisticsGoodsViewHolder(LogisticsGoodsAdapter a) {
        this.owner = a;
    }
}
