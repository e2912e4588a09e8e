/*
 * Does the same bookkeeping for a single-line attribute input: every edit either drops the
 * attribute id from the adapter's selectedValues or stores the typed text under it.
 */
package com.lanbedor.pnr.seller.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanbedor.pnr.seller.beans.GoodAtt;
import com.lanbedor.pnr.seller.beans.GoodAttValue;

/**
 * 商品属性单行输入监听
 */
final class AttrSingleTextWatcher implements TextWatcher {

    final GoodAttAdapter adapter;
    final GoodAtt attribute;

    AttrSingleTextWatcher(GoodAttAdapter adapter, GoodAtt attribute) {
        this.adapter = adapter;
        this.attribute = attribute;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Text made only of spaces, such as "  ", is treated as empty and deletes the entry.
        if (editable.length() == 0 || editable.toString().trim().length() == 0) {
            // 删除记录的属性值
            this.adapter.selectedValues.remove(this.attribute.getAttId());
        } else {
            // 记录用户自己输入的值
            GoodAttValue attValue = new GoodAttValue();
            attValue.setAttValueId(-1); // 自己输入的特殊值
            // The full text is stored untrimmed; only the emptiness test trims.
            attValue.setAttValueName(String.valueOf(editable));
            // Each edit creates a new value object that overwrites the previous one for this id.
            this.adapter.selectedValues.put(this.attribute.getAttId(), attValue);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
