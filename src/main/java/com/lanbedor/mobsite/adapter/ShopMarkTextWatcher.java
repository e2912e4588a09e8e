/*
 * Copies every change of a shop's note field into its ShopMark, where getView reads it back to
 * refill the field when the list is redrawn.
 */
package com.lanbedor.mobsite.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanbedor.mobsite.domain.ShopMark;

final class ShopMarkTextWatcher implements TextWatcher {
    final ConfirmOrderAdapter adapter;
    final ShopMark shopMark;

    ShopMarkTextWatcher(ConfirmOrderAdapter confirmOrderAdapter, ShopMark mark) {
        adapter = confirmOrderAdapter;
        shopMark = mark;
    }

    public final void afterTextChanged(Editable editable) { }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The whole current text is stored each time, so the ShopMark holds what the field last
        // showed.
        shopMark.setShopMark(s.toString());
    }
}
