/*
 * Builds a ListView over the fragment's categories and wires row taps to
 * CategoryItemClickListener. That listener reads the public categoryAdapter back to turn a tapped
 * row into a dispatched request.
 */
package com.lanbedor.mobsite.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.CategoryFilterAdapter;
import com.lanbedor.mobsite.domain.CheckableCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Category picker built in code as a plain ListView. Tapping a row dispatches a CategoryChoiceRequest.
 */
public final class CategoryListFragment extends ActionFragment {

	/**
	 * Must be assigned before onCreateView runs for its items to be shown; a null value yields an
	 * empty list.
	 */
	public List<CheckableCategory> categories;
	public CategoryFilterAdapter categoryAdapter;
	private ListView listView;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view returned by the parent is not used; the ListView built below is what this
		// fragment shows.
		super.onCreateView(inflater, container, savedInstanceState);

		listView = new ListView(getActivity());
		if (categories != null) {
			categoryAdapter = new CategoryFilterAdapter(getActivity(), categories);
		} else {
			categoryAdapter = new CategoryFilterAdapter(getActivity(), new ArrayList<CheckableCategory>());
		}
		listView.setAdapter(categoryAdapter);
		// A transparent selector hides the row press highlight.
		listView.setSelector(android.R.color.transparent);
		listView.setBackgroundColor(getResources().getColor(R.color.new_bg_color));
		listView.setOnItemClickListener(new CategoryItemClickListener(this));
		return listView;
	}
}
