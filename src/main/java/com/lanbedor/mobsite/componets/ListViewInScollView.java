/*
 * A ListView that asks to be as tall as all its rows, so a parent scroll container shows every row
 * instead of a clipped height.
 */
package com.lanbedor.mobsite.componets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ListViewInScollView extends ListView {

	public ListViewInScollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ListViewInScollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ListViewInScollView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	       // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, since its top two
	       // bits hold the mode.
	       int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
		  MeasureSpec.AT_MOST);
		   //强制规定大小
	     super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
