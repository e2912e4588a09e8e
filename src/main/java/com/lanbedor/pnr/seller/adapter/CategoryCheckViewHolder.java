package com.lanbedor.pnr.seller.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Hold the relative subview under item layout.
 */
final class CategoryCheckViewHolder {
    /**
     * Looked up once per inflated row and reused through the view tag.
     */
    TextView nameView;
    CheckBox checkBox;
}
