/*
 * Shows a list of GoodPurchase orders passed in through the fragment arguments. newInstance stores
 * the list under "good_purchase_orders". onCreate reads it back before the view is built, and
 * onCreateView hands it to a GoodPurchaseAdapter. Empty header and footer views surround the rows.
 */
package com.lanbedor.mobsite.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.GoodPurchaseAdapter;
import com.lanbedor.mobsite.domain.GoodPurchase;

import java.util.ArrayList;

public final class PurchaseOrderListFragment extends Fragment {
	
	/**
	 * Stays as an empty list when the arguments lack the key.
	 */
	private ArrayList<GoodPurchase> orders = new ArrayList<>();

	public static PurchaseOrderListFragment newInstance(
			ArrayList<GoodPurchase> orders) {
		PurchaseOrderListFragment fragment = new PurchaseOrderListFragment();

		Bundle args = new Bundle();
		// Stored under the key that onCreate reads back.
		args.putSerializable("good_purchase_orders", orders);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(
				R.layout.fragment_freight_show_chose_order, null);

		ListView listView = (ListView) rootView
				.findViewById(R.id.freight_chose_order_list);
		// The empty header and footer add one row at each end, so position 0 is the header rather
		// than the first order.
		listView.addHeaderView(new View(getActivity()));
		listView.addFooterView(new View(getActivity()));
		listView.setAdapter(new GoodPurchaseAdapter(this, orders));

		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		// The key is checked rather than the value, so newInstance(null) leaves orders as null.
		if (bundle != null && bundle.containsKey("good_purchase_orders")) {
			orders = (ArrayList<GoodPurchase>) bundle
					.getSerializable("good_purchase_orders");
		}
	}
}
