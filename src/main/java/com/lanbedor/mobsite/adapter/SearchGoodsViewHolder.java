/*
 * Caches the views of one search result row, filled once at inflation and reused through the row's
 * tag, covering the goods fields and the shop fields.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class SearchGoodsViewHolder {
    /**
     * Shows the goods id as decimal text.
     */
    TextView goodsId;
    /**
     * Loaded from the first picture URL of the goods.
     */
    ImageView icon;
    /**
     * 商品描述
     */
    TextView description;
    /**
     * 商品价格
     */
    TextView price;
    /**
     * 店铺名称
     */
    TextView shopName;
    /**
     * 店铺主营类目
     */
    TextView shopSale;
    /**
     * 店铺地址
     */
    TextView shopAddress;
    /**
     * 商品是否有special展示
     */
    ImageView specialIcon;

}
