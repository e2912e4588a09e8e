/*
 * Handles a tap on one row of the attribute-value popup. It shows the chosen value's name on the
 * chooser view, records the value in the shared selectedValues under the attribute id, then closes
 * the popup.
 */
package com.lanbedor.pnr.seller.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lanbedor.pnr.seller.beans.GoodAttValue;
import com.lanbedor.pnr.seller.util.AttributePopup;

/**
 * 商品属性ListView的Item点击监听
 */
final class AttrValueItemClickListener implements AdapterView.OnItemClickListener {

    final AttrChooseClickListener parent;
    final View anchor;
    final AttributePopup popup;

    AttrValueItemClickListener(AttrChooseClickListener parent, View anchor, AttributePopup popup) {
        this.parent = parent;
        this.anchor = anchor;
        this.popup = popup;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View itemView, int index, long value) {
        // The row id argument, narrowed to int, indexes the attribute's value list, so the popup
        // list's ids must match the value indexes.
        GoodAttValue attValue = this.parent.attribute.getValues().get(new Long(value).intValue());
        // 显示在TextView上
        ((TextView) this.anchor).setText(attValue.getAttValueName());
        // 记录选择的属性值
        this.parent.adapter.selectedValues.put(this.parent.attribute.getAttId(), attValue);
        this.popup.popup.dismiss();
    }

}
