/*
 * Layout that is always square: it takes the width it would be given, then measures itself and its
 * children with an exact spec of that width for both dimensions.
 */
package com.lanbedor.pnr.seller.componets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 宽和高相等的layout布局
 */
public class SquareLayout extends LinearLayout {

	public SquareLayout(Context context) {
		super(context);
	}

	public SquareLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
			
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// A minimum of 0 gives the spec size for AT_MOST or EXACTLY, and 0 for UNSPECIFIED.
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),getDefaultSize(0, heightMeasureSpec));
		
		//强制宽度和高度相同
		int childWidthSize = getMeasuredWidth();
		int childHeightSize = getMeasuredHeight();
		//高度和宽度一样
		heightMeasureSpec = widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
		// Both specs become EXACTLY the measured width, so a 300 px width yields 300x300 whatever
		// the parent asked for the height.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);	
	}

}
