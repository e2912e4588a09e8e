/*
 * Caches the name text and the background layout of one province row.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;
import android.widget.TextView;

final class ProvinceViewHolder {
    TextView nameView;
    View layoutView;
}
