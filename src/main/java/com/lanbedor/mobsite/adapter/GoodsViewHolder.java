/*
 * Holds references to the child views of one goods row in the cart list, kept with the row view so
 * it can be refilled without looking them up again.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

final class GoodsViewHolder {
    View divider;
    CheckBox checkBox;
    ImageView imageView;
    TextView titleView;
    TextView originalPriceView;
    TextView priceView;
    TextView specView;
    TextView quantityView;
    EditText amountEdit;
    TextView stockView;
    TextView totalView;
    Button deleteButton;
}
