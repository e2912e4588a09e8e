/*
 * Caches one goods row's checkbox, name, quantity layout, read-only and editable quantity fields,
 * and unit text. It also keeps the adapter passed to its constructor.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 商品多选视图
 */
final class PurchaseGoodsViewHolder {

	final PurchaseGoodsAdapter adapter;

	PurchaseGoodsViewHolder(PurchaseGoodsAdapter adapter) {
		this.adapter = adapter;
	}

	CheckBox checkBox;
	TextView goodsName;
	LinearLayout quantitiesLayout;
	TextView quantitiesText;
	EditText quantitiesEdit;
	TextView unitText;
}
