// Stand-in for the vendored android-wheel WheelView: a vertical list of the adapter's items that
// shows up to visibleItems rows around the current one, highlights the current row, and selects a
// row when it is tapped. Changing the current item tells every listener in changingListeners.
package com.lanbedor.mobsite.third.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbedor.mobsite.third.widget.adapter.AbstractWheelAdapter;

import java.util.LinkedList;
import java.util.List;

public class WheelView extends LinearLayout {

    /** Listeners told of each change of the current item. */
    public final List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();

    private AbstractWheelAdapter adapter;
    private int currentItem;
    private int visibleItems = 5;
    private boolean drawShadows = true;

    public WheelView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(AbstractWheelAdapter adapter) {
        this.adapter = adapter;
        rebuild();
    }

    public AbstractWheelAdapter getViewAdapter() {
        return adapter;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    /** The foreground marks the current row; this wheel marks it by colour instead. */
    public void setWheelForeground(int resource) {
    }

    /** Turns off the top and bottom shadows (the wheel here draws none). */
    public void disableShadows() {
        drawShadows = false;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Out-of-range indexes are ignored. */
    public void setCurrentItem(int index) {
        if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        rebuild();
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onValueChanged(old, index);
        }
    }

    private void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemsCount();
        if (currentItem >= count) {
            currentItem = 0;
        }
        int first = Math.max(0, currentItem - visibleItems / 2);
        int last = Math.min(count - 1, first + visibleItems - 1);
        for (int i = first; i <= last; i++) {
            View row = adapter.getItem(i, null, this);
            if (row instanceof TextView) {
                ((TextView) row).setTextColor(i == currentItem ? Color.BLACK : Color.GRAY);
            }
            final int index = i;
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(index);
                }
            });
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
