/*
 * Holds the child views of one shop header row in the cart list, for reuse.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

final class ShopViewHolder {
    View divider;
    View container;
    CheckBox checkBox;
    TextView titleView;
    TextView priceView;
    Button actionButton;
}
