/*
 * Platform TimePicker that switches to 24-hour display as soon as it is constructed.
 */
package com.lanbedor.mobsite.componets.date;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 时间选择控件，24 小时制
 */
public class TimePicker extends android.widget.TimePicker {

	public TimePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setIs24HourView(true);
	}
}
