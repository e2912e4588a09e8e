/*
 * Holds the views of one attribute row: a chooser, a single-line input and a multi-line input,
 * each in its own layout. GoodAttAdapter makes exactly one of these visible for each type from 1
 * to 5.
 */
package com.lanbedor.pnr.seller.adapter;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 商品属性Item视图    
 */
final class AttrViewHolder {

    TextView titleChoose;
    TextView chooseValue; // Spinner
    TextView titleSingle;
    EditText inputSingle;
    TextView titleMore;
    EditText inputMore;
    LinearLayout layoutChoose;
    LinearLayout layoutSingle;
    LinearLayout layoutMore;

}
