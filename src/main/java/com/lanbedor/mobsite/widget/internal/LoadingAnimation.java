/*
 * Drawable that draws a 270-degree arc and turns it by posting itself as a Runnable. start
 * schedules the first frame. Each run advances the angle, invalidates the drawable and its parent
 * view, and schedules the next frame while running is true. stop clears the flag and removes any
 * pending frame.
 */
package com.lanbedor.mobsite.widget.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;

/**
 * Spinning arc drawable shown while something loads. The view it belongs to is redrawn every
 * frame while it runs.
 */
public class LoadingAnimation extends Drawable implements Animatable, Runnable {

	/**
	 * About 16 ms between frames, which is roughly 60 frames a second.
	 */
	private static final long FRAME_DELAY = 16;

	private final View parent;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final RectF bounds = new RectF();

	private boolean running;

	private float angle;

	public LoadingAnimation(Context context, View parent) {
		this.parent = parent;
	}

	/** Sets up the arc's paint. */
	public void init() {
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4);
		paint.setColor(0xff23ac38);
	}

	@Override
	public void draw(Canvas canvas) {
		bounds.set(getBounds());
		// Insetting by the full stroke width keeps the stroke, which is centred on the arc's path,
		// inside the drawable's bounds.
		bounds.inset(paint.getStrokeWidth(), paint.getStrokeWidth());
		// A 270-degree sweep leaves a 90-degree gap, and starting it at angle makes the gap move.
		canvas.drawArc(bounds, angle, 270, false, paint);
	}

	@Override
	public void run() {
		// Adding 10 degrees per frame gives a full turn every 36 frames, about 576 ms at 16 ms
		// each, and the modulo keeps angle within 0..359.
		angle = (angle + 10) % 360;
		invalidateSelf();
		if (parent != null) {
			// The parent is invalidated as well, so the view that hosts the drawable redraws even
			// if it is not the drawable's callback.
			parent.invalidate();
		}
		if (running) {
			// The next frame is scheduled only while running, so a stop between frames ends the
			// loop.
			scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_DELAY);
		}
	}

	@Override
	public void start() {
		// The running guard prevents a second start from queuing a second frame chain, which would
		// double the speed.
		if (!running) {
			running = true;
			// scheduleSelf goes through the drawable's Callback, so frames only run once the
			// drawable is attached to a view.
			scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_DELAY);
		}
	}

	@Override
	public void stop() {
		running = false;
		unscheduleSelf(this);
	}

	@Override
	public boolean isRunning() {
		return running;
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
		invalidateSelf();
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
		invalidateSelf();
	}

	@Override
	public int getOpacity() {
		// TRANSLUCENT because the arc covers only part of its bounds and may take an alpha.
		return PixelFormat.TRANSLUCENT;
	}
}
