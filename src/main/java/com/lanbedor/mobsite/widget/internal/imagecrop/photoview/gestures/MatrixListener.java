/*
 * Receives drag deltas, a fling start point with its velocity, and pinch scale with its focus
 * point from the touch detectors.
 */
package com.lanbedor.mobsite.widget.internal.imagecrop.photoview.gestures;

public interface MatrixListener {
	/** 移动中 */
	void onDrag(float dx, float dy);

	/** 快速移动 */
	void onFling(float startX, float startY, float velocityX, float velocityY);

	void onScale(float scaleFactor, float focusX, float focusY);
}
