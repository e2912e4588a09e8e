/*
 * Shows a paged bill list fetched with the dilipay.bill.list.query API, 20 rows per page.
 * onRefresh resets to page 1 and onLoadMore steps currentPage forward, and both call queryBills.
 * Its BillListCallback clears or appends bills, records totalPages and calls updateListState,
 * reading loadingMore, bills, totalPages and adapter straight from this fragment.
 */
package com.lanbedor.pnr.seller.logistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.adapter.BillAdapter;
import com.lanbedor.pnr.seller.beans.BillBean;
import com.lanbedor.pnr.seller.componets.ListListener;
import com.lanbedor.pnr.seller.net.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BillListFragment extends BaseFragment implements ListListener {


    //当前页码
    private int currentPage = 1;
    //每页条数
    private final int pageSize = 20;
    //总页面
    int totalPages = 0;
    //判断是否为加载更多
    boolean loadingMore = false;

    //单据列表
    List<BillBean> bills = new ArrayList<BillBean>();

    private ApiClient billRequest = null;

    BillAdapter adapter;

    /**
     * 查询单据列表
     *
     * @param showDialog 是否需要显示进度框
     */
    void queryBills(boolean showDialog) {
        // The ApiClient is created once and reused for every page and retry.
        if (null == billRequest) {
            billRequest = new ApiClient(getActivity(), "dilipay.bill.list.query");
        }
        Map<String, String> params = new HashMap<String, String>();
        //订单状态
        params.put("tradeStatus", "0");

        //当前页数
        params.put("currentPage", currentPage + "");
        //每页大小
        params.put("pageSize", pageSize + "");

        //是否显示进度框
        billRequest.showDialog = showDialog;
        //初始化请求
        billRequest.postSecureForm(params, new BillListCallback(this));


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        //设置监听事件
        listView.setXListViewListener(this);
        //更新刷新时间
        listView.setRefreshTime(AppUtils.currentDateTime());


        adapter = new BillAdapter(getActivity());
        listView.setAdapter(adapter);

        // The first load shows a progress dialog; refresh and load-more pass false.
        queryBills(true);
        return rootView;
    }


    @Override
    public void onRefresh() {
        currentPage = 1;
        loadingMore = false;
        queryBills(false);
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPages 3 and currentPage 3, no request is sent, and load-more is
        // switched off and its footer stopped. totalPages starts at 0, so load-more before any
        // response does nothing.
        if (currentPage < totalPages) {
            loadingMore = true;
            currentPage++;
            queryBills(false);
        } else {
            /**
             * 停止加载更多数据
             */
            updateListState();
            listView.setPullLoadEnable(false);

        }

    }


    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // 根据可见状态显示或隐藏根布局
        if (getView() != null) {
            // getView is null before onCreateView runs, so the visibility is only applied once the
            // root view exists.
            getView().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 更新单据列表状态
     */
    public void updateListState() {
        // Load-more stays enabled only while pages remain: currentPage 2 of 5 enables it, and 5 of
        // 5 disables it.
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
