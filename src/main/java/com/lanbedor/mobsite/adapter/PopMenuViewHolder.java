/*
 * Holds a pop-up menu row's icon, title, count and unread-message views.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class PopMenuViewHolder {
    // 图标
    ImageView iconView;
    // 标题
    TextView titleView;
    // 数量
    TextView countView;
    //未读消息数量
    TextView messageCountView;
}
