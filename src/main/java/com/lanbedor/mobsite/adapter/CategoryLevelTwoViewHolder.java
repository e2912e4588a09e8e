/*
 * Caches the icon and title views of a second-level category row.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class CategoryLevelTwoViewHolder {
    
    ImageView iconView;
    TextView titleView;
}
