/*
 * Forwards a tap on a row of the attribute value list to the selection callback and then closes
 * the popup. The row position indexes the same list the popup built its adapter from, so position
 * 0 is the prepended no-limit entry whenever one was added.
 */
package com.lanbedor.mobsite.componets;

import android.view.View;
import android.widget.AdapterView;

import com.dradelio.mobsite.getway.domain.protocol.AttributeValue;

import java.util.List;

final class AttributeItemClickListener implements AdapterView.OnItemClickListener {
    final OnAttributeSelectedListener callback;
    final AttributeValuePopupWindow popup;
    final List<AttributeValue> values;

    AttributeItemClickListener(AttributeValuePopupWindow popup, List<AttributeValue> values, OnAttributeSelectedListener onAttributeSelectedListener) {
        this.popup = popup;
        this.values = values;
        this.callback = onAttributeSelectedListener;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.callback.onAttributeSelected(this.values.get(position));
        this.popup.dismiss();
    }
}
