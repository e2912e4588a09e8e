/*
 * A ListView that draws a separate header view over its top rows. The adapter, cast to
 * ItemViewProvider, decides for each position whether the header shows and binds its content.
 * onMeasure sizes the header, onLayout places it at the top and calls updatePinnedHeader for the
 * first visible row, and dispatchDraw paints it over the rows while isHeaderVisible is set.
 */
package com.lanbedor.mobsite.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PinnedHeaderListView extends ListView {

	private View pinnedHeaderView; // 固定显示在界面上的组头View

	private ItemViewProvider pinnedAdapter; // 接口回调，区别是item还是组头

	private boolean isHeaderVisible; // 组头是否已经显示

	private int headerWidth;

	private int headerHeight;

	public PinnedHeaderListView(Context context) {
		super(context);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 更新组头，主要处理滚动时组头的现实状态
	 * 
	 * @param position
	 */
	public final void updatePinnedHeader(int position) {
		if (pinnedHeaderView == null) {
			return;
		}

		// Type 0 hides the header. Type 1 binds it and places it at the top. Type 2 binds it and
		// moves it up as the first row's bottom passes under it.
		int state = pinnedAdapter.getViewType(position);
		switch (state) {
		case 0: // 为普通item的时候
			isHeaderVisible = false;
			break;
		case 1:
			pinnedAdapter.bindView(pinnedHeaderView, position);
			// Laid out again only when it has moved, which avoids a layout pass on every call.
			if (pinnedHeaderView.getTop() != 0) {
				pinnedHeaderView.layout(0, 0, headerWidth, headerHeight);
			}
			isHeaderVisible = true;
			break;
		case 2:
			View firstView = getChildAt(0);
			int bottom = firstView.getBottom();
			int itemHeight = firstView.getHeight();
			int headerHeight = pinnedHeaderView.getHeight();
			int y;
			// The header is pushed up by the overlap: a first row ending at 30 with a 50 px header
			// puts it at y -20.
			if (bottom < headerHeight) {
				y = (bottom - headerHeight);
			} else {
				y = 0;
			}
			pinnedAdapter.bindView(pinnedHeaderView, position);
			if (pinnedHeaderView.getTop() != y) {
				pinnedHeaderView.layout(0, y, headerWidth, this.headerHeight + y);
			}
			isHeaderVisible = true;
			break;
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (isHeaderVisible) {
				// Drawn after the rows so it covers them.
				drawChild(canvas, pinnedHeaderView, getDrawingTime());
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (pinnedHeaderView != null) {
			pinnedHeaderView.layout(0, 0, headerWidth, headerHeight);
			final int position = getFirstVisiblePosition();
			updatePinnedHeader(position);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (pinnedHeaderView != null) {
			measureChild(pinnedHeaderView, widthMeasureSpec, heightMeasureSpec);
			headerWidth = pinnedHeaderView.getMeasuredWidth();
			headerHeight = pinnedHeaderView.getMeasuredHeight();
		}
	}

	
	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// The adapter must implement ItemViewProvider, or this cast throws ClassCastException.
		pinnedAdapter=(ItemViewProvider)adapter;
	}

	/**
	 * 设置固定组头的View
	 * 
	 * @param v
	 *            摁住固定显示的view
	 */
	public void setPinnedHeaderView(View v) {
		pinnedHeaderView = v;
		if (pinnedHeaderView != null) {
			setFadingEdgeLength(0);
		}
		// Triggers onMeasure and onLayout so the new header is sized and placed.
		requestLayout();
	}
}
