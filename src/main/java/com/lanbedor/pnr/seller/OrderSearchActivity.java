/*
 * The header bar's search input and right button drive the search. onHeaderRightClicked rejects an
 * empty query with a toast, hides the keyboard, and passes the query to OrderListFragment.search.
 * The editor action and long-click handling go to helper listener classes. Both exits, the
 * header's left button and the back key, turn off the transition animation.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.mobsite.BaseActivity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.pnr.seller.logistics.OrderListFragment;
import com.lanbedor.pnr.seller.util.ToastUtil;

/**
 * Search screen whose result list fragment is added once in onCreate, and taken back from the
 * fragment manager when the screen is recreated.
 */
public class OrderSearchActivity extends BaseActivity {
	HeaderBar headerBar;
	OrderListFragment searchFragment;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_search);
		this.initHeaderBar(R.layout.activity_order_search);

		headerBar = (HeaderBar)this.findViewById(R.id.headerbar);
		headerBar.setSearchAction(new SearchEditorActionListener(this));
		headerBar.setSearchInputHint("订单号、买家手机号、用户名");
		headerBar.setSearchInputLongClick(new SearchPasteLongClickListener(this));

		FragmentManager fm = this.getSupportFragmentManager();
		// After recreation the fragment manager has put the list back already.
		searchFragment = (OrderListFragment) fm.findFragmentById(R.id.fl_lvcontainer);
		if (searchFragment == null) {
			searchFragment = new OrderListFragment();
			FragmentTransaction ft = fm.beginTransaction();
			ft.add(R.id.fl_lvcontainer, searchFragment);
			ft.commit();
		}
	}

	@Override
	public void onHeaderLeftClicked() {
		super.onHeaderLeftClicked();
		overridePendingTransition(0, 0);
	}
	
	@Override
	public void onHeaderRightClicked() {
		String searchText = headerBar.getSearchInputContent();
		// Only the exact empty string is rejected; a query of spaces is searched.
		if("".equals(searchText)){
			ToastUtil.show(this,"您还没有输入任何关键字！",2000);
		}
		else{
			try {
				// 关闭输入法
				InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				// hideSoftInputFromWindow only hides the keyboard and never opens it.
				inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			} catch (Exception e) {
				// The exception is only printed, so a failure to hide the keyboard does not stop
				// the search below.
				e.printStackTrace();
			}
			searchFragment.search(headerBar.getSearchInputContent());
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(KeyEvent.KEYCODE_BACK==keyCode){
			// After finishing, the key event still goes to super.
			this.finish();
			overridePendingTransition(0, 0);
		}
		return super.onKeyDown(keyCode, event);
	}
}
