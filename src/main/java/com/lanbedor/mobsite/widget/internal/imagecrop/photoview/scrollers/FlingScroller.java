package com.lanbedor.mobsite.widget.internal.imagecrop.photoview.scrollers;

/**
 * Common wrapper over the platform scrollers used for flings.
 */
public abstract class FlingScroller {

	public FlingScroller() {
	}

	public abstract boolean computeScrollOffset();

	/**
	 * Starts a fling from the start point at the given velocity, kept within the bounds (the over
	 * distances let an OverScroller pass them and spring back).
	 */
	public abstract void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX,
			int minY, int maxY, int overX, int overY);

	public abstract void forceFinished();

	public abstract boolean isFinished();

	public abstract int getCurrentX();

	public abstract int getCurrentY();
}
