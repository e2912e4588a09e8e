/*
 * Two styleable groups are read at construction: placeholder and error image ids go straight to
 * Volley's setters, and the in-animation id is kept for setImageBitmap. Each URL passes through
 * HostSetting.resolve before the loader sees it. Each non-null bitmap that arrives then plays that
 * animation.
 */
package com.lanbedor.sdk.common.volleyext.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.lanbedor.sdk.common.util.HostSetting;
import com.lanbedor.sdk.pay.Styleable;

/**
 * Volley's NetworkImageView whose placeholder and error images can be given in the layout
 * (default_image, error_image), and which plays in_animation when a loaded picture arrives.
 */
public class AnimateNetworkImageView extends NetworkImageView {

    private int inAnimation;

    public AnimateNetworkImageView(Context context) {
        this(context, null);
    }

    public AnimateNetworkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimateNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Each TypedArray is recycled before the variable is reused for the second group; reading
        // from a recycled array is not allowed.
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.AnimateNetworkImageView, defStyle, 0);
        // getResourceId answers 0 when the layout leaves the attribute out, so no placeholder or
        // error image is set.
        setDefaultImageResId(a.getResourceId(Styleable.AnimateNetworkImageView_default_image, 0));
        setErrorImageResId(a.getResourceId(Styleable.AnimateNetworkImageView_error_image, 0));
        a.recycle();
        a = context.obtainStyledAttributes(attrs, Styleable.AnimateImageView, defStyle, 0);
        // 0 here means no animation; setImageBitmap checks for it and then only shows the bitmap.
        inAnimation = a.getResourceId(Styleable.AnimateImageView_in_animation, 0);
        a.recycle();
    }

    @Override
    public void setImageUrl(String url, ImageLoader imageLoader) {
        // The resolved URL is what Volley's loader requests and caches under, so callers may pass
        // the form HostSetting accepts.
        super.setImageUrl(HostSetting.resolve(url), imageLoader);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // A null bitmap only clears the view, so no animation starts for it.
        if (bm != null && inAnimation != 0) {
            startAnimation(AnimationUtils.loadAnimation(getContext(), inAnimation));
        }
    }
}
