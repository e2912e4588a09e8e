/*
 * Shows the buyer's logistics orders as a paged list by filling in AbstractListFragment hooks:
 * buildRequest supplies the status filter and page size, getUrl the endpoint, and getItems and
 * checkResponse read the order list from each GetLogisticsOrderListResp. Tapping an item opens
 * LogisticsOrderDetailActivity for a result, and a result code of 20001 reloads the first page
 * while other results go to the adapter. handle routes incoming Request objects by type, and an
 * EmptyRequest shows a progress dialog that onRefreshStart dismisses if it is still showing.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.LogisticsOrderDetailActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.ActivityBaseAdapter;
import com.lanbedor.mobsite.adapter.ActivityResultAdapter;
import com.lanbedor.mobsite.adapter.LogisticsOrderAdapter;
import com.lanbedor.mobsite.fragments.callback.EmptyRequest;
import com.lanbedor.mobsite.fragments.callback.IntentRequest;
import com.lanbedor.mobsite.fragments.callback.Request;
import com.lanbedor.mobsite.fragments.callback.TargetRequest;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.dradelio.mobsite.getway.domain.base.BaseListReq;
import com.dradelio.mobsite.getway.domain.base.BaseListResp;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.request.GetLogisticOrderReq;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.response.GetLogisticsOrderListResp;

import java.util.ArrayList;
import java.util.List;

public class LogisticsOrderListFragment extends AbstractListFragment {
	private static final String TAG = LogisticsOrderListFragment.class.getSimpleName();
	/**
	 * Argument key whose string value buildRequest parses with Byte.valueOf, so it must be a
	 * decimal number from -128 to 127; any other text throws NumberFormatException.
	 */
	public static final String EXTRA_ORDER_LIST_STATUS = TAG + ".extra.key.order_list_status";
	/**
	 * Found in onCreateView and returned from getListContainer, so it stays null until the view is
	 * created.
	 */
	private ViewGroup msgContainer;
	public LogisticsOrderListFragment() {
		super(GetLogisticsOrderListResp.class);
	}
	@Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// 获取内容容器
		msgContainer = (ViewGroup) view.findViewById(R.id.container_msg);
		// 设定间距
		listView.setDivider(getResources().getDrawable(R.color.new_bg_color));
		// The gap between orders is a new_bg_color divider 10 dp tall, converted to pixels against
		// the application context.
		listView.setDividerHeight(AppUtils.dipToPx(BaseApplication.getAppContext(), 10F));
		return view;
	}
	@Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the result code is checked: 20001, the value LogisticsOrderResultFragment's back
		// paths set, reloads from the first page, and any other result, whatever its request code,
		// is forwarded to the LogisticsOrderAdapter.
		if (resultCode == 20001) {
			loadFirstPage();
		} else {
			((LogisticsOrderAdapter) getAdapter()).onActivityResult(requestCode, resultCode, data);
		}
	}
	@Override protected final boolean checkResponse(BaseListResp data) {
		GetLogisticsOrderListResp resp = (GetLogisticsOrderListResp) data;

		// True means a null response, a null order list or zero orders.
		return resp == null || resp.getOrderList() == null || resp.getOrderList().size() == 0;
	}
	@Override protected final BaseListReq buildRequest() {
		GetLogisticOrderReq req = new GetLogisticOrderReq();

		// setOrderStatus is called only when the argument is present; otherwise the request is
		// sent without it.
		if (getArguments() != null && getArguments().getString(EXTRA_ORDER_LIST_STATUS, null) != null) {
			req.setOrderStatus(Byte.valueOf(getArguments().getString(EXTRA_ORDER_LIST_STATUS)));
		}

		// Each page asks for 20 orders.
		req.setPageSize(20);
		return req;
	}
	/**
	 * Created on the first EmptyRequest and reused for later ones.
	 */
	LightProgressDialog loadingDialog;

	@Override public final void handle(Request request) {
		if (request instanceof EmptyRequest) {
			if (loadingDialog == null) {
				loadingDialog = LightProgressDialog.create(getActivity());
			}
			loadingDialog.show();
			// The dialog is shown before the reload starts, so onRefreshStart can find it showing
			// and dismiss it.
			super.loadFirstPage();
		} else if (request instanceof IntentRequest) {
			Intent intent = ((IntentRequest) request).getIntent();
			int code = ((IntentRequest) request).getRequestCode();
			// A negative request code means no reply is wanted, so startActivity is used; 0 and
			// above go through startActivityForResult so onActivityResult receives the reply.
			if (code >= 0) {
				startActivityForResult(intent, code);
			} else {
				startActivity(intent);
			}
		} else if (request instanceof TargetRequest) {
			EventFragment fragment = ((TargetRequest) request).target;
			// The target gets this fragment as its eventHandler before show() is called on it.
			fragment.eventHandler = LogisticsOrderListFragment.this;
			fragment.show(getActivity().getSupportFragmentManager(), null);
		} else {
			dispatchAction(request);
		}
	}
	@Override protected final void handleResponse(BaseListResp resp) {
	}
	@Override protected final String getUrl() {
		String url = "/mobsiteApp/buyer/logistics/getLogisticsOrderList.do";

		return url;
	}
	@Override protected final List<?> getItems(BaseListResp resp) {
		GetLogisticsOrderListResp listResp = (GetLogisticsOrderListResp) resp;
		// A null response or null list yields a new empty ArrayList, so callers never get null.
		return listResp != null && listResp.getOrderList() != null ? listResp.getOrderList() : new ArrayList<>();
	}
	@Override protected final ViewGroup getListContainer() {
		return msgContainer;
	}
	/**
	 * The adapter index is position - 1, so position 0 would ask for index -1. Request code 20001
	 * matches the reload check in onActivityResult(int, int, Intent).
	 */
	@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(getActivity(), LogisticsOrderDetailActivity.class);
		intent.putExtra(LogisticsOrderDetailActivity.EXTRA_ORDER_ID, ((LogisticsOrderAdapter) getAdapter()).getItem(position - 1).getOrder().getId());
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivityForResult(intent, 20001);
	}
	/**
	 * The key is a fixed string, so every instance shares it whatever status argument it was
	 * given.
	 */
	@Override protected final String getCacheKey() {
		return "订单列表为空";
	}
	@Override protected final ActivityBaseAdapter createAdapter() {
		// The adapter gets this fragment as fragmentHost; onActivityResult and onItemClick cast
		// getAdapter() back to LogisticsOrderAdapter, which holds because this factory creates it.
		ActivityResultAdapter adapter = new LogisticsOrderAdapter(getActivity());
		adapter.fragmentHost = this;
		return adapter;
	}

	@Override protected final boolean isRefreshOnShow() {
		return true;
	}
	@Override protected final void onRefreshStart() {
		super.onRefreshStart();
		// The null check covers refreshes that start before any EmptyRequest has created the
		// dialog.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
}
