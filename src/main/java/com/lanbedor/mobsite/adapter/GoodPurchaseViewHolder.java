/*
 * Holds one purchase card's shop name, date and product container views, plus the adapter that
 * created it, set once by the constructor.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

final class GoodPurchaseViewHolder {

    final GoodPurchaseAdapter adapter;
    TextView shopNameView;
    TextView dateView;
    LinearLayout goodsContainer;
    GoodPurchaseViewHolder(GoodPurchaseAdapter adapter) {
        this.adapter = adapter;
    }
}
