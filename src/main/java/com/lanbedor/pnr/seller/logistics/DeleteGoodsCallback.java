/*
 * Handles the server reply to deleting goods from a GoodsStatusFragment. A reply that parses as a
 * BaseResponse with code 200 clears the selection, removes the deleted goods from the loaded list,
 * and refreshes the selection controls and adapter. Any other reply, including one that fails to
 * parse, only shows a failure toast.
 */
package com.lanbedor.pnr.seller.logistics;

import java.util.List;

import org.apache.http.Header;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;
import com.lanbedor.pnr.seller.util.ToastUtil;

final class DeleteGoodsCallback extends ApiResponseHandler {
    final GoodsStatusFragment fragment;
    final List removedGoods;

    DeleteGoodsCallback(GoodsStatusFragment fragment, List removedGoods) {
        super();
        this.fragment = fragment;
        this.removedGoods = removedGoods;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        BaseResponse resp = AppUtils.parseJson(BaseResponse.class, responseBody);
        // The HTTP status is not checked here; success is decided only by the code inside the
        // parsed body.
        if (resp != null && resp.getCode() == 200) {
            ToastUtil.show(fragment.activity, "删除成功！", 500);
            fragment.selectedIds.clear();
            // removeAll matches by equals, so the list passed in must hold the same items as
            // fragment.goods for them to disappear.
            fragment.goods.removeAll(this.removedGoods);
            fragment.updateSelectionControls();
            fragment.adapter.notifyDataSetChanged();
            // If the removal emptied the loaded list while pageNum is below maxPage, the list
            // loads again from page 1, where the goods left now stand; otherwise the empty state
            // is shown.
            if (fragment.goods.size() == 0) {
                if (fragment.pageNum < fragment.maxPage) {
                    fragment.onRefresh();
                } else {
                    GoodsStatusFragment.showEmptyState(fragment);
                }
            }
        } else {
            ToastUtil.show(fragment.activity, "删除失败了，再试一次吧~", 3000);
        }
    }
}
