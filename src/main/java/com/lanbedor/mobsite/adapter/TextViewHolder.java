/*
 * Holds the single text view of a plain text row.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.TextView;

final class TextViewHolder {
    TextView textView;
}
