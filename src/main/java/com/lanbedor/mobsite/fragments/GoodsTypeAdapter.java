/*
 * Shows the fragment's goodsTypes list directly, so count and rows follow that list as
 * GoodsTypeListHandler changes it and calls notifyDataSetChanged. Each row shows the type name.
 * The row whose goodsTypeId equals the fragment's selectedType id gets green text and a visible
 * check image; all other rows get black text and a hidden check.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.GoodsType;

final class GoodsTypeAdapter extends BaseAdapter {
	final FreightGoodsTypeFragment fragment;

	GoodsTypeAdapter(FreightGoodsTypeFragment freightGoodsTypeFragment) {
		fragment = freightGoodsTypeFragment;
	}

	@Override
	public int getCount() {
		return fragment.goodsTypes.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.goodsTypes.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The list position doubles as the row id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = View.inflate(fragment.getActivity(), R.layout.item_freight_type_choose, null);
		TextView titleText = (TextView) view.findViewById(R.id.title);
		ImageView choseImage = (ImageView) view.findViewById(R.id.chose);
		
		GoodsType type = fragment.goodsTypes.get(position);
		titleText.setText(type.getGoodsTypename());
		
		// A match needs a selection and a non-null id on this row, so a type without an id is
		// never marked. INVISIBLE keeps the check image's space, so titles line up in every row.
		if ((fragment.selectedType != null) && (type.getGoodsTypeId() != null)
				&& (type.getGoodsTypeId().equals(fragment.selectedType.getGoodsTypeId()))) {
			titleText.setTextColor(fragment.getResources().getColor(R.color.btn_green));
			choseImage.setVisibility(View.VISIBLE);
		}else {
			titleText.setTextColor(fragment.getResources().getColor(R.color.black));
			choseImage.setVisibility(View.INVISIBLE);
		}
		
		return view;
	}
}
