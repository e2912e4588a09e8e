/*
 * Closes the search popup and passes two things to SearchActivity.setFilter: the tapped row's
 * text, read from its goods_pop_item_tv view, and the row's position.
 */
package com.lanbedor.mobsite.util;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;

/**
 * 商品列表Popup窗口的item选中事件回调
 */
public final class SearchItemClickListener implements AdapterView.OnItemClickListener {

	final SearchPopupHolder holder;

	public SearchItemClickListener(SearchPopupHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long idx) {
		holder.popupWindow.dismiss();
		// Every row layout must contain this view, or findViewById returns null and getText
		// throws.
		TextView goodsTypeText = (TextView) view
				.findViewById(R.id.goods_pop_item_tv);
		holder.activity.setFilter(goodsTypeText.getText()
				.toString(), position);
	}

}
