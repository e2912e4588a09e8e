package com.lanbedor.mobsite.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Row views for a StationMessageAdapter list. The byte argument is unused.
 */
final class ViewHolder
{

    ViewHolder(StationMessageAdapter host)
    {
        owner = host;
    }

    ViewHolder(StationMessageAdapter host, byte unused)
    {
        this(host);
    }

    final StationMessageAdapter owner;
    TextView titleView;
    TextView subtitleView;
    TextView valueView;
    View rowView;
}
