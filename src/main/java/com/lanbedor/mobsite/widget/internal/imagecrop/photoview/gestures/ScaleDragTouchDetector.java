/*
 * Adds pinch scaling to the multi-pointer drag detector. Every event goes first to a
 * ScaleGestureDetector, whose ScaleListener forwards scale steps, and then to the drag and fling
 * handling. isScaling reports whether a pinch is in progress.
 */
package com.lanbedor.mobsite.widget.internal.imagecrop.photoview.gestures;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/** 单指触控和缩放识别器 */
@TargetApi(Build.VERSION_CODES.FROYO)
public final class ScaleDragTouchDetector extends MultiPointerTouchDetector {

	protected final ScaleGestureDetector scaleDetector;

	public ScaleDragTouchDetector(Context context) {
		super(context);
		scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
	}

	@Override
	public final boolean isScaling() {
		return scaleDetector.isInProgress();
	}

	@Override
	public final boolean onTouchEvent(MotionEvent ev) {
		scaleDetector.onTouchEvent(ev);
		return super.onTouchEvent(ev);

	}
}
