/*
 * Shows the seller's refund orders as a paged, pull-to-refresh list and starts refund actions from
 * it. loadRefundOrders sends one page request through client slot 0, and RefundListHandler fills
 * refundOrders, sets maxPage and calls refreshFooter. onRefresh starts again at page 1, and
 * onLoadMore moves pageNum forward. The listeners and handlers in this package read and write
 * these package fields directly, and selectedOrder must be set before showRefundPasswordDialog
 * runs, because the dialog and PasswordConfirmListener read its amount and trade numbers.
 */
package com.lanbedor.pnr.seller.logistics;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.SellerOrderDetailActivity;
import com.lanbedor.pnr.seller.adapter.RefundOrderAdapter;
import com.lanbedor.pnr.seller.beans.GetOrdersRequest;
import com.lanbedor.pnr.seller.componets.InputDialog;
import com.lanbedor.pnr.seller.componets.ListListener;
import com.lanbedor.pnr.seller.componets.XListView;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.dradelio.mobsite.getway.domain.protocol.saler.order.model.SellerRefundOrder;

import java.util.ArrayList;
import java.util.List;

public final class RefundListFragment extends Fragment implements
		AdapterView.OnItemClickListener, ListListener {

	XListView listView;
	View blankView;
	ImageView blankPic;
	TextView blankTip;
	Button blankButton;

	RefundOrderAdapter adapter;
	List<SellerRefundOrder> refundOrders = new ArrayList<SellerRefundOrder>();
	/**
	 * maxPage comes from the last list response. pageNum starts at 1 and only advances while it is
	 * below maxPage; RefundListHandler steps it back when that next page fails to load.
	 */
	int maxPage = 0;
	int pageNum = 1;
	/**
	 * -1 lists all refund orders; any other value limits the list to that order's refunds with
	 * status 10.
	 */
	public Long orderId = -1L;

	/**
	 * Set by onLoadMore and cleared by onRefresh. While it is true, RefundListHandler appends the
	 * page instead of clearing the list, and moves pageNum back if that page fails.
	 */
	boolean loadingMore = false;

	public SellerRefundOrder selectedOrder = null;

	/**
	 * Slot 0 holds the list request, 1 the direct approval, 3 the password confirm and 4 the
	 * token-carrying audit; each client is created on first use and reused after that.
	 */
	public ApiClient[] requests = new ApiClient[5];

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.common_xlist_layout,
				container, false);

		blankView = view.findViewById(R.id.i_blank);
		blankPic = (ImageView) blankView.findViewById(R.id.iv_blank_pic);
		blankTip = (TextView) blankView.findViewById(R.id.tv_blank_tip);
		blankButton = (Button) blankView.findViewById(R.id.btn_blank_op);

		listView = (XListView) view.findViewById(R.id.xlv_list);
		listView.setPullRefreshEnable(true);
		// Load-more starts off; refreshFooter turns it on after a response once pageNum is below
		// maxPage.
		listView.setPullLoadEnable(false);
		listView.setAutoLoadEnable(true);

		listView.setXListViewListener(this);

		listView.setRefreshTime(AppUtils.currentDateTime());

		adapter = new RefundOrderAdapter(getActivity(), this);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		
		// The first load shows the progress dialog; refresh and load-more load without it.
		loadRefundOrders(true);

		return view;
	}

	/**
	 * loading chooses whether the request shows a progress dialog. The blank page is hidden first
	 * so every load starts from the list view.
	 */
	void loadRefundOrders(boolean loading) {
		blankView.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);

		if (requests[0] == null) {
			requests[0] = new ApiClient(getActivity(),
					"/mobsiteApp/seller/order/getRefundOrders.do");
		}
		GetOrdersRequest ordersReq = new GetOrdersRequest();
		if (orderId != -1)
		{
			// opened for a single order: only its refunds with status 10
			ordersReq.setOrderId(orderId);
			ordersReq.setReStatus(10);
		} else {
			ordersReq.setOrderId(null);
		}
		ordersReq.setPageNum(pageNum);
		// The seller id is the stored user_id, parsed through parseLongOrZero.
		ordersReq.setSellerId(AppUtils.parseLongOrZero(PrefsUtil
				.getString("user_id")));

		requests[0].showDialog = loading;
		// These flags are set on every call because the slot 0 client is shared by every load.
		requests[0].dismissOnTouchOutside = true;
		requests[0].requestJson(ordersReq, new RefundListHandler(this));
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// Any result other than the one from password setup refreshes the list, for example coming
		// back from the order detail screen started with code 1001.
		if (requestCode != 11) {
			onRefresh();
		}

		switch (requestCode) {
		// returning from setting the pay password
		case 11:
			if (Activity.RESULT_OK == resultCode) {
				showRefundPasswordDialog();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onRefresh() {
		// Clearing loadingMore makes RefundListHandler replace the list rather than append to it.
		pageNum = 1;
		loadingMore = false;
		loadRefundOrders(false);
	}

	@Override
	public void onLoadMore() {
		// Example: with maxPage 3 and pageNum 2, this asks for page 3; at pageNum 3 it only stops
		// the footer and turns load-more off.
		if (pageNum < maxPage) {
			loadingMore = true;
			pageNum++;
			loadRefundOrders(false);
		} else {
			refreshFooter();
			listView.setPullLoadEnable(false);
		}
	}

	public void showRefundPasswordDialog() {
		final InputDialog ok = new InputDialog(getActivity());
		Button btConfirm = ok.getConfirmButton();
		btConfirm.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		Button btCancel = ok.getCancelButton();
		btCancel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		
		// The forget-password link opens the SMS reset screen and closes this dialog.
		ok.setForgetPwdListener(new ResetPwdClickListener(this, ok));
    	
		// The amount line passes the order's refund amount through AppUtils.centsToYuan; the
		// confirm button sends the password through PasswordConfirmListener.
		ok.enableCancel().setTitle("确认退款给买家吗？").setMessage("退款金额：" + AppUtils.centsToYuan(selectedOrder.getRefundAmount() + "") + "元\n确认退款后退款金额将退还给买家")
		.setConfirmText("退款").getConfirmButton().setOnClickListener(new PasswordConfirmListener(this, ok));
		ok.setCancelText("取消").getCancelButton().setOnClickListener(new CancelDialogListener(this, ok));
		ok.displayDialog();
	}

	public void reload() {
		onRefresh();
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position 0 is the list header
		if ((position -1) >= 0) {
			SellerRefundOrder order = refundOrders.get(position-1);

			Intent intent = new Intent(getActivity(),
					SellerOrderDetailActivity.class);
			intent.putExtra("ek_refundid", order.getRefundId());
			// Type 30 opens the detail as "refund" and any other type as "agentrefund"; the type
			// is unboxed here, so it must not be null.
			if (order.getOrderType() == 30) {
				intent.putExtra("ek_from", "refund");
			} else {
				intent.putExtra("ek_from", "agentrefund");
			}
			startActivityForResult(intent, 1001);
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	public void refreshFooter() {
		// Example: with maxPage 0, pageNum 1 is already past it, so load-more is turned off.
		if (pageNum >= maxPage) {
			listView.setPullLoadEnable(false);
		} else {
			listView.setPullLoadEnable(true);
		}

		// Both indicators are stopped whichever gesture started the load.
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(AppUtils.currentDateTime());
	}

}
