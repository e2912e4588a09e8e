/*
 * Shows credit orders as five swipeable pages, one per order state, with a row of five text tabs
 * above them. onCreate gives this activity to each tab click listener, the pager adapter, the page
 * listener and a global layout listener. The package-private fields can be read and changed by
 * such same-package classes. updateTabColors paints the tab at currentTab green and the others in
 * the default colour. onResume asks the list for the current tab to reload.
 */
package com.lanbedor.mobsite;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradelio.mobsite.getway.domain.common.enums.OrderStateEnum;
import com.lanbedor.mobsite.fragments.OrderListFragment;

public class MyCreditOrdersActivity extends BaseActivity {

	ViewPager viewPager;
	int currentTab;
	int lastSelectedTab;
	/**
	 * One order state per page, in tab order, from ORDER_STATE_ALL at index 0 to
	 * ORDER_STATE_FINISH at index 4. Its length of 5 also sizes the fragment map and the offscreen
	 * page limit.
	 */
	int[] orderStates = new int[] { OrderStateEnum.ORDER_STATE_ALL
			.getOrderState(), OrderStateEnum.ORDER_STATE_WAIT_AUDIT
			.getOrderState(), OrderStateEnum.ORDER_STATE_WAIT_RECEIVE
			.getOrderState(), OrderStateEnum.ORDER_STATE_PICKUP.getOrderState(),
			OrderStateEnum.ORDER_STATE_FINISH.getOrderState() };
	/**
	 * onResume reads this map with currentTab as the key, so there the key is a tab position from
	 * 0 to 4, not an order state value. A missing entry gives null.
	 */
	SparseArray<OrderListFragment> fragmentsByState = new SparseArray<OrderListFragment>(
			orderStates.length);
	ImageView selectedIndicator;
	float scrollOffset = 0;

	private TextView allOrderTab;
	private TextView waitPrepareOrderTab;
	private TextView preparingOrderTab;
	private TextView waitPickOrderTab;
	private TextView doneOrderTab;
	private MyCreditOrdersPagerAdapter adapter;

	private int defaultTextColor = 0;
	private int selectedTextColor = 0;

	/**
	 * Exactly one tab turns green when currentTab is 0 to 4; any other value leaves all five in
	 * the default colour. It must run after onCreate reads the two colours, because before that
	 * both are 0.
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

		setContentView(R.layout.activity_credit_orders);
		initHeaderBar(R.layout.activity_credit_orders);

		allOrderTab = (TextView) findViewById(R.id.all_order);
		waitPrepareOrderTab = (TextView) findViewById(R.id.wait_praper_order);
		preparingOrderTab = (TextView) findViewById(R.id.prapering_order);
		waitPickOrderTab = (TextView) findViewById(R.id.wait_pick_order);
		doneOrderTab = (TextView) findViewById(R.id.done_order);

		allOrderTab.setOnClickListener(new CreditOrdersTabClickListener(this, 0));
		waitPrepareOrderTab.setOnClickListener(new CreditOrdersTabClickListener(this, 1));
		preparingOrderTab.setOnClickListener(new CreditOrdersTabClickListener(this, 2));
		waitPickOrderTab.setOnClickListener(new CreditOrdersTabClickListener(this, 3));
		doneOrderTab.setOnClickListener(new CreditOrdersTabClickListener(this, 4));

		selectedIndicator = (ImageView) findViewById(R.id.selected_indicator);
		viewPager = (ViewPager) findViewById(R.id.order_viewpager);
		adapter = new MyCreditOrdersPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new CreditOrdersPageListener(this));
		// A limit of 5 with only 5 pages keeps every page alive, since at most 4 others sit to
		// either side of the current one. Lists are therefore not rebuilt when the user swipes
		// back.
		viewPager.setOffscreenPageLimit(orderStates.length);
		defaultTextColor = getResources().getColor(
				R.color.order_status_text_default);
		selectedTextColor = getResources().getColor(
				R.color.order_status_text_green);
		// currentTab is still 0 here, so the first tab starts green.
		updateTabColors();

		viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new MyCreditOrdersLayoutListener(this));
	}

	@Override
	protected void onResume() {

		// The map holds no list for currentTab until something puts one in, so a null result is
		// skipped. The reload is requested before super.onResume.
		OrderListFragment fragment = fragmentsByState.get(currentTab);
		if (fragment != null) {
			fragment.loadOrders(true, new boolean[] { true });
		}
		super.onResume();
	}

}
