/*
 * Gives MaskedImageView a mask bitmap of the view's current size holding a filled black oval; a
 * square view yields a circle.
 */
package com.lanbedor.pnr.seller.componets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * 圆形图片: the image cut to the oval that fills the view.
 */
public class CircularImage extends MaskedImageView {

	public CircularImage(Context context) {
		super(context);
	}

	public CircularImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircularImage(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public Bitmap createMask() {
		// Size is read at call time, so this must run after layout; Bitmap.createBitmap throws
		// IllegalArgumentException for a zero width or height.
		int width = getWidth();
		int height = getHeight();
		Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(mask);
		// Anti-aliasing gives the oval's edge partly transparent pixels instead of a jagged step.
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.BLACK);
		canvas.drawOval(new RectF(0, 0, width, height), paint);
		return mask;
	}
}
