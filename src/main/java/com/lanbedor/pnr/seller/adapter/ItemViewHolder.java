/*
 * Caches the views of one service list row together with the ServiceListAdapter that created it.
 */
package com.lanbedor.pnr.seller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 服务表ViewHolder
 *
 */
final class ItemViewHolder {
    View container;
    View divider;
    TextView nameText;
    ImageView logoImage;
    TextView priceText;
    TextView countText;
    View flagView;
    
    final ServiceListAdapter adapter;
    
    private ItemViewHolder(ServiceListAdapter adapter) {
        this.adapter = adapter;
    }
    
    /**
     * The byte argument is ignored; this is the only constructor visible outside the class.
     */
    ItemViewHolder(ServiceListAdapter adapter, byte unused) {
        this(adapter);
    }
}
