/*
 * Shows the user's orders as five swipeable pages, one per order state, with a row of five text
 * tabs above them. onCreate gives this activity to each tab click listener, the pager adapter, the
 * page listener and a global layout listener. The package-private fields can be read and changed
 * by such same-package classes. updateTabColors paints the tab at currentTab green and the others
 * grey. onResume asks the list for the current tab to reload.
 */
package com.lanbedor.mobsite;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradelio.mobsite.getway.domain.common.enums.OrderStateEnum;
import com.lanbedor.mobsite.fragments.MyOrderListFragment;

public class MyOrdersActivity extends BaseActivity {

	ViewPager viewPager;
	int currentTab;
	int lastSelectedTab;
	/**
	 * One order state per page, in tab order. ORDER_STATE_ALL is at index 0 and
	 * ORDER_STATE_NOT_PAY at index 1, through ORDER_STATE_FINISH at index 4. The length of 5 also
	 * sizes the map and the offscreen page limit.
	 */
	int[] orderStates = new int[] { OrderStateEnum.ORDER_STATE_ALL
			.getOrderState(), OrderStateEnum.ORDER_STATE_NOT_PAY
			.getOrderState(), OrderStateEnum.ORDER_STATE_WAIT_RECEIVE
			.getOrderState(), OrderStateEnum.ORDER_STATE_PICKUP.getOrderState(),
			OrderStateEnum.ORDER_STATE_FINISH.getOrderState() };
	/**
	 * onResume uses currentTab as the key here, so the key is a tab position from 0 to 4 rather
	 * than an order state value. An absent entry gives null.
	 */
	SparseArray<MyOrderListFragment> fragmentsByState = new SparseArray<MyOrderListFragment>(
			orderStates.length);
	ImageView selectedIndicator;
	float scrollOffset = 0;

	private TextView allOrderTab;
	private TextView waitPrepareOrderTab;
	private TextView preparingOrderTab;
	private TextView waitPickOrderTab;
	private TextView doneOrderTab;
	private OrdersPagerAdapter adapter;

	private int defaultTextColor = 0;
	private int selectedTextColor = 0;

	/**
	 * Exactly one tab is green when currentTab is in the range 0 to 4; any other value leaves all
	 * tabs in the default colour. It depends on the colours being loaded first, because both start
	 * as 0.
	 */
	final void updateTabColors() {
		allOrderTab.setTextColor(currentTab == 0 ? selectedTextColor
				: defaultTextColor);
		waitPrepareOrderTab.setTextColor(currentTab == 1 ? selectedTextColor
				: defaultTextColor);
		preparingOrderTab.setTextColor(currentTab == 2 ? selectedTextColor
				: defaultTextColor);
		waitPickOrderTab.setTextColor(currentTab == 3 ? selectedTextColor
				: defaultTextColor);
		doneOrderTab.setTextColor(currentTab == 4 ? selectedTextColor
				: defaultTextColor);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_myorders);
		initHeaderBar(R.layout.activity_myorders);

		allOrderTab = (TextView) findViewById(R.id.all_order);
		waitPrepareOrderTab = (TextView) findViewById(R.id.wait_praper_order);
		preparingOrderTab = (TextView) findViewById(R.id.prapering_order);
		waitPickOrderTab = (TextView) findViewById(R.id.wait_pick_order);
		doneOrderTab = (TextView) findViewById(R.id.done_order);

		allOrderTab.setOnClickListener(new OrdersTabClickListener(this, 0));
		waitPrepareOrderTab.setOnClickListener(new OrdersTabClickListener(this, 1));
		preparingOrderTab.setOnClickListener(new OrdersTabClickListener(this, 2));
		waitPickOrderTab.setOnClickListener(new OrdersTabClickListener(this, 3));
		doneOrderTab.setOnClickListener(new OrdersTabClickListener(this, 4));

		selectedIndicator = (ImageView) findViewById(R.id.selected_indicator);
		viewPager = (ViewPager) findViewById(R.id.order_viewpager);
		adapter = new OrdersPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new OrdersPageChangeListener(this));
		// With 5 pages, a limit of 5 covers the at most 4 neighbours on either side, so no page is
		// destroyed while swiping.
		viewPager.setOffscreenPageLimit(orderStates.length);
		defaultTextColor = getResources().getColor(
				R.color.order_status_text_default);
		selectedTextColor = getResources().getColor(
				R.color.order_status_text_green);
		updateTabColors();
		// The starting tab comes from the cur_status extra and is 0 when that extra is absent. It
		// is read after updateTabColors, so the colours applied above still mark tab 0. It is read
		// before the layout listener is registered, so that listener can see the requested tab.
		currentTab = getIntent().getIntExtra("cur_status", 0);
		viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new OrdersLayoutListener(this));
	}

	@Override
	protected void onResume() {

		// Null is skipped because nothing is stored for currentTab until the map is filled. The
		// reload happens before super.onResume.
		MyOrderListFragment fragment = fragmentsByState.get(currentTab);
		if (fragment != null) {
			fragment.loadOrders(true, new boolean[] { true });
		}
		super.onResume();
	}

}
