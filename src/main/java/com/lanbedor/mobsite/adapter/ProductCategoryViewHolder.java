/*
 * Holds a row's text label and check box views.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

final class ProductCategoryViewHolder {
    TextView textView;
    CheckBox checkBox;
}
