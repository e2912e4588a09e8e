/*
 * Holds the single text view of an attribute value row, cached by GoodAttValueAdapter.
 */
package com.lanbedor.pnr.seller.adapter;

import android.widget.TextView;

final class AttributeViewHolder {
    TextView nameView;
}
