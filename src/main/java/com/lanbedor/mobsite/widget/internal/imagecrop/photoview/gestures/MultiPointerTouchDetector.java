/*
 * Extends the single-pointer detector so drags follow one tracked pointer among several. Before
 * each event reaches the base class, it updates the tracked pointer id. When the tracked finger
 * lifts, it hands that role to a remaining finger. It then converts the id to this event's pointer
 * index, which getActiveX and getActiveY read.
 */
package com.lanbedor.mobsite.widget.internal.imagecrop.photoview.gestures;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;

/** 多指触控识别器 */
@TargetApi(Build.VERSION_CODES.ECLAIR)
public class MultiPointerTouchDetector extends DefaultTouchDetector {

	private static final int INVALID_POINTER_ID = -1;

	private int activePointerId = INVALID_POINTER_ID;
	private int activePointerIndex = 0;

	public MultiPointerTouchDetector(Context context) {
		super(context);
	}

	@Override
	final float getActiveX(MotionEvent ev) {
		// If the indexed read throws, for example because findPointerIndex returned -1, the first
		// pointer's coordinate is used instead.
		try {
			return ev.getX(activePointerIndex);
		} catch (Exception e) {
			return ev.getX();
		}
	}

	@Override
	final float getActiveY(MotionEvent ev) {
		try {
			return ev.getY(activePointerIndex);
		} catch (Exception e) {
			return ev.getY();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Process the event...
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			activePointerId = ev.getPointerId(0);
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			activePointerId = INVALID_POINTER_ID;
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// Ignore deprecation, ACTION_POINTER_ID_MASK and
			// ACTION_POINTER_ID_SHIFT has same value and are deprecated
			final int action = ev.getAction();
			final int sdkInt = Build.VERSION.SDK_INT;
			final int pointerIndex = (action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
			final int pointerId = ev.getPointerId(pointerIndex);
			if (pointerId == activePointerId) {
				// This was our active pointer going up. Choose a new
				// active pointer and adjust accordingly.
				final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
				activePointerId = ev.getPointerId(newPointerIndex);
				// Resetting the last position to the new pointer keeps the next move delta from
				// jumping by the distance between the two fingers.
				lastX = ev.getX(newPointerIndex);
				lastY = ev.getY(newPointerIndex);
			}
			break;
		}

		// Must run before super.onTouchEvent so the base class reads the tracked pointer. After UP
		// or CANCEL the id is invalid, so pointer id 0 is looked up.
		activePointerIndex = ev.findPointerIndex(activePointerId != INVALID_POINTER_ID ? activePointerId : 0);
		return super.onTouchEvent(ev);
	}
}
