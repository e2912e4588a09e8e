/*
 * On every draw it paints a 2-pixel white mark where the minimum time ends. While recording it
 * also paints a green bar from the left, whose width is the elapsed share of totalTime. The bar
 * animates by scheduling another redraw 50 ms later until it is full.
 */
package com.lanbedor.pnr.seller.componets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Recording progress bar: state 1 starts filling the bar over the total time, state 2 empties it.
 * A mark shows where the minimum recording time ends.
 */
public class ProgressView extends View {

	static final int STATE_RECORDING = 1;
	static final int STATE_IDLE = 2;

	private final Paint paint = new Paint();
	/**
	 * Defaults to 10000 ms. onDraw divides by it, so it needs to be positive.
	 */
	private int totalTime = 10000;
	private int minTime;
	private int state = STATE_IDLE;
	private long startTime;

	public ProgressView(Context context) {
		super(context);
	}

	public ProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTotalTime(int totalTime) {
		this.totalTime = totalTime;
	}

	public void setMinTime(int minTime) {
		this.minTime = minTime;
	}

	public void setCurrentState(int state) {
		this.state = state;
		if (state == STATE_RECORDING) {
			// Only entering the recording state resets the start time. The clock used is uptime,
			// so wall-clock changes do not move the bar.
			startTime = SystemClock.uptimeMillis();
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		int height = getHeight();
		paint.setColor(Color.WHITE);
		// For example, width 500, minTime 3000 and totalTime 10000 put the mark at x = 150.
		float minX = width * (float) minTime / totalTime;
		canvas.drawRect(minX, 0, minX + 2, height, paint);
		if (state != STATE_RECORDING) {
			return;
		}
		// Clamped so the bar stops at full width. With 4000 ms elapsed of 10000 on a width of 500,
		// the bar reaches 200.
		long elapsed = Math.min(SystemClock.uptimeMillis() - startTime, totalTime);
		paint.setColor(Color.GREEN);
		canvas.drawRect(0, 0, width * (float) elapsed / totalTime, height, paint);
		// Redraws stop once the bar is full. They also stop after leaving the recording state,
		// because the early return skips this line.
		if (elapsed < totalTime) {
			postInvalidateDelayed(50);
		}
	}
}
