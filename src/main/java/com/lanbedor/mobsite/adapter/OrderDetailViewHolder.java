/*
 * Caches an order detail row's text fields, arrow and icon views.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class OrderDetailViewHolder {
    // 订单描述
    TextView orderDescView;
    // 订单状态
    TextView statusView;
    // 订单时间
    TextView dateView;
    TextView priceView;
    TextView countView;
    TextView totalView;
    ImageView arrowView;
    // 图标
    ImageView iconView;
}
