/*
 * Implements FlingScroller on a plain Scroller, delegating each call directly; flings stop at the
 * bounds because no over-scroll distance is passed on.
 */
package com.lanbedor.mobsite.widget.internal.imagecrop.photoview.scrollers;

import android.content.Context;
import android.widget.Scroller;

public final class ScrollerAdapter extends FlingScroller {

	private final Scroller scroller;

	public ScrollerAdapter(Context context) {
		scroller = new Scroller(context);
	}

	@Override
	public final boolean computeScrollOffset() {
		// Returns true while the animation is still running, after updating the position read by
		// getCurrentX and getCurrentY.
		return scroller.computeScrollOffset();
	}

	/**
	 * Scroller has no over-scroll, so overX and overY are not used.
	 */
	@Override
	public final void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX,
			int minY, int maxY, int overX, int overY) {
		scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
	}

	@Override
	public final void forceFinished() {
		// Passing true stops the animation where it is.
		scroller.forceFinished(true);
	}

	@Override
	public final boolean isFinished() {
		return scroller.isFinished();
	}

	@Override
	public final int getCurrentX() {
		return scroller.getCurrX();
	}

	@Override
	public final int getCurrentY() {
		return scroller.getCurrY();
	}
}
