package com.lanbedor.sdk.common.ui.helper;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a button on while its inputs are filled: every bound view's text change asks
 * {@link #shouldEnable()} again and reports the answer to the listener.
 */
public class ButtonStateHelper {

    public ButtonStateCallback listener;

    private final List<TextView> views = new ArrayList<TextView>();

    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            refresh();
        }
    };

    public void bind(TextView view) {
        views.add(view);
        view.addTextChangedListener(watcher);
    }

    public void refresh() {
        if (listener == null) {
            return;
        }
        if (shouldEnable()) {
            listener.onButtonEnabled();
        } else {
            listener.onButtonDisabled();
        }
    }

    /**
     * By default the button is on once every bound view holds some text.
     */
    protected boolean shouldEnable() {
        for (TextView view : views) {
            if (view.getText() == null || view.getText().length() == 0) {
                return false;
            }
        }
        return true;
    }
}
