/*
 * Shows one level of an area tree as a plain ListView built in code, and hands taps to
 * AreaItemClickListener. The trees and parentTree fields must be set before the view is created,
 * because onCreateView passes them straight to the adapter.
 */
package com.lanbedor.mobsite.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.ShopServiceAreaAdapter;
import com.dradelio.mobsite.getway.domain.base.BaseTree;

import java.util.List;

public final class AreaTreeFragment extends ActionFragment {
	private ShopServiceAreaAdapter areaAdapter = null;
	public BaseTree parentTree = null;
	public List<BaseTree> trees = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		ListView view = new ListView(this.getActivity());
		this.areaAdapter = new ShopServiceAreaAdapter(this, trees);
		// The parent tree is marked as the adapter's selected item.
		this.areaAdapter.selected = parentTree;
		view.setAdapter(this.areaAdapter);
		view.setSelector(android.R.color.transparent);
		view.setBackgroundColor(this.getResources().getColor(R.color.new_bg_color));
		view.setOnItemClickListener(new AreaItemClickListener(this));
		return view;
	}

}
