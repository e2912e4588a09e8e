/*
 * Grid view that lays out every row at full height: before the normal measure runs, the parent's
 * height spec is replaced by a very large AT_MOST bound.
 */
package com.lanbedor.pnr.seller.componets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 一个完全展开的GridView
 */
public class DynamicGridView extends GridView{ 

	public DynamicGridView(Context context, AttributeSet attrs, int defStyle) { 
		super(context, attrs, defStyle); 
	} 

	public DynamicGridView(Context context, AttributeSet attrs) { 
		super(context, attrs); 
	} 

	public DynamicGridView(Context context) { 
		super(context); 
	} 

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { 
		// Shifting right by 2 keeps the size within the 30 bits a MeasureSpec leaves for size,
		// since the top two bits hold the mode.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST); 
		super.onMeasure(widthMeasureSpec, expandSpec); 
	} 
}
