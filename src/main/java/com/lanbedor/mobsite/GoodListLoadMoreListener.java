/*
 * Links a paged list's gestures to BasePagedListActivity: a refresh goes back to the first page,
 * and a load-more either reports that nothing is left or posts a request for the next page.
 */
package com.lanbedor.mobsite;

import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.widget.RefreshLoadListener;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.base.BaseListReq;

/**
 * 列表中下拉加载更多数据
 */
final class GoodListLoadMoreListener implements RefreshLoadListener {
    final BasePagedListActivity listActivity;

    GoodListLoadMoreListener(BasePagedListActivity activity) {
        listActivity = activity;
    }

    @Override
    public final void onRefresh() {
        // Here, onRefresh restarts loading from the first page.
        listActivity.requestFirstPage();
    }

    @Override
    public final void onLoadMore() {
        BasePagedListActivity listActivity = this.listActivity;
        if(listActivity.isAllLoaded()) {
            // When isAllLoaded is true no request is sent; a toast is shown and updateListState is
            // called instead.
            ToastUtil.show(listActivity, "没有更多了");
            listActivity.updateListState();
        }
        else {
            BaseListReq request = listActivity.buildRequest();
            // The next page is pageIndex + 1, so 3 after page 2 was loaded; PageLoadCallback
            // receives the response.
            request.setPageNum(listActivity.pageIndex + 1);
            ApiClient.postJson(listActivity, listActivity.getApiPath(), request, new PageLoadCallback(listActivity));
        }
    }
}
