/*
 * Supplies wheel-picker rows from a fixed String array: getItemsCount is the array length and
 * getItemText returns the element at an index from 0 to length minus one. Building row views is
 * left to AbstractWheelAdapter, and init() runs only after the array is stored.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lanbedor.mobsite.third.widget.adapter.AbstractWheelAdapter;

final class ArrayWheelAdapter extends AbstractWheelAdapter {
    private String[] items;
    final ConfirmOrderAdapter owner;

    protected ArrayWheelAdapter(ConfirmOrderAdapter wheelPickerDialog, Context context, String[] items) {
        super(context);
        this.owner = wheelPickerDialog;
        this.items = items;
        // Called after items is assigned, so any item count or text that init() reads through
        // these overrides already comes from the array.
        init();
    }

    @Override
    protected final CharSequence getItemText(int index) {
        return this.items[index];
    }

    @Override
    public final int getItemsCount() {
        return this.items.length;
    }

    @Override
    public final View getItem(int index, View cachedView, ViewGroup parent) {
        return super.getItem(index, cachedView, parent);
    }
}
