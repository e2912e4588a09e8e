package com.lanbedor.mobsite.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of one order list row, for both the single-item and the multi-item layout.
 */
final class OrderItemViewHolder {
    // 分割线
    View topDivider;
    // 商店名称
    TextView shopNameView;
    // 订单状态
    TextView stateView;
    // 商品描述
    TextView goodsDescView;
    // 一个商品图标
    ImageView goodsIconView;
    // 商品图标
    ImageView goodsOneIconView;
    // 第二商品图标
    ImageView goodsTwoIconView;
    // 第三商品图标
    ImageView goodsThreeIconView;
    // 共5件 
    TextView goodsCountView;
    // 合计
    TextView totalPriceView;
    // 操作按钮
    Button handleButton;
    // 一个商品时
    View oneGoodsLayout;
    // 多个商品时
    View multiGoodsLayout;
}
