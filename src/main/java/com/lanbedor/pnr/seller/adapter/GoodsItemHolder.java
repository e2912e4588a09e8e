/*
 * Holds the child views of one goods list row, including a status icon and an edit button,
 * together with the GoodsListAdapter the row belongs to.
 */
package com.lanbedor.pnr.seller.adapter;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class GoodsItemHolder {
    public ImageView pic;
    public ImageView specialIcon;
    public TextView titleText;
    public TextView priceText;
    public TextView numText;
    public ImageView statusIcon;
    public CheckBox checkBox;
    public Button modButton;
    final GoodsListAdapter adapter;
    
    
    public GoodsItemHolder(GoodsListAdapter adapter){
        this.adapter = adapter;
    }
}
