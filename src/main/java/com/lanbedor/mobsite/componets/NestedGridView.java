/*
 * A GridView that measures to the full height of all its rows, so it can sit inside a scrolling
 * parent without scrolling itself.
 */
package com.lanbedor.mobsite.componets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 内嵌GridView实现
 */
public class NestedGridView extends GridView {

    public NestedGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public NestedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public NestedGridView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest encodable size lets the grid take all the height its rows need;
        // the width spec passes through unchanged.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
    
}
