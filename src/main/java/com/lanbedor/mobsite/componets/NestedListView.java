/*
 * A ListView that measures to the full height of all its items, so it can sit inside a scrolling
 * parent without scrolling itself.
 */
package com.lanbedor.mobsite.componets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 内嵌ListView实现
 */
public class NestedListView extends ListView {

    public NestedListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public NestedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public NestedListView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replaces the parent's height constraint with AT_MOST at the largest size a MeasureSpec
        // can encode, so every item is measured.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
    
}
