/*
 * Shared state for a paged image view: the adapters read context, and the change listener reads
 * pageText and pageCount. Both must be set before the first page selection.
 */
package com.lanbedor.mobsite.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

/**
 *<p><b>功能描述：</b>翻页控件的持有者</p>
 */
public final class PagerHolder {

	public Context context	;
	public TextView pageText;
	public int pageCount ;
	public ViewPager.OnPageChangeListener pageChangeListener  = new PagerPageChangeListener(this);
	
	public ViewPager pager;
	
	public PagerHolder(Context context) {
		this.context = context;
	}
}
