/*
 * Plain holder for one list row: adapters fill these public arrays and read the views back by
 * index.
 */
package com.lanbedor.mobsite.util;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 列表行的通用 ViewHolder：各适配器按需创建数组并按下标存放控件
 */
public class ViewHolder {

	public View rootView;

	public TextView[] textViews;

	public ImageView[] imageViews;

	public CheckBox[] checkBoxes;
}
