// Stand-in for the vendored android-wheel widget's text adapter: subclasses give the item count
// and each item's text; getItem makes a TextView row for it.
package com.lanbedor.mobsite.third.widget.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AbstractWheelAdapter {

    protected final Context context;
    private int textSize;

    protected AbstractWheelAdapter(Context context) {
        this.context = context;
    }

    /** Sets the row text size; called by subclasses once their items are in place. */
    protected void init() {
        textSize = 18;
    }

    protected abstract CharSequence getItemText(int index);

    public abstract int getItemsCount();

    public View getItem(int index, View cachedView, ViewGroup parent) {
        TextView view = cachedView instanceof TextView ? (TextView) cachedView : new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(textSize);
        view.setPadding(0, 8, 0, 8);
        view.setText(getItemText(index));
        return view;
    }
}
