/*
 * Supplies wheel-picker rows from a list of strings: getItemsCount is the list size and
 * getItemText returns the element at the index. init() runs after the list is stored, and building
 * row views is left to AbstractWheelAdapter.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lanbedor.mobsite.third.widget.adapter.AbstractWheelAdapter;

import java.util.List;

final class ListWheelAdapter extends AbstractWheelAdapter {
    final ConfirmOrderAdapter owner;
    final List<String> items;

    /**
     * The raw List is stored as List<String>, so its elements must be Strings; any other element
     * type fails in getItemText when it is read back as String.
     */
    protected ListWheelAdapter(ConfirmOrderAdapter wheelPickerDialog, Context context, List items) {
        super(context);
        this.owner = wheelPickerDialog;
        this.items = items;
        init();
    }

    @Override
    protected final CharSequence getItemText(int index) {
        return this.items.get(index);
    }

    @Override
    public final int getItemsCount() {
        return this.items.size();
    }

    @Override
    public final View getItem(int index, View cachedView, ViewGroup parent) {
        return super.getItem(index, cachedView, parent);
    }
}
