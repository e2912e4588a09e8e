package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.SearchActivity;

/**
 * Class Name: SupplyBuyMsgFragment <br>
 * Function: 供求信息父Fragment <br>
 */
public final class SupplyBuyMsgFragment extends BaseStatusFragment implements
		View.OnClickListener {

	private TextView supplyMsgTab;
	private TextView buyMsgTab;
	private ImageView supplyIndicator;
	private ImageView buyIndicator;
	private MsgListFragment supplyMsgFragment;
	private MsgListFragment buyMsgFragment;
	private String supplyTag = "supply_msg", buyTag = "buy_msg";

	private int defaultTabColor = 0;
	private int selectedTabColor = 0;
	/**
	 * 0 selects the supply tab and 1 the buy tab. The search action and the child msg_type values
	 * (1 and 2) follow the same mapping.
	 */
	private int currentTab = 0;

	private void updateTabs() {
		supplyMsgTab.setTextColor(currentTab == 0?selectedTabColor:defaultTabColor);
		buyMsgTab.setTextColor(currentTab == 1?selectedTabColor:defaultTabColor);
		supplyIndicator.setVisibility(currentTab == 0?View.VISIBLE:View.INVISIBLE);
		buyIndicator.setVisibility(currentTab == 1?View.VISIBLE:View.INVISIBLE);
		FragmentTransaction beginTransaction = getFragmentManager().beginTransaction();
		// The tab that is not selected goes to the first call, and the selected tab to the second.
		beginTransaction.hide(currentTab == 0 ? buyMsgFragment : supplyMsgFragment );
		beginTransaction.show(currentTab == 0 ? supplyMsgFragment : buyMsgFragment );
		beginTransaction.commitAllowingStateLoss();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanbedor.mobsite.fragments.BaseStatusFragment#onCreateView(android.
	 * view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_supply_msg, container,false);
		supplyMsgTab = (TextView)rootView.findViewById(R.id.tv_supply_msg);
		buyMsgTab = (TextView) rootView.findViewById(R.id.tv_buy_msg);
		supplyIndicator = (ImageView)rootView.findViewById(R.id.iv_indicator1);
		buyIndicator = (ImageView)rootView.findViewById(R.id.iv_indicator2);
		rootView.findViewById(R.id.iv_search_msg).setOnClickListener(this);
		supplyMsgTab.setOnClickListener(this);
		buyMsgTab.setOnClickListener(this);
		defaultTabColor = this.getResources().getColor(R.color.msg_title_text_default);
		selectedTabColor = this.getResources().getColor(R.color.msg_title_text_green);
		// The child fragments are kept in fields and created only once. A later onCreateView reuses
		// them along with their msg_type arguments. After recreation the activity's manager has put
		// both back already: they are taken back by tag instead of being added again.
		boolean restored = false;
		if(supplyMsgFragment == null){
			supplyMsgFragment = (MsgListFragment) getFragmentManager().findFragmentByTag(supplyTag);
			buyMsgFragment = (MsgListFragment) getFragmentManager().findFragmentByTag(buyTag);
			restored = supplyMsgFragment != null;
		}
		if(supplyMsgFragment == null){
			Bundle args = new Bundle();
			supplyMsgFragment = new MsgListFragment();
			args.putInt("msg_type", 1);
			supplyMsgFragment.setArguments(args);
		}
		if(buyMsgFragment == null){
			Bundle args = new Bundle();
			buyMsgFragment = new MsgListFragment();
			args.putInt("msg_type", 2);
			buyMsgFragment.setArguments(args);
		}
		// Both children are given the same container id. updateTabs then decides which one matches
		// currentTab. The support library here has no child fragment manager, so the children go to
		// the activity's manager, into the container inside this fragment's view.
		if(!restored){
			FragmentTransaction beginTransaction = getFragmentManager().beginTransaction();
			beginTransaction.add(R.id.fragment_container, supplyMsgFragment, supplyTag);
			beginTransaction.add(R.id.fragment_container, buyMsgFragment, buyTag);
			beginTransaction.commit();
		}
		// Runs after the views are bound, so the tab colours and indicators match currentTab from
		// the start.
		updateTabs();
		return rootView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_supply_msg:
			currentTab = 0;
			updateTabs();
			break;

		case R.id.tv_buy_msg:
			currentTab = 1;
			updateTabs();
			break;
			
		case R.id.iv_search_msg:
			Intent intent = new Intent();
			intent.setClass(getActivity() , SearchActivity.class);
			intent.putExtra("msg_search", true);
			// Searches the message type of the current tab: 1 for supply and 2 for buy.
			intent.putExtra("msg_type", currentTab == 0?1:2);
			startActivity(intent);
			break;

		default:
			break;
		}
	}
}
