/*
 * Turns a stream of touch events into drag and fling callbacks on a MatrixListener. ACTION_DOWN
 * records the start point and obtains a VelocityTracker. ACTION_MOVE reports deltas once the
 * movement passes the touch slop. ACTION_UP measures velocity after a drag and may report a fling,
 * and both UP and CANCEL recycle the tracker. Subclasses override getActiveX and getActiveY to
 * choose which pointer is read, and the listener must be set before moves or releases arrive.
 */
package com.lanbedor.mobsite.widget.internal.imagecrop.photoview.gestures;

import android.content.Context;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/** 默认的手势识别器 */
public class DefaultTouchDetector implements TouchDetector {

	private VelocityTracker velocityTracker;

	private boolean isDragging;

	protected MatrixListener listener;

	/**
	 * Minimum fling speed in pixels per second, scaled for screen density; compared against
	 * velocities computed over 1000 ms.
	 */
	final float minFlingVelocity;

	final float touchSlop;

	/**
	 * Last reported position. It stays at the down point until dragging starts, so the slop test
	 * measures the total distance from the press.
	 */
	float lastX;
	float lastY;

	public DefaultTouchDetector(Context context) {
		final ViewConfiguration configuration = ViewConfiguration
				.get(context);
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		touchSlop = configuration.getScaledTouchSlop();
	}

	float getActiveX(MotionEvent ev) {
		return ev.getX();
	}

	@Override
	public final void setListener(MatrixListener l) {
		this.listener = l;
	}

	@Override
	public boolean isScaling() {
		return false;
	}

	float getActiveY(MotionEvent ev) {
		return ev.getY();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			velocityTracker = VelocityTracker.obtain();
			if (null != velocityTracker) {
				velocityTracker.addMovement(ev);
			}
			lastX = getActiveX(ev);
			lastY = getActiveY(ev);
			isDragging = false;
			break;
		case MotionEvent.ACTION_MOVE: {
			final float x = getActiveX(ev);
			final float y = getActiveY(ev);
			final float dx = x - lastX, dy = y - lastY;
			if (!isDragging) {
				// Example: dx=3 and dy=4 give a distance of 5; with a slop of 8 no drag starts,
				// and the next move is measured from the same origin again.
				isDragging = FloatMath.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
			}
			if (isDragging) {
				listener.onDrag(dx, dy);
				lastX = x;
				lastY = y;
				if (null != velocityTracker)
					velocityTracker.addMovement(ev);
			}
			break;
		}
		case MotionEvent.ACTION_CANCEL:
			if (null != velocityTracker) {
				velocityTracker.recycle();
				velocityTracker = null;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (isDragging && null != velocityTracker) {
				lastX = getActiveX(ev);
				lastY = getActiveY(ev);
				velocityTracker.addMovement(ev);
				// Units of 1000 give pixels per second, matching minFlingVelocity. The larger
				// absolute component decides the fling, and both components are negated, so a
				// rightward release at 800 reports -800.
				velocityTracker.computeCurrentVelocity(1000);
				final float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();
				if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
					listener
							.onFling(lastX, lastY, -vX, -vY);
				}
				
			}
			if (null != velocityTracker) {
				velocityTracker.recycle();
				velocityTracker = null;
			}
			break;

		}
		return true;
	}
}
