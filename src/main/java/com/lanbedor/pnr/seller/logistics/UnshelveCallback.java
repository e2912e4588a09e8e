/*
 * Handles the reply to the batch unshelve request from OnSaleFragment.unshelveGoods. A
 * BaseResponse with code 200 clears the selection, removes the unshelved goods from the fragment's
 * list, and updates the controls and adapter. A missing or non-200 code shows a failure toast.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import java.util.List;

import org.apache.http.Header;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;
import com.lanbedor.pnr.seller.util.ToastUtil;

final class UnshelveCallback extends ApiResponseHandler {
    final OnSaleFragment fragment;
    final List goods;

    UnshelveCallback(OnSaleFragment fragment, List goods) {
        super();
        this.fragment = fragment;
        this.goods = goods;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        String respStr = new String(responseBody);
        BaseResponse resp = AppUtils.parseJson(BaseResponse.class, responseBody);
        // The HTTP status is not checked; only the parsed code decides success, and a body that
        // fails to parse counts as failure.
        if (resp != null && resp.getCode() == 200) {
            ToastUtil.show(fragment.activity, "下架成功！", 500);
            fragment.selectedIds.clear();
            // Removes the GoodsBean objects that unshelveGoods gathered from goods itself, matched
            // by equals.
            fragment.goods.removeAll(this.goods);
            fragment.updateSelectionControls();
            fragment.goodsAdapter.notifyDataSetChanged();
            // If this emptied the loaded list but more pages remain, the list loads again from
            // page 1, where the goods left on sale now stand. Otherwise the no-data blank view
            // appears with a back button.
            if (fragment.goods.size() == 0) {
                // E.g. pageNum 1 and maxPage 3 with all 20 loaded items unshelved: onRefresh
                // reloads page 1 instead of showing the empty view.
                if (fragment.pageNum < fragment.maxPage) {
                    fragment.onRefresh();
                } else {
                    fragment.listView.setVisibility(View.GONE);
                    fragment.blankImage.setImageResource(R.drawable.common_no_data);
                    fragment.blankText.setText(R.string.seller_tip_no_data);
                    fragment.blankButton.setText("返回");
                    fragment.blankButton.setOnClickListener(new BackClickListener(fragment));
                    fragment.blankView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            ToastUtil.show(fragment.activity, "下架失败了，再试一次吧~", 3000);
        }
    }
}
