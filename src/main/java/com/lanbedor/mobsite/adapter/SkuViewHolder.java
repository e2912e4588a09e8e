package com.lanbedor.mobsite.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached views of one cart SKU row: the read-only texts and, in edit mode, the amount input,
 * unit and delete button.
 */
final class SkuViewHolder {
    CheckBox checkBox;
    View checkBoxParent;
    ImageView logo;
    TextView status;
    TextView summary;
    TextView detail;
    TextView editDetail;
    TextView amount;
    TextView price;
    Button deleteButton;
    EditText amountInput;
    TextView unit;
}
