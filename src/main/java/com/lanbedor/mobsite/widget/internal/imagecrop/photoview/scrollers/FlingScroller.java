package com.lanbedor.mobsite.widget.internal.imagecrop.photoview.scrollers;

/**
 * Common wrapper over the platform scrollers used for flings.
 */
public abstract class FlingScroller {

	public FlingScroller() {
	}

	public abstract boolean computeScrollOffset();

	public abstract void forceFinished();

	public abstract boolean isFinished();

	public abstract int getCurrentX();

	public abstract int getCurrentY();
}
