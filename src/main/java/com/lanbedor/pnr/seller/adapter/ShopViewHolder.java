/*
 * Caches the six text views of one shop row, stored as the row tag so LogisticsShopAdapter can
 * reuse them.
 */
package com.lanbedor.pnr.seller.adapter;

import android.widget.TextView;

final class ShopViewHolder {

    final LogisticsShopAdapter adapter;

    TextView nameText;

    TextView linesText;

    TextView addressText;

    TextView serviceText;

    TextView contactText;

    TextView freightText;

    ShopViewHolder(final LogisticsShopAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
