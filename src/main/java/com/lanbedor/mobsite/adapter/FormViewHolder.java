/*
 * Caches a form row's title, hint, error, input fields, divider and submit button.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

final class FormViewHolder {
    View divider;
    EditText inputField;
    TextView hintView, titleView, errorView;
    Button submitButton;
    EditText secondInputField;
    View rootView;
}
