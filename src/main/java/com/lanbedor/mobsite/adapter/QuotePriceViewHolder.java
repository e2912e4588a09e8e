/*
 * Caches a quote row's name-and-quantity view and its price view, along with the adapter that
 * created the holder.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.TextView;

final class QuotePriceViewHolder {

    public TextView goodsNameSum;
    public TextView goodsPrice;

    final QuotePriceAdapter owner;

    QuotePriceViewHolder(QuotePriceAdapter o) {
        this.owner = o;
    }
}
