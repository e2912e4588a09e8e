/*
 * Holds the child views of one supply message row. They are filled once when the row is inflated
 * and taken from the view tag whenever getView recycles the row.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

final class SupplyMessageViewHolder
{

    SupplyMessageViewHolder()
    {
    }

    ImageView iconView;
    TextView nameView;
    TextView contentView;
    TextView timeView;
    TextView pickupView;
    TextView descView;
    Button lookAllButton;
    Button voiceButton;
    GridView picGrid;
    Button deleteButton;
    Button callPhoneButton;
    ImageView picView;
    TextView statusView;
}
