/*
 * Hosts either a purchase-order detail fragment or a refund detail fragment in one container,
 * chosen by which id the launching intent carries. An order id other than -1 selects the order
 * view. Otherwise the refund view is shown and receives the refund id, which may itself be -1 when
 * the intent lacks it.
 */
package com.lanbedor.mobsite;

import android.os.Bundle;

public class HelpPurchaseOrderDetailActivity extends BaseActivity {

	private com.lanbedor.mobsite.fragments.HelpPurchaseOrderDetailFragment orderDetailFragment;
	private com.lanbedor.mobsite.fragments.HelpPurchaseDrawbackDetailFragment drawbackDetailFragment;
	
	/**
	 * getLongExtra's default of -1 marks an id the intent did not supply; both ids are read on
	 * every launch.
	 */
	private Long orderId;
	private Long drawbackId;
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help_purchase_orderdetail);
		initHeaderBar(R.layout.activity_help_purchase_orderdetail);

		orderId = getIntent().getLongExtra("ek_orderid", -1);
		drawbackId = getIntent().getLongExtra("drawback_id", -1);
		// orderId is unboxed here, so it is compared as a number with -1.
		if (orderId != -1) {
			setHeaderBarTitle("代购订单详情");
			// After recreation the fragment manager has put the detail back already.
			orderDetailFragment = (com.lanbedor.mobsite.fragments.HelpPurchaseOrderDetailFragment) getSupportFragmentManager().findFragmentById(R.id.help_purchase_layout);
			if (orderDetailFragment == null) {
				orderDetailFragment = new com.lanbedor.mobsite.fragments.HelpPurchaseOrderDetailFragment();
				Bundle bundle = new Bundle();
				bundle.putLong("ek_orderid", orderId);
				orderDetailFragment.setArguments(bundle);
				// The id travels in the fragment's arguments bundle, which the fragment manager
				// keeps when the activity is recreated.
				getSupportFragmentManager().beginTransaction().add(R.id.help_purchase_layout, orderDetailFragment).commit();
			}
		} else {
			setHeaderBarTitle("代购退款单详情");
			// As in the order branch, a fragment already in the container is reused instead of
			// adding a second one.
			drawbackDetailFragment = (com.lanbedor.mobsite.fragments.HelpPurchaseDrawbackDetailFragment) getSupportFragmentManager().findFragmentById(R.id.help_purchase_layout);
			if (drawbackDetailFragment == null) {
				drawbackDetailFragment = new com.lanbedor.mobsite.fragments.HelpPurchaseDrawbackDetailFragment();
				Bundle bundle = new Bundle();
				bundle.putLong("drawback_id", drawbackId);
				drawbackDetailFragment.setArguments(bundle);
				getSupportFragmentManager().beginTransaction().add(R.id.help_purchase_layout, drawbackDetailFragment).commit();
			}
		}
	}

}
