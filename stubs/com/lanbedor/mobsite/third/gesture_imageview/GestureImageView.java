// Stand-in for the vendored GestureImageView (pinch-zoom image viewer): shows its bitmap scaled to
// fit the view; setImageBitmap and setRotation are the ImageView ones.
package com.lanbedor.mobsite.third.gesture_imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GestureImageView extends ImageView {

    public GestureImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
