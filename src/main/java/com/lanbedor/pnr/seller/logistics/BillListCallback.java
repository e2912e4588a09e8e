/*
 * Handles the bill-list query response for BillListFragment, reading and writing its bills,
 * totalPages, loadingMore flag and adapter directly. A failed request or an unparsable body shows
 * the error panel with a retry that reruns queryBills(true). A parsed page either replaces the
 * bills (refresh) or is appended to them (load more), and then the list state and the visible view
 * are updated.
 */
package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.BillListResponse;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import org.apache.http.Header;

final class BillListCallback extends ApiResponseHandler {
    final BillListFragment billListFragment;

    BillListCallback(BillListFragment billListFragment) {
        this.billListFragment = billListFragment;
    }

    /**
     * 请求失败时回调信息
     */
    @Override
    public final void onFailure(int statusCode, Header[] headers,
                                byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        billListFragment.showError(new ReloadBillListFailListener(this));
    }

    /**
     * 请求成功时回调信息
     */
    @Override
    public final void onSuccess(int statusCode, Header[] headers,
                                byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        BillListResponse response = AppUtils.parseJson(
                BillListResponse.class, responseBody);

        // An unparsable body still calls updateListState first, so the refresh and load-more
        // spinners stop before the error panel appears.
        if (response == null) {
            billListFragment.updateListState();
            billListFragment.showError(new ReloadBillListListener(this));
        } else {
            // On a refresh (loadingMore false) the old bills are cleared even if the new page
            // turns out empty; for example, page 1 re-fetched with no rows leaves bills empty, so
            // showEmpty follows.
            if (!billListFragment.loadingMore) {
                // 清空单据列表
                billListFragment.bills.clear();
            }

            // 记录总页数
            billListFragment.totalPages = response.getTotalPage();


            // An empty or missing list shows the empty screen unless bills are already loaded.
            if (response.getList() != null && response.getList().size() > 0) {
                //追加单据列表
                billListFragment.bills.addAll(response.getList());

                // 更新单据列表
                billListFragment.updateListState();
                billListFragment.showList();
                //请求数据后设置显示结果
                billListFragment.adapter.bills = billListFragment.bills;
                //更新ui
                billListFragment.adapter.notifyDataSetChanged();

            } else {
                billListFragment.updateListState();
                if (billListFragment.bills.isEmpty()) {
                    billListFragment.showEmpty();
                } else {
                    billListFragment.showList();
                }
            }
        }
    }


}
