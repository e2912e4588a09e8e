/*
 * A horizontal LinearLayout that draws a coloured bar under one child to mark the selection, and
 * paints that child's text in the bar colour when it is a TextView. Attributes give the bar
 * colour, end padding, height and bottom margin. onMeasure splits the width evenly among the
 * children counted in onFinishInflate and places the bar under currentIndex. selectItem moves the
 * bar and swaps the text colours, and onDraw paints the bar.
 */
package com.lanbedor.mobsite.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbedor.mobsite.StyleableAttributes;

public class Indicator extends LinearLayout {

    private int    indicatorHeight  = 8;
    private int    indicatorColor;
    private Paint  paint;
    private int    indicatorPadding = 0;

    private int    indicatorWidth;
    private int    indicatorX;
    private int    indicatorY;
    private int    bottomMargin     = 0;

    private int    currentIndex     = 0;
    private int    itemWidth;
    private int    itemCount;

    private Rect   indicatorRect    = new Rect(0, 0, 0, 0);
    /**
     * Colour the highlighted TextView had before it was recoloured. It is restored to that view
     * when the selection moves, and stays 0 until some TextView is highlighted.
     */
    private int    unselectedTextColor = 0;

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.Indicator, 0, 0);
        indicatorColor = typedArray.getColor(0, 0xFF0000FF);
        indicatorPadding = typedArray.getDimensionPixelSize(1, 0);
        indicatorX = indicatorPadding;
        bottomMargin = typedArray.getDimensionPixelSize(3, 0);
        indicatorHeight = typedArray.getDimensionPixelSize(2, 8);
        typedArray.recycle();

        paint = new Paint();
        paint.setColor(indicatorColor);
        paint.setAntiAlias(true);
    }

    /**
     * Select the item at the specified index
     * 
     * @param index
     */
    public final void selectItem(int index) {
        // Repeating the current index does nothing, so the saved colour is never overwritten with
        // the highlight colour.
        if (index == currentIndex)
            return;

        // The bar spans one equal slot. A width of 300 with 3 items gives itemWidth 100, so index
        // 1 starts at x 100 and is 100 wide.
        indicatorX = (int) ((index + 0f) * itemWidth);
        indicatorWidth = itemWidth;
        // Padding is trimmed only at the outer ends: the first slot loses it on the left and the
        // last on the right. With padding 10, index 0 draws from 10 to 100.
        if (index == 0) {
            indicatorWidth -= indicatorPadding;
            indicatorX += indicatorPadding;
        }
        if (index == itemCount - 1) {
            indicatorWidth -= indicatorPadding;
        }
        View v = getChildAt(currentIndex);
        if (v != null && v instanceof TextView) {
            ((TextView) v).setTextColor(unselectedTextColor);
        }

        v = getChildAt(index);
        // This child's own colour is remembered before recolouring so the next selectItem can
        // restore it.
        if (v != null && v instanceof TextView) {
            unselectedTextColor = ((TextView) v).getCurrentTextColor();
            ((TextView) v).setTextColor(indicatorColor);
        }

        currentIndex = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        indicatorRect.set(indicatorX, indicatorY, indicatorX + indicatorWidth, indicatorY + indicatorHeight);
        canvas.drawRect(indicatorRect, paint);
        super.onDraw(canvas);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        itemCount = getChildCount();

        // 初次显示时，默认设置第一个item的颜色
        View item = getChildAt(currentIndex);
        if (item != null && item instanceof TextView) {
            unselectedTextColor = ((TextView) item).getCurrentTextColor();
            ((TextView) item).setTextColor(indicatorColor);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The bar sits bottomMargin above the bottom edge, and the reported height ends at the
        // bar. A height of 48 with margin 4 and bar 8 puts the bar at y 36 and reports height 44.
        indicatorY = super.getMeasuredHeight() - indicatorHeight - bottomMargin;

        int width = super.getMeasuredWidth();
        int height = indicatorY + indicatorHeight;
        itemWidth = width / itemCount;
        // Recomputed on every measure so the bar follows size changes for the current selection.
        indicatorX = currentIndex * itemWidth;
        indicatorWidth = itemWidth;
        if (currentIndex == 0) {
            indicatorWidth -= indicatorPadding;
            indicatorX += indicatorPadding;
        }
        if (currentIndex == itemCount - 1) {
            indicatorWidth -= indicatorPadding;
        }
        super.setMeasuredDimension(width, height);
    }
}
