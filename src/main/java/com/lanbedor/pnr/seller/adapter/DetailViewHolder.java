/*
 * Caches the row views that GoodsDetailAdapter binds, three titles and two inputs, so they are
 * found once and reused when a row is recycled.
 */
package com.lanbedor.pnr.seller.adapter;

import android.widget.EditText;
import android.widget.TextView;

/**
 * 商品详情Item视图
 */
public final class DetailViewHolder {

    final GoodsDetailAdapter adapter;

    public DetailViewHolder(GoodsDetailAdapter adapter) {
        this.adapter = adapter;
    }

    TextView titleOne;
    EditText inputOne;
    TextView titleTwo;
    EditText inputTwo;
    TextView titleThree;

}
