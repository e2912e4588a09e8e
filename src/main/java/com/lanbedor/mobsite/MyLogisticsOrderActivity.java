/*
 * Fills in the BaseListActivity hooks for a logistics order screen. It supplies the layout, a
 * starting tab of 0, a new LogisticsOrderListFragment for each request, and arguments for each
 * tab. After the base onCreate it sets the header title, hooks the back button and hides both
 * right buttons.
 */
package com.lanbedor.mobsite;

import android.os.Bundle;
import android.view.View;

import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.fragments.ActionFragment;
import com.lanbedor.mobsite.fragments.LogisticsOrderListFragment;

public class MyLogisticsOrderActivity extends BaseListActivity {
	/**
	 * Never changed here, so getInitialTab always returns 0.
	 */
	private int initialTab = 0;

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_buyer_logsitics_order_management;
	}

	@Override
	protected final int getInitialTab() {
		return initialTab;
	}

	@Override
	protected final ActionFragment createFragment() {
		return new LogisticsOrderListFragment();
	}

	@Override
	protected final Bundle createFragmentArgs(int tabId) {
		Bundle b = new Bundle();

		// Tab 0 and any tab outside 1 to 4 get an empty bundle with no status. Tabs 1 to 4 pass
		// the status strings 30, 20, 40 and 50, which is not in numeric order.
		switch (tabId) {
			case 0:
				break;
			case 1:
				b.putString(LogisticsOrderListFragment.EXTRA_ORDER_LIST_STATUS, "30");
				break;
			case 2:
				b.putString(LogisticsOrderListFragment.EXTRA_ORDER_LIST_STATUS, "20");
				break;
			case 3:
				b.putString(LogisticsOrderListFragment.EXTRA_ORDER_LIST_STATUS,
						"40");
				break;
			case 4:
				b.putString(LogisticsOrderListFragment.EXTRA_ORDER_LIST_STATUS, "50");
				break;
		}
		return b;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		headerBar = (HeaderBar) findViewById(R.id.header);
		headerBar.setTitle("物流订单管理");
		headerBar.setBackLeftBtnClickListener(new LogisticsBackClickListener(this));
		headerBar.setRightBtnVisible(View.GONE);
		headerBar.setSetRightBtn2Visible(View.GONE);
	}
}
