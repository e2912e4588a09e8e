/*
 * Holds the child views of one review-status row, looked up once in GoodsStatusAdapter.getView and
 * stored as the row's tag for reuse, plus the adapter that made it.
 */
package com.lanbedor.pnr.seller.adapter;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class GoodsStatusViewHolder {
    public ImageView pic;
    public ImageView specialIcon;
    public TextView titleText;
    public TextView priceText;
    public TextView numText;
    public CheckBox checkBox;
    public TextView statusText;
    public Button modButton;
    final GoodsStatusAdapter adapter;
    
    
    public GoodsStatusViewHolder(GoodsStatusAdapter adapter){
        this.adapter = adapter;
    }
}
