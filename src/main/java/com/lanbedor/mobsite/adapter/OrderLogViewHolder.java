/*
 * Holds an order log row's content and time views.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.TextView;

final class OrderLogViewHolder {
    //日志内容
    TextView contentView;
    //日志时间
    TextView timeView;
}
