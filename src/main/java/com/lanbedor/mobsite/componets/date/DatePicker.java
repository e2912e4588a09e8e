/*
 * Subclass of the platform DatePicker that adds only the constructor taking layout attributes.
 */
package com.lanbedor.mobsite.componets.date;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 日期选择控件（月份从 0 开始）
 */
public class DatePicker extends android.widget.DatePicker {

	public DatePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
