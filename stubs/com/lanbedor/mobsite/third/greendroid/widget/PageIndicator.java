// Stand-in for the vendored GreenDroid PageIndicator: a row of dots, one per page, drawn with the
// dot drawable in its selected state for the active page.
package com.lanbedor.mobsite.third.greendroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicator extends View {

    private static final int[] SELECTED = { android.R.attr.state_selected };
    private static final int[] NORMAL = {};

    private Drawable dotDrawable;
    private int dotCount;
    private int activeDot;
    private int dotSpacing;

    public PageIndicator(Context context) {
        super(context);
    }

    /**
     * Ignores attrs, so the dot count, drawable and spacing set in a layout stay unset here;
     * GreenDroid's PageIndicator reads them from its styled attributes.
     */
    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDotDrawable(Drawable drawable) {
        dotDrawable = drawable;
        requestLayout();
        invalidate();
    }

    public void setDotSpacing(int spacing) {
        dotSpacing = spacing;
        requestLayout();
        invalidate();
    }

    public void setDotCount(int count) {
        dotCount = count;
        if (activeDot >= count) {
            activeDot = count - 1;
        }
        requestLayout();
        invalidate();
    }

    public int getDotCount() {
        return dotCount;
    }

    public void setActiveDot(int index) {
        activeDot = index;
        invalidate();
    }

    public int getActiveDot() {
        return activeDot;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = 0, h = 0;
        if (dotDrawable != null && dotCount > 0) {
            w = dotCount * dotDrawable.getIntrinsicWidth() + (dotCount - 1) * dotSpacing;
            h = dotDrawable.getIntrinsicHeight();
        }
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (dotDrawable == null) {
            return;
        }
        int dw = dotDrawable.getIntrinsicWidth();
        int dh = dotDrawable.getIntrinsicHeight();
        int total = dotCount * dw + Math.max(0, dotCount - 1) * dotSpacing;
        int x = (getWidth() - total) / 2;
        int y = (getHeight() - dh) / 2;
        for (int i = 0; i < dotCount; i++) {
            dotDrawable.setState(i == activeDot ? SELECTED : NORMAL);
            dotDrawable.setBounds(x, y, x + dw, y + dh);
            dotDrawable.draw(canvas);
            x += dw + dotSpacing;
        }
    }
}
