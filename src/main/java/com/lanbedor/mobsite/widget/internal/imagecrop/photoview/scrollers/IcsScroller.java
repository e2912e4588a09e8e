/*
 * Fling scroller backed by OverScroller whose computeScrollOffset advances the scroller once per
 * call, without the extra first step the parent takes after a fling.
 */
package com.lanbedor.mobsite.widget.internal.imagecrop.photoview.scrollers;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public final class IcsScroller extends OverScrollerAdapter {

	public IcsScroller(Context context) {
		super(context);
	}

	@Override
	public final boolean computeScrollOffset() {
		return scroller.computeScrollOffset();
	}
}
