/*
 * Plain container for the views of one order row. It has no constructor logic or methods. All
 * fields are package-private and are filled in by the adapter that inflates the row.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one order list item.
 */
final class OrderViewHolder {
    View itemView;

    TextView titleText;

    TextView subtitleText;

    ImageView statusIcon;

    TextView priceText;

    TextView timeText;

    ImageView arrowIcon;

    Button actionButton;

    TextView countText;
    
    ImageView checkIcon;

    ImageView badgeIcon;

    View bottomLine;

    View topDivider;

}
