package com.lanbedor.mobsite.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Row views for a SupplyMsgHost list. The byte argument is unused.
 */
final class ViewHolder
{

    private ViewHolder(SupplyMsgHost host)
    {
        owner = host;
    }

    ViewHolder(SupplyMsgHost host, byte unused)
    {
        this(host);
    }

    final SupplyMsgHost owner;
    TextView titleView;
    TextView subtitleView;
    TextView valueView;
    View rowView;
}
