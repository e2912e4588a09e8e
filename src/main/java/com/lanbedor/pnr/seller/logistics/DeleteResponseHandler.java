/*
 * Handles the server's reply to a batch delete from the on-sale list. A null parse result or a
 * code other than 200 only shows a failure toast and leaves the list and selection as they were.
 * On success it clears the selection, drops the deleted goods from the fragment's list and
 * refreshes the controls and rows. If that empties the list, it either reloads from page 1 or
 * shows the no-data view, whose button finishes the activity.
 */
package com.lanbedor.pnr.seller.logistics;

import java.util.List;

import org.apache.http.Header;

import android.view.View;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.net.BaseResponse;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.util.ToastUtil;

final class DeleteResponseHandler extends ApiResponseHandler {
    final GoodsOnSaleFragment owner;
    /**
     * These are the same GoodsBean instances the fragment took from its goods list, so removeAll
     * below matches exactly those rows.
     */
    final List deletedGoods;

    DeleteResponseHandler(GoodsOnSaleFragment owner, List deletedGoods) {
        this.owner = owner;
        this.deletedGoods = deletedGoods;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        final BaseResponse response = AppUtils
                .parseJson(BaseResponse.class, responseBody);
        if (response == null || response.getCode() != 200) {
            ToastUtil.show(owner.activity, "删除失败了，再试一次吧~",
                    3000);
        } else {
            ToastUtil.show(owner.activity, "删除成功！",
                    500);
            // clean selected
            owner.selectedIds.clear();
            // remove the deleted goods from list;
            owner.goods.removeAll(deletedGoods);
            // This runs after the clear and the removal, so both action buttons turn off and the
            // count reads, for example, (0/3) after deleting 2 of 5.
            owner.updateSelectionControls();
            owner.adapter.notifyDataSetChanged();
            // if no goods are left, load again or show the empty view
            if (owner.goods.size() == 0) {
                // More pages remained: the goods left now stand from page 1, so the list loads
                // again from there.
                if (owner.pageNum < owner.maxPage) {
                    owner.onRefresh();
                } else {
                    owner.listView.setVisibility(View.GONE);
                    owner.blankImage
                            .setImageResource(R.drawable.common_no_data);
                    owner.blankText.setText(R.string.seller_tip_no_data);
                    owner.blankButton.setText("返回");
                    owner.blankButton.setOnClickListener(new OnSaleBackClick(owner));
                    owner.blankView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
