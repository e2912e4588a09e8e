/*
 * Hides the soft keyboard from a FilterGoodsActivity view when that view loses focus; gaining
 * focus does nothing.
 */
package com.lanbedor.mobsite;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class FilterSearchFocusListener implements View.OnFocusChangeListener {

    final FilterGoodsActivity activity;

    FilterSearchFocusListener(FilterGoodsActivity filterGoodsActivity) {
        activity = filterGoodsActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE, which yields the
        // InputMethodManager.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
        if (!hasFocus)
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
