/*
 * Shows the user's refund orders as a paged, pull-to-refresh list. onResume and onRefresh reset to
 * page 1, while onLoadMore, called by the list for the next page, advances pageNum. Both go
 * through requestList, which posts a RefundListRequestTask on a Handler created in onCreateView.
 * The response handler reads and writes this fragment's package-private fields (page numbers,
 * refreshing flag, orders, beans, adapter) directly, so those fields are state shared between the
 * fragment and its handlers.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lanbedor.mobsite.HelpPurchaseOrderDetailActivity;
import com.lanbedor.mobsite.MyApplyDrawbackDetailActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.DrawbackListAdapter;
import com.lanbedor.mobsite.domain.MyDrawbackBean;
import com.lanbedor.mobsite.widget.DragListView;
import com.lanbedor.mobsite.widget.RefreshLoadListener;
import com.dradelio.mobsite.getway.domain.protocol.order.GetRefundOrderListReq;
import com.dradelio.mobsite.getway.domain.protocol.order.RefundOrder;

import java.util.List;

/**
 * 退款订单列表
 *
 */
public final class RefundOrderListFragment extends BaseFragment
        implements AdapterView.OnItemClickListener, RefreshLoadListener {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.parentContainer = container;
        dragListView = (DragListView) inflater
                .inflate(R.layout.myapply_drawback_fragment, null);
        dragListView.setOnRefreshListener(this);
        dragListView.setOnItemClickListener(this);
        handler = new Handler();
        return dragListView;
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        pageNum = 1;
        requestList();
    }

    @Override
    public void onLoadMore() {
        refreshing = false;
        // pageNum advances before the request and is not rolled back if the request fails, so a
        // retry asks for the same advanced page.
        pageNum++;
        requestList();
    }

    /**
     * Page 1 shows the loading view and delays the request by 1000 ms; later pages are sent at
     * once. Each request uses query type 0 and the page number current at the time of this call.
     */
    final void requestList() {
        long delayMillis = 0;
        GetRefundOrderListReq getDrawbackOrderReq = new GetRefundOrderListReq();
        getDrawbackOrderReq.setPageNum(pageNum);
        getDrawbackOrderReq.setQueryType(0);
        if (pageNum == 1) {
            delayMillis = 1000;
            showLoading(parentContainer);
        }
        handler.postDelayed(new RefundListRequestTask(this, getDrawbackOrderReq), delayMillis);
    }

    @Override
    public final void onResume() {
        super.onResume();
        onRefresh();
    }

    View.OnClickListener loadMoreListener = new RefundListRefreshListener(this);

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items are MyDrawbackBean. Type 30 opens the refund detail screen and every other type
        // opens the help-purchase detail screen. Both get the refund id as "drawback_id", which
        // the refund detail fragment reads in onResume.
        Object object = parent.getItemAtPosition(position);
        MyDrawbackBean bean = (MyDrawbackBean) object;
        Intent intent = new Intent();
        if (30 == bean.getOrderType().intValue()) {
            intent.setClass(getActivity(), MyApplyDrawbackDetailActivity.class);
        } else {
            intent.setClass(getActivity(), HelpPurchaseOrderDetailActivity.class);
        }
        intent.putExtra("drawback_id", bean.getDrawbackId());
        startActivity(intent);
    }

    View.OnClickListener refreshListener = new RefundListRetryListener(this);

    /**
     * Starts true, so a reply that arrives before any onRefresh or onLoadMore call replaces the
     * held orders rather than appending to them.
     */
    boolean refreshing = true;

    int pageNum = 1;

    int maxPageNum;

    ViewGroup parentContainer;

    DragListView dragListView;
    DrawbackListAdapter listAdapter;

    private Handler handler;

    List<MyDrawbackBean> drawbackBeans;

    List<RefundOrder> refundOrders;
}
