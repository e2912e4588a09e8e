/*
 * Paged list of charge records. loadPage posts currentPage and pageSize, and a
 * ChargeResponseHandler later fills chargeList, sets totalPages and calls updateListState.
 * Pull-to-refresh returns to page 1 and replaces the rows. Load-more advances the page and sets
 * appending so that the handler keeps the earlier rows. The handler and the retry listeners use
 * these package-private fields directly.
 */
package com.lanbedor.pnr.seller.logistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.adapter.ChargeAdapter;
import com.lanbedor.pnr.seller.beans.ChargeBean;
import com.lanbedor.pnr.seller.componets.ListListener;
import com.lanbedor.pnr.seller.net.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ChargeListFragment extends BaseFragment implements
		ListListener {
	ChargeAdapter adapter;

	List<ChargeBean> chargeList = new ArrayList<ChargeBean>();
	int totalPages = 0;
	/**
	 * Page number sent with each request, starting at 1; only onRefresh sets it back.
	 */
	private int currentPage = 1;
	final int pageSize = 20;

	/**
	 * True after load-more and false after refresh; the handler clears chargeList only when this
	 * is false.
	 */
	boolean appending = false;

	private ApiClient listRequest = null;

	/**
	 * The ApiClient is built on the first call and reused afterwards; showLoading controls that
	 * client's dialog for this request.
	 */
	void loadPage(boolean showLoading) {
		if (listRequest == null) {
			listRequest = new ApiClient(this.getActivity(), "dilipay.deposit.list.query");
		}

		Map<String, String> map = new HashMap<String, String>();
		map.put("currentPage", "" + currentPage);
		map.put("pageSize", "" + pageSize);
		listRequest.showDialog = showLoading;
		listRequest.postSecureForm(map, new ChargeResponseHandler(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		listView.setXListViewListener(this);
		listView.setRefreshTime(AppUtils.currentDateTime());

		adapter = new ChargeAdapter(getActivity());
		listView.setAdapter(adapter);

		loadPage(true);

		return rootView;
	}

	@Override
	public void onRefresh() {
		currentPage = 1;
		appending = false;
		loadPage(false);
	}

	@Override
	public void onLoadMore() {
		// With totalPages 2, one load-more fetches page 2 and the next takes the else branch.
		// Before any response, totalPages is 0, so only the spinners stop.
		if (currentPage < totalPages) {
			appending = true;
			currentPage++;
			loadPage(false);
		} else {
			updateListState();
			listView.setPullLoadEnable(false);
		}
	}

	public void updateListState() {
		if (currentPage >= totalPages) {
			listView.setPullLoadEnable(false);
		} else {
			listView.setPullLoadEnable(true);
		}
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(AppUtils.currentDateTime());
	}
}
