/*
 * Runs the same paging flow on a GoodsStatusFragment. Page 1 replaces the goods and rebuilds the
 * selection, later pages append, and an empty reply shows the fragment's empty state. A failure
 * shows the network-error state, or steps pageNum back once items are loaded. It writes the
 * fragment's fields directly, then calls updateSelectionControls and finishLoading.
 */
package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.GoodsListRespBean;
import com.lanbedor.pnr.seller.adapter.GoodsStatusAdapter;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.util.ToastUtil;

import org.apache.http.Header;

final class LoadRecycleGoodsCallback extends ApiResponseHandler {
    final GoodsStatusFragment fragment;
    final int page;

    LoadRecycleGoodsCallback(GoodsStatusFragment fragment, int page) {
        super();
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        // With nothing loaded, the network-error state replaces the list. Otherwise the loaded
        // items stay, and only refresh and load-more stop, with a toast.
        if (fragment.goods.size() == 0) {
            GoodsStatusFragment.showNetworkError(fragment);
            return;
        }
        // A failed next page is asked for again on the next load-more.
        if (page > 1) {
            fragment.pageNum--;
        }
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
        ToastUtil.show(fragment.activity, "网络异常，请稍后重试", 2000);
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        // Non-200 statuses and unparsable bodies are ignored, which leaves the list's loading
        // state as it was.
        if (statusCode == 200) {
            this.fragment.respBean = AppUtils.parseJson(GoodsListRespBean.class, responseBody);
            if (this.fragment.respBean != null) {
                // maxPage is refreshed before the empty check, so the pageNum < maxPage test in
                // DeleteGoodsCallback sees the latest value.
                this.fragment.maxPage = this.fragment.respBean.getMaxPageNum();
                if (this.fragment.respBean.getSellerProducts() == null || this.fragment.respBean.getSellerProducts().size() == 0) {
                    GoodsStatusFragment.showEmptyState(fragment);
                    // An empty reply clears the items and the selection regardless of which page
                    // was requested.
                    this.fragment.selectedIds.clear();
                    this.fragment.goods.clear();
                } else {
                    if (this.page == 1) {
                        this.fragment.goods.clear();
                    }
                    this.fragment.goods.addAll(this.fragment.respBean.getSellerProducts());
                    if (this.page == 1) {
                        this.fragment.selectedIds.clear();
                        // On a page-1 reload with select-all checked, every pid of the new items
                        // is selected again; on later pages, new items are appended without being
                        // selected.
                        if (this.fragment.selectAllBox.isChecked()) {
                            for (int i = 0; i < this.fragment.goods.size(); i++) {
                                this.fragment.selectedIds.add(Long.valueOf(this.fragment.goods.get(i).getPid()));
                            }
                        }
                    }
                    GoodsStatusAdapter goodsStatusAdapter = this.fragment.adapter;
                    // The adapter's goods field is pointed at the fragment's list, so later
                    // removals made through the fragment show after notifyDataSetChanged.
                    goodsStatusAdapter.goods = this.fragment.goods;
                    goodsStatusAdapter.notifyDataSetChanged();
                    GoodsStatusFragment.showListState(this.fragment);
                }
                this.fragment.updateSelectionControls();
                this.fragment.finishLoading();
            }
        }
    }
}
