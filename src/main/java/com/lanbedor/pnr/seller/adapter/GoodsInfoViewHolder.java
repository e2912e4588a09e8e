/*
 * Caches the views of one GoodsInfoAdapter row: the title, the stock, minimum-count and price
 * inputs with their labels, the three section layouts and the divider. Recycled rows reuse them
 * and skip findViewById.
 */
package com.lanbedor.pnr.seller.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class GoodsInfoViewHolder {

    final GoodsInfoAdapter owner;

    public GoodsInfoViewHolder(GoodsInfoAdapter owner) {
        this.owner = owner;
    }

    TextView titleView;
    EditText storageInput; // 库存输入框
    EditText minNumInput; // 起售件数输入框
    EditText priceInput; // 单位报价输入框
    TextView storageUnit; // 库存单位
    TextView numUnit; // 起售件数单位
    TextView priceLabel; // 单位报价
    TextView minScopeTitle; // 起售标题
    LinearLayout storageLayout;
    LinearLayout minNumLayout;
    LinearLayout priceLayout;
    View divider;

}
