/*
 * Lists purchase goods items in two modes switched by setEditMode. Edit mode shows a checkbox tied
 * to each item's selected flag and the quantity as plain text. Normal mode shows an editable
 * quantity and a unit field with a drop-down arrow that opens the unit chooser through
 * ChooseUnitListener. Rows are reused through PurchaseGoodsViewHolder, so each bind resets
 * visibility, listeners and drawables for the current mode. The items and activity fields are
 * inherited from ActivityBaseAdapter.
 */
package com.lanbedor.mobsite.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbedor.mobsite.PurchasingApplyActivity;
import com.lanbedor.mobsite.R;

import java.util.List;

/**
 * 求购品种及质量要求
 */
public final class PurchaseGoodsAdapter extends ActivityBaseAdapter<PurchasingApplyActivity.PurchaseGoodsInfo> {

	private boolean editMode = false;

	public PurchaseGoodsAdapter(Activity activity, List<PurchasingApplyActivity.PurchaseGoodsInfo> items) {
		super(activity);
		// The caller's list, not a copy; GoodsCheckListener writes selected flags straight onto
		// these objects.
		this.items = items;
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
		// Refreshing makes every visible row rebind in the new mode.
		this.notifyDataSetChanged();
	}

	InputFilter filter = new DecimalInputFilter(this);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PurchaseGoodsViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new PurchaseGoodsViewHolder(this);
			convertView = LayoutInflater.from(activity).inflate(R.layout.layout_purchase_goods_info, null);
			viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_check);
			viewHolder.goodsName = (TextView) convertView.findViewById(R.id.tv_goods_name);
			viewHolder.quantitiesLayout = (LinearLayout) convertView.findViewById(R.id.ll_quantities);
			viewHolder.quantitiesText = (TextView) convertView.findViewById(R.id.tv_quantities);
			viewHolder.quantitiesEdit = (EditText) convertView.findViewById(R.id.et_quantities);
			viewHolder.unitText = (TextView) convertView.findViewById(R.id.tv_unit);
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (PurchaseGoodsViewHolder) convertView.getTag();
		}
		PurchasingApplyActivity.PurchaseGoodsInfo purchaseInfo = items.get(position);
		if (editMode) {
			viewHolder.checkBox.setVisibility(View.VISIBLE);
			viewHolder.checkBox.setChecked(purchaseInfo.selected);
			// A new listener on each bind ties the checkbox to the item now shown in this row.
			viewHolder.checkBox.setOnCheckedChangeListener(new GoodsCheckListener(this, purchaseInfo));
			viewHolder.quantitiesLayout.setVisibility(View.GONE);
			viewHolder.quantitiesText.setVisibility(View.VISIBLE);
			viewHolder.quantitiesText.setText(String.valueOf(purchaseInfo.getBuyNum()));
			// Clearing the arrow, disabling the field and dropping the listener stops the unit
			// from being changed while items are being selected.
			viewHolder.unitText.setCompoundDrawables(null, null, null, null);
			viewHolder.unitText.setEnabled(false);
			viewHolder.unitText.setOnClickListener(null);
		}
		else {
			viewHolder.quantitiesEdit.setText(purchaseInfo.getBuyNum().toString());
			viewHolder.checkBox.setVisibility(View.GONE);
			viewHolder.quantitiesLayout.setVisibility(View.VISIBLE);
			viewHolder.quantitiesText.setVisibility(View.GONE);
			
			// setCompoundDrawables draws with the bounds it is given, so they are set from the
			// drawable's minimum size first.
			Drawable drawable = activity.getResources().getDrawable(R.drawable.arrow_down_3x);
	        if (drawable != null) {
	        	drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
	        }
			viewHolder.unitText.setCompoundDrawables(null, null, drawable, null);

			viewHolder.unitText.setEnabled(true);
			viewHolder.unitText.setOnClickListener(new ChooseUnitListener(this, purchaseInfo));
		}
		// Name and unit are set in both modes.
		viewHolder.goodsName.setText(purchaseInfo.getCategoryName());
		viewHolder.unitText.setText(purchaseInfo.getUnit());
		return convertView;
	}
}
