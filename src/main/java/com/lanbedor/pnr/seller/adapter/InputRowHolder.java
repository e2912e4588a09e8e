/*
 * Holds the title, subtitle, input field and hint views of one input row.
 */
package com.lanbedor.pnr.seller.adapter;

import android.widget.EditText;
import android.widget.TextView;

final class InputRowHolder {
    TextView titleText;
    TextView subtitleText;
    EditText inputField;
    TextView hintText;
}
