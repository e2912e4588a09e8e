/*
 * Shows the pre-sale message list by placing a MsgListFragment with msg_type 3 in
 * pre_sell_container. The search icon opens SearchActivity for messages of the same type.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.SearchActivity;

/**
 * 预售信息 
 *
 */
public final class PreSaleFragment extends BaseStatusFragment implements OnClickListener {
	private MsgListFragment listFragment;
	
	@Override
	public View onCreateView(LayoutInflater inflater , ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_pre_sell, container, false);
		view.findViewById(R.id.iv_search_msg).setOnClickListener(this);
    	// The list fragment is built once and reused. Each new view puts it back into the
    	// container with its original arguments.
    	if (listFragment == null) { 
			Bundle args = new Bundle();
			listFragment = new MsgListFragment();
			args.putInt("msg_type", 3);
			listFragment.setArguments(args);
    	}
        getFragmentManager().beginTransaction().replace(R.id.pre_sell_container, listFragment).commit();
		return view;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
			case R.id.iv_search_msg:
				intent = new Intent();
				intent.setClass(getActivity(), SearchActivity.class);
				intent.putExtra("msg_search", true);
				intent.putExtra("msg_type", 3);
				startActivity(intent);
				break;
			default:
				break;
		}
	}
}
