/*
 * Shows a seller's purchase orders in six tabs, one AgentOrderListFragment per tab, switched by
 * radio buttons. Each tab's fragment is created on first use with the user role and a list of
 * order status codes to filter by. It is then cached in an array and added with its tab index as
 * tag. Switching tabs hides the current fragment and shows or adds the chosen one. The user role
 * comes from the launching Intent, and a role of 1 restyles the header and tabs. After recreation,
 * restored fragments are cached again and hidden, and the checked radio button picks the tab to
 * show.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.PickerModes;
import com.lanbedor.pnr.seller.logistics.AgentOrderListFragment;

import java.util.ArrayList;

/**
 * 采购订单管理
 */
public class PurchaseOrderManageActivity extends ThrottledActivity implements View.OnClickListener{
	private final int tabCount = 6;
	
	/**
	 * Indexed by tab position 0 to 5, the same indexes onClick passes and the tags the fragments
	 * are added under.
	 */
	private AgentOrderListFragment[] fragments = new AgentOrderListFragment[tabCount];
	private Fragment currentFragment = null;
	/**
	 * Stays 1 when the Intent has no "ek_userrole" extra; it is passed to every fragment.
	 */
	private int userRole = 1;
	
	/**
	 * 显示fragment
	 * @param orderTypes	订单状态过滤，全部时为空
	 * @param index	标签位置
	 */
	private void showFragment(ArrayList<String> orderTypes, int index){
		
		// A cached fragment is reused as it is, so orderTypes only matters the first time a tab is
		// shown.
		AgentOrderListFragment fragment = fragments[index];
		if (fragment == null){
			fragment = new AgentOrderListFragment();
			Bundle bundle = new Bundle();
			bundle.putInt("ek_userrole", userRole);
			bundle.putStringArrayList("orderTypes", orderTypes);
			fragment.setArguments(bundle);
			
			fragments[index] = fragment;
		}
		// The index as text is the tag onCreate looks up after recreation; changing one without
		// the other loses the restored fragments.
		String tag = String.valueOf(index);
		FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
		// currentFragment is null on the first show and right after recreation, so nothing is
		// hidden then.
		if (currentFragment != null && currentFragment.isAdded()){
			ft.hide(currentFragment);
		}
		if (fragment.isAdded()){
			ft.show(fragment);
		}
		else{
			ft.add(R.id.fl_lvcontainer, fragment, tag);
		}
		ft.commit();
		currentFragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// A new list on every tap; it is left empty for the all-orders tab.
		ArrayList<String> orderTypes = new ArrayList<String>();
		switch(v.getId()){
		case R.id.rb_type_all:
			showFragment(orderTypes, 0);
			break;
		case R.id.rb_type_unprice:
			orderTypes.add("5"); // 待输入单价
			showFragment(orderTypes, 1);
			break;
		case R.id.rb_type_unpay:
			orderTypes.add("10"); // 待付款
			showFragment(orderTypes, 2);
			break;
		case R.id.rb_type_unsend:
			orderTypes.add("30"); // 待供货
			showFragment(orderTypes, 3);
			break;
		case R.id.rb_type_unrecive:
			orderTypes.add("45"); // 待收货
			showFragment(orderTypes, 4);
			break;
		case R.id.rb_type_finished:
			orderTypes.add("50"); // 已完成
			showFragment(orderTypes, 5);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_purchaseordermanage);
		final Intent intent = getIntent();
		if (intent != null){
			userRole = intent.getIntExtra("ek_userrole", 1);
		}
		
		initHeaderBar(R.layout.activity_purchaseordermanage);
		
		if (userRole == 1){
			headerBar.setThemeStyle(PickerModes.modeOne);
			headerBar.setRightBtn2Icon(R.drawable.icon_more_noraml);
			
			RadioGroup rg = (RadioGroup)findViewById(R.id.rg_ordertype);
			int count = rg.getChildCount();
			for (int i = 0; i < count; i ++){
				RadioButton rb = (RadioButton)rg.getChildAt(i);
				rb.setBackgroundResource(R.drawable.buyer_goodsmanage_tab_bg_selector);
				rb.setTextColor(getResources().getColorStateList(R.color.green_gray_textcolor_selector));
			}
			
		}
		
		// Fragments restored by the fragment manager after recreation are taken back into the cache
		// and hidden, as this support library shows them all again; onRestoreInstanceState shows
		// the tab whose button is checked again.
		if (savedInstanceState != null){
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			for (int i = 0; i < tabCount; i ++){
				Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
				if (restored instanceof AgentOrderListFragment){
					fragments[i] = (AgentOrderListFragment)restored;
					ft.hide(restored);
				}
			}
			ft.commit();
		}
		
		ArrayList<String> orderTypes = new ArrayList<String>();
		// A fresh start opens the all-orders tab; after recreation, onRestoreInstanceState chooses
		// the tab instead.
		if (savedInstanceState == null){
			showFragment(orderTypes, 0);
		}
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// The tab buttons have their checked state back by now.
		RadioGroup rg = (RadioGroup)findViewById(R.id.rg_ordertype);
		// Going through onClick reuses the tab-to-filter mapping, and because currentFragment is
		// still null here, only the chosen tab is shown.
		onClick(rg.findViewById(rg.getCheckedRadioButtonId()));
	}
}
