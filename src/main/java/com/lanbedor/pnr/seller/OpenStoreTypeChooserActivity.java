/*
 * Offers six store types in a grid. Each MenuItem gets a title string, a color, a hint, an icon
 * and the same cardClickAction runnable. The ServiceItemAdapter renders the items, and taps go to
 * StoreTypeItemClickListener together with that adapter. The intent extras fromSeller, user_name
 * and mobile_phone are kept in package-private fields so those helper classes can read them from
 * the activity.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.mobsite.BaseActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.model.MenuItem;
import com.lanbedor.pnr.seller.adapter.ServiceItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class OpenStoreTypeChooserActivity extends BaseActivity {
	private GridView gridService;
	boolean fromSeller;
	String userName;
	String mobilePhone;
	int count;
	/**
	 * Built during field initialization, before onCreate has read the extras, and shared by all
	 * six grid items.
	 */
	private Runnable cardClickAction = new StoreTypeLauncher(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_open_store_type_chooser);
		this.initHeaderBar(R.layout.activity_open_store_type_chooser);
		
		Intent it = this.getIntent();
		if(null!=it){
			this.fromSeller = it.getBooleanExtra("fromSeller",false);
			userName = it.getStringExtra("user_name");
			mobilePhone = it.getStringExtra("mobile_phone");
		}
		
		this.gridService = (GridView) this.findViewById(R.id.grid_service);
		List<MenuItem> list = new ArrayList<MenuItem>();

		// The order of these adds fixes each type's grid position, 0 to 5.
		list.add(MenuItem.create(getString(R.string.seller_original_seller), "#5a9f0d", getString(R.string.seller_original_seller_hint), R.drawable.ic_original_seller, cardClickAction));
		list.add(MenuItem.create(getString(R.string.seller_wholesale_seller), "#a4823a", getString(R.string.seller_wholesale_seller_hint), R.drawable.ic_wholesale_seller, cardClickAction));
		list.add(MenuItem.create(getString(R.string.seller_retailing_seller), "#cd1e1e", getString(R.string.seller_retailing_seller_hint), R.drawable.ic_retailing_seller, cardClickAction));
		list.add(MenuItem.create(getString(R.string.seller_farmer_seller), "#6a6a6a", getString(R.string.seller_farmer_seller_hint), R.drawable.ic_farmer_seller, cardClickAction));
		list.add(MenuItem.create(getString(R.string.seller_purchasing_seller), "#236899", getString(R.string.seller_purchasing_seller_hint), R.drawable.ic_purchasing_seller, cardClickAction));
		list.add(MenuItem.create(getString(R.string.seller_logistics_seller), "#ef9700", getString(R.string.seller_logistics_seller_hint), R.drawable.ic_logistics_seller, cardClickAction));
		ServiceItemAdapter adapter = new ServiceItemAdapter(this, list);
		gridService.setAdapter(adapter);
		gridService.setFocusable(false);
		gridService.setOnItemClickListener(new StoreTypeItemClickListener(this, adapter));
	}
}
