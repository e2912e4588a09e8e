/*
 * Logistics order management screen on top of BaseListActivity. It supplies the layout, a new
 * LogisticsOrderListFragment for each tab, and per tab index an arguments bundle carrying a status
 * code. onCreate then sets up the header bar's title, back listener, hidden right buttons and
 * theme.
 */
package com.lanbedor.pnr.seller;

import android.os.Bundle;
import android.view.View;

import com.lanbedor.mobsite.BaseListActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.componets.PickerModes;
import com.lanbedor.mobsite.fragments.ActionFragment;
import com.lanbedor.pnr.seller.logistics.LogisticsOrderListFragment;

/**
 * 我的物流订单界面
 *
 */
public class MyLogisticsOrderActivity extends BaseListActivity {
	/**
	 * Nothing here changes this value, so the default tab is always index 0.
	 */
	private int selectedIndex = 0;
	
	@Override
	protected final Bundle getFragmentArgs(int index) {
		Bundle b = new Bundle();
		// Indices 1 to 3 carry status codes "20", "40" and "50". Index 0, and any index not
		// listed, gets an empty bundle.
		switch (index) {
		case 0:// 不传递状态数据
			break;
		case 1:
			b.putString(LogisticsOrderListFragment.EXTRA_ORDER_LIST_STATUS, "20");
			break;
		case 2:
			b.putString(LogisticsOrderListFragment.EXTRA_ORDER_LIST_STATUS, "40");
			break;
		case 3:
			b.putString(LogisticsOrderListFragment.EXTRA_ORDER_LIST_STATUS, "50");
			break;
		}
		return b;
	}

	@Override
	protected final ActionFragment createFragment() {
		return new LogisticsOrderListFragment();
	}

	@Override
	protected final int getDefaultTab() {
		return this.selectedIndex;
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_seller_logsitics_order_management;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.headerBar = (HeaderBar) this
				.findViewById(R.id.header);

		this.headerBar.setTitle("物流订单管理");
		this.headerBar
				.setBackLeftBtnClickListener(new MyLogisticsBackListener(this));
		this.headerBar.setRightBtnVisible(View.GONE);
		this.headerBar.setSetRightBtn2Visible(View.GONE);
		this.headerBar.setThemeStyle(PickerModes.modeTwo);
	}
	
}
