/*
 * Trims a unit price field as it is typed, then stores the price in cents on the product and runs
 * the host adapter's item listener after every edit. Input starting with a dot gets a leading
 * zero, more than two decimals are cut, and integer digits past six are dropped.
 */
package com.lanbedor.pnr.seller.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.dradelio.mobsite.getway.domain.protocol.AgentOrderProduct;
import com.lanbedor.mobsite.util.AppUtils;

final class UnitPriceWatcher implements TextWatcher {
    final EditText priceEdit;

    final AgentOrderProduct product;

    final AgentProductAdapter host;

    UnitPriceWatcher(final AgentProductAdapter host, final EditText priceEdit,
            final AgentOrderProduct product) {
        super();
        this.host = host;
        this.priceEdit = priceEdit;
        this.product = product;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = editable.toString();
        if (text.contains(".")) {
            int i = text.indexOf(".");
            // ".5" becomes "0.5"; setText fires this watcher again with the new text.
            if (i == 0) {
                text = "0" + text;
                priceEdit.setText(text);
                priceEdit.setSelection(text.length());
            }
            else if ((text.length() - i) > 2) {
                editable.delete(i + 3, editable.length());
                i = editable.toString().indexOf(".");
            }
            // Digits between index 6 and the dot are removed, so "12345678.5" becomes "123456.5".
            if (i > 6) {
                editable.delete(6, i);
            }
        }
        else {
            // Without a dot, characters past the sixth are dropped, so "12345678" becomes
            // "123456".
            if (text.length() > 6) {
                editable.delete(6, editable.length());
            }
        }
        product.setUnitPrice(AppUtils.yuanToCents(editable.toString()));
        host.itemListener.execute();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

}
