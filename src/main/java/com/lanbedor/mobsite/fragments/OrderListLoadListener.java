/*
 * Connects a refreshable list to a BaseListFragment: pull-to-refresh reloads the first page, and
 * load-more posts a request for the next page, with the response going to LoadMoreResponseHandler.
 */
package com.lanbedor.mobsite.fragments;

import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.widget.RefreshLoadListener;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.base.BaseListReq;

/**
 * <B>说明：</B>闭包内部类<br>
 */
final class OrderListLoadListener implements RefreshLoadListener {
    
    /** 外部类对象 */
    final BaseListFragment fragment;
    
    /**
     * 构造闭包内部类实例
     * 
     * @param fragment
     *            外部类对象 
     */
    OrderListLoadListener(BaseListFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public final void onRefresh() {
        fragment.loadFirstPage();
    }
    
    @Override
    public final void onLoadMore() {
        if (fragment.hasMorePages()) {
            ToastUtil.showToast(fragment.getActivity(), "没有更多了");
            fragment.updateListState();
        } else {
            // The request comes from the fragment and asks for the page after currentPage, so with
            // currentPage 2 it requests page 3; it is posted to the fragment's own URL.
            BaseListReq req = fragment.buildRequest();
            req.setPageNum(fragment.currentPage + 1);
            ApiClient.postJson(fragment.getActivity(), fragment.getUrl(), req, new LoadMoreResponseHandler(fragment));
        }
    }
}
