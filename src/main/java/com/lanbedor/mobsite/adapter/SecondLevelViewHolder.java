/*
 * Caches the icon and title views of a topic tile.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class SecondLevelViewHolder {

    ImageView iconView;
    TextView titleView;
}
