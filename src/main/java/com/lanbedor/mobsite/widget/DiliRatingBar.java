/*
 * A RatingBar that keeps a listener of its own installed: a MinRatingGuard while no listener is
 * set, or a ChainedRatingListener that wraps the caller's listener.
 */
package com.lanbedor.mobsite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class DiliRatingBar extends RatingBar {
    
    public DiliRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        installListener();
    }

    public DiliRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        installListener();
    }

    private void installListener() {
        // Calls super directly so the override below does not wrap the guard inside a
        // ChainedRatingListener.
        super.setOnRatingBarChangeListener(new MinRatingGuard(this));
    }
    
    @Override
    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        if (listener == null) {
            // restore the default listener
            installListener();
        }
        else {
            // wrap the given listener
            super.setOnRatingBarChangeListener(new ChainedRatingListener(this, listener));
        }
    }

}
