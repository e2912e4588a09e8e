/*
 * Backs the attribute value popup's list with one text row per value, in list order. The row whose
 * value id equals the selected value's id gets the popup's green colour, and every other row gets
 * its gray colour. The popup builds this adapter over the same list its click listener reads, so a
 * tapped position maps to the row shown there.
 */
package com.lanbedor.mobsite.componets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.dradelio.mobsite.getway.domain.protocol.AttributeValue;

import java.util.List;

/**
 * 属性值列表：已选中的值为绿色，其余为灰色
 */
final class AttributeValueAdapter extends BaseAdapter {
    final AttributeValuePopupWindow popup;
    private final Context context;
    private final List<AttributeValue> values;
    private final AttributeValue selectedValue;

    AttributeValueAdapter(AttributeValuePopupWindow popup, Context context, List<AttributeValue> values, AttributeValue selectedValue) {
        this.popup = popup;
        this.context = context;
        this.values = values;
        this.selectedValue = selectedValue;
    }

    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public Object getItem(int position) {
        return values.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused directly as a TextView, and a new one is inflated only when
        // convertView is null.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = (TextView) View.inflate(context, R.layout.item_popup_text, null);
        }
        AttributeValue value = values.get(position);
        textView.setText(value.getName());
        // A null selected value or a null selected id marks no row. A selected id of 0 marks the
        // 不限 entry that the popup adds with id 0.
        boolean selected = selectedValue != null && selectedValue.getId() != null
                && selectedValue.getId().equals(value.getId());
        textView.setTextColor(selected ? popup.greenColor : popup.grayColor);
        return textView;
    }
}
