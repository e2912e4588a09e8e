/*
 * Holds the views of one VehicleAdapter row: title, value and label texts, a hint, a "more" title
 * and text, and a checkbox, together with the adapter that owns the row.
 */
package com.lanbedor.pnr.seller.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

final class ProductViewHolder {

    final VehicleAdapter owner;
    TextView titleText;
    TextView valueText;
    TextView labelText;
    TextView hintText;
    TextView moreTitle;
    TextView moreText;
    CheckBox checkBox;

    private ProductViewHolder(VehicleAdapter owner) {
        this.owner = owner;
    }

    /**
     * This is the constructor reachable from other classes; it hands the owner to the private
     * constructor.
     */
    ProductViewHolder(VehicleAdapter owner, byte unused) {
        this(owner);
    }

}
