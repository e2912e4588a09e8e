/*
 * Caches the logo image and the five text views of one invalid-SKU row, filled once when the row
 * is inflated.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class InvalidSkuViewHolder {
    ImageView logo;
    TextView summary;
    TextView detail;
    TextView price;
    TextView amount;
    TextView status;
}
