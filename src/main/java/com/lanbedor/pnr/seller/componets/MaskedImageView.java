/*
 * Draws its drawable clipped to a mask that subclasses supply through createMask. onDraw renders
 * the drawable into an offscreen ARGB bitmap the size of the view, applies the mask with DST_IN so
 * only pixels under the mask's opaque areas keep their alpha, and draws the result. The result is
 * held only through a WeakReference and rebuilt when it has been collected or recycled, when the
 * drawable instance changes or when the view size changes; the mask is kept strongly.
 */
package com.lanbedor.pnr.seller.componets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * 图片剪切的控件
 */
public abstract class MaskedImageView extends ImageView {
	
	/**
	 * DST_IN keeps the destination (the drawn drawable) and multiplies its alpha by the source
	 * (mask) alpha.
	 */
	private Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
	private WeakReference<Bitmap> cachedBitmap;
	private Drawable lastDrawable;
	private Bitmap maskBitmap;
	private Paint paint = new Paint();

    public MaskedImageView(Context context) {
        super(context);
        this.paint.setAntiAlias(true);
    }

    public MaskedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint.setAntiAlias(true);
    }

    public MaskedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.paint.setAntiAlias(true);
    }

    /**
     * 创建遮罩效果
     * 
     * @return mask bitmap
     */
    public abstract Bitmap createMask();

    @Override
    protected void onDraw(Canvas canvas) {
        boolean noBitmap = this.cachedBitmap == null;
        Bitmap bitmap = noBitmap ? null : this.cachedBitmap.get();
        Drawable newDrawable = getDrawable();
        // cache doesn't exist, or Bitmap has been gc, or view's Drawable or size changed, recalculate
        if (bitmap == null || bitmap.isRecycled() || this.lastDrawable != newDrawable
                || bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight()) {
        	this.lastDrawable = newDrawable;
        	bitmap = null;
        	this.cachedBitmap = null;
        	
            if (newDrawable != null) {
                int width = getWidth();
                int height = getHeight();
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas tempCanvas = new Canvas(bitmap);
                
                int drawableWidth = newDrawable.getIntrinsicWidth();
                int drawableHeight = newDrawable.getIntrinsicHeight();
                
                // The scale makes the drawable's shorter side equal to the view width: a
                // 200-pixel-wide view and a 400x800 drawable give scale 0.5 and bounds of 200x400,
                // and whatever falls past the bitmap's height is cut off.
                float scale = width * 1.0f / Math.min(drawableWidth, drawableHeight);
                newDrawable.setBounds(0, 0, (int)(drawableWidth * scale), (int)(drawableHeight * scale));
                newDrawable.draw(tempCanvas);
                
                // The mask is built once per view size and reused. It is drawn unscaled at 0,0, so it
                // should match the view's size.
                if (this.maskBitmap == null || this.maskBitmap.isRecycled()
                        || this.maskBitmap.getWidth() != width || this.maskBitmap.getHeight() != height) {
                	this.maskBitmap = createMask();
                }

                // The paint is reset because it is shared with the final draw; filtering is off so
                // the mask is applied pixel for pixel.
                this.paint.reset();
                this.paint.setFilterBitmap(false);
                this.paint.setXfermode(this.xfermode);
                tempCanvas.drawBitmap(this.maskBitmap, 0.0f, 0.0f, this.paint);
                this.paint.setXfermode(null);

                this.cachedBitmap = new WeakReference<Bitmap>(bitmap);
            }
        }
        if (bitmap != null) {
            // The xfermode is cleared again so the cached result is drawn normally onto the view's
            // canvas.
            this.paint.setXfermode(null);
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, this.paint);
        }
    }
}
