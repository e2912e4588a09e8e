/*
 * On a store-type tap, stores a seller-type code in activity.count based on the list position,
 * then runs the tapped item's action. Positions 0 to 5 map to 2, 1, 4, 3, 5 and 6, so position 2
 * gives 4. Any other position keeps its own number.
 */
package com.lanbedor.pnr.seller;

import android.view.View;
import android.widget.AdapterView;

import com.lanbedor.mobsite.adapter.model.MenuItem;
import com.lanbedor.pnr.seller.adapter.ServiceItemAdapter;

/**
 * 店铺类型项点击处理
 */
final class StoreTypeItemClickListener implements AdapterView.OnItemClickListener {

	final OpenStoreTypeChooserActivity activity;
	
	final ServiceItemAdapter adapter;
	
	StoreTypeItemClickListener(OpenStoreTypeChooserActivity activity, ServiceItemAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		activity.count = position;
		switch (position) {
		
			case 0 : {
				activity.count = 2;
			} break;
		
			case 1: {
				activity.count = 1;
			} break;
			
			case 2 : {
				activity.count = 4;
			} break;
			
			case 3 : {
				activity.count = 3;
			} break;
			
			case 4 : {
				activity.count = 5;
			} break;
			
			case 5 : {
				activity.count = 6;
			} break;
		}
		
		// count is set first, so an action that reads it, as StoreTypeLauncher does, sees the new
		// code.
		adapter.getItem(position).action.run();
	}
}
