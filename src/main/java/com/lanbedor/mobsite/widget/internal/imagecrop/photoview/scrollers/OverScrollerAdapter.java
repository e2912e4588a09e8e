/*
 * Implements FlingScroller by delegating each call to an OverScroller, which can pass the bounds
 * by the over distances and spring back.
 */
package com.lanbedor.mobsite.widget.internal.imagecrop.photoview.scrollers;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class OverScrollerAdapter extends FlingScroller {

	protected final OverScroller scroller;
	/**
	 * Set by fling. The next computeScrollOffset then steps the scroller once and discards that
	 * result before taking the step it returns, and clears the flag.
	 */
	private boolean pendingRestart = false;

	public OverScrollerAdapter(Context context) {
		scroller = new OverScroller(context);
	}

	@Override
	public boolean computeScrollOffset() {
		if (pendingRestart) {
			scroller.computeScrollOffset();
			pendingRestart = false;
		}

		return scroller.computeScrollOffset();
	}

	@Override
	public final void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX,
			int minY, int maxY, int overX, int overY) {
		scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
		pendingRestart = true;
	}

	@Override
	public final void forceFinished() {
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
