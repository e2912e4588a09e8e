/*
 * Forwards pinch steps from a ScaleGestureDetector to its owner's listener, which is read at each
 * step, so a listener set later is still used.
 */
package com.lanbedor.mobsite.widget.internal.imagecrop.photoview.gestures;

import android.view.ScaleGestureDetector;

final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

	ScaleListener(ScaleDragTouchDetector owner) {
		this.owner = owner;
	}

	final ScaleDragTouchDetector owner;

	@Override
	public final boolean onScale(ScaleGestureDetector detector) {
		final float scaleFactor = detector.getScaleFactor();
		// A NaN or infinite factor is skipped; returning false makes the detector keep
		// accumulating span until a step is accepted.
		if ((Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)))
			return false;
		owner.listener.onScale(scaleFactor,
				detector.getFocusX(), detector.getFocusY());
		return true;
	}

	@Override
	public final boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public final void onScaleEnd(ScaleGestureDetector detector) {
	}

}
