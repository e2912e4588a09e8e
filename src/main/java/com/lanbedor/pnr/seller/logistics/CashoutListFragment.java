/*
 * Paged list of cashout records. loadPage posts currentPage and pageSize, and a
 * CashoutResponseHandler later fills cashoutList, sets totalPages and calls updateListState.
 * Pull-to-refresh goes back to page 1 and replaces the rows. Load-more moves to the next page and
 * sets appending so that the handler adds rows instead of clearing them. The handler and the retry
 * listeners read and write these package-private fields.
 */
package com.lanbedor.pnr.seller.logistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.adapter.CashoutAdapter;
import com.lanbedor.pnr.seller.beans.CashoutBean;
import com.lanbedor.pnr.seller.componets.ListListener;
import com.lanbedor.pnr.seller.net.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CashoutListFragment extends BaseFragment implements
		ListListener {
	CashoutAdapter adapter;
	List<CashoutBean> cashoutList = new ArrayList<CashoutBean>();
	int totalPages = 0;

	/**
	 * Page number sent with each request, starting at 1; only onRefresh resets it.
	 */
	private int currentPage = 1;

	/**
	 * Set by onLoadMore and cleared by onRefresh; it tells the handler whether to append rows or
	 * replace them.
	 */
	boolean appending = false;
	final int pageSize = 20;

	private ApiClient listRequest = null;

	/**
	 * One ApiClient is created lazily and reused for every page; the flag sets whether that client
	 * shows its dialog for this request.
	 */
	void loadPage(boolean showLoading) {
		if (listRequest == null) {
			listRequest = new ApiClient(this.getActivity(), "dilipay.withdraw.list.query");
		}

		Map<String, String> map = new HashMap<String, String>();
		map.put("tradeStatus", "0");
		map.put("currentPage", "" + currentPage);
		map.put("pageSize", "" + pageSize);
		listRequest.showDialog = showLoading;
		listRequest.postSecureForm(map, new CashoutResponseHandler(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		listView.setXListViewListener(this);
		listView.setRefreshTime(AppUtils.currentDateTime());

		adapter = new CashoutAdapter(getActivity());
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
		// With totalPages 3, load-more fetches pages 2 and 3; at page 3 the else branch only stops
		// the spinners. Before the first response, totalPages is 0, so that branch is taken.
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
