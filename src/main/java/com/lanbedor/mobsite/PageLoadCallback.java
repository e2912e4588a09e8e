/*
 * Handles the HTTP response for one page request of a BasePagedListActivity and applies it to that
 * activity's adapter and paging fields. The activity's pageIndex is read once, when the callback
 * is built. That value decides whether a success replaces or extends the list, and whether a
 * failure shows the no-network state or only a toast. A response that parses to null, or that the
 * activity rejects, takes the same path as a network failure.
 */
package com.lanbedor.mobsite;

import com.dradelio.mobsite.getway.domain.base.BaseListReq;
import com.dradelio.mobsite.getway.domain.base.BaseListResp;
import com.lanbedor.mobsite.adapter.ActivityBaseAdapter;
import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.mobsite.util.AppUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

import java.util.List;

/**
 * One page of a BasePagedListActivity list. The first page (pageIndex 0 when sent) replaces the
 * items and an empty first page shows the empty message; later pages are appended.
 */
final class PageLoadCallback<REQ extends BaseListReq, RESP extends BaseListResp, ENTITY, ADAPTER extends ActivityBaseAdapter<ENTITY>>
        extends AsyncHttpResponseHandler {
    final BasePagedListActivity<REQ, RESP, ENTITY, ADAPTER> activity;
    private final boolean firstPage;

    PageLoadCallback(BasePagedListActivity<REQ, RESP, ENTITY, ADAPTER> activity) {
        this.activity = activity;
        // Captured at construction, not at response time, so a callback built for page 0 still
        // counts as the first page whatever pageIndex holds later.
        this.firstPage = activity.pageIndex == 0;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        RESP resp = AppUtils.parseJson(activity.respClass, responseBody);
        if (resp == null || !activity.isResponseValid(resp)) {
            // The error argument is null on this path, so nothing in onFailure may rely on it.
            onFailure(statusCode, headers, responseBody, null);
            return;
        }
        List<ENTITY> entities = activity.parseEntities(resp);
        ADAPTER adapter = activity.getAdapter();
        if (firstPage) {
            adapter.items.clear();
            BasePagedListActivity.resetPageIndex(activity);
        } else {
            activity.pageIndex++;
        }
        // A null maximum counts as a single page, so a server that omits it never offers a next
        // page.
        activity.pageCount = resp.getMaxPageNum() == null ? 1 : resp.getMaxPageNum();
        if (entities != null) {
            adapter.items.addAll(entities);
        }
        // Only an empty first page shows the no-data view; an empty later page keeps the rows
        // already shown.
        if (firstPage && adapter.items.size() == 0) {
            activity.showNoData();
        } else {
            activity.hideAllViews();
        }
        adapter.notifyDataSetChanged();
        activity.refreshData();
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        if (firstPage) {
            activity.showNoNetwork();
        } else {
            ToastUtil.show(activity, activity.getString(R.string.no_network_tip));
            // Later-page failures keep the loaded rows and only refresh the list state.
            activity.updateListState();
        }
    }
}
