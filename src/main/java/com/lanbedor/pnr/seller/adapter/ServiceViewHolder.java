/*
 * Keeps the icon, title and description views of one service row so ServiceItemAdapter looks them
 * up once.
 */
package com.lanbedor.pnr.seller.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ServiceViewHolder {

    final ServiceItemAdapter adapter;

    /** 开通服务图标 */
    ImageView iconView;

    /** 标题 */
    TextView titleText;

    /** 描述 */
    TextView descText;

    ServiceViewHolder(ServiceItemAdapter adapter) {
        this.adapter = adapter;
    }
}
