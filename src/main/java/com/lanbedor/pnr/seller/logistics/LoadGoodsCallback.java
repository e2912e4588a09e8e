/*
 * Applies one page of on-sale goods to an OnSaleFragment, writing straight into its fields and
 * views. Page 1 replaces the loaded list and rebuilds the selection, and later pages append to it.
 * An empty product list switches to the no-data blank view with a back button. A failure shows a
 * retry view, or, when items are already loaded, steps the page back and stops the list's refresh.
 * A successful parse ends with updateSelectionControls and then finishListRefresh, which reads the
 * maxPage set here.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.GoodsListRespBean;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.util.ToastUtil;

import org.apache.http.Header;

final class LoadGoodsCallback extends ApiResponseHandler {
    final OnSaleFragment fragment;
    /**
     * The page this request asked for, kept so the reply knows whether to replace or append, and
     * whether to step pageNum back on failure.
     */
    final int page;

    LoadGoodsCallback(OnSaleFragment fragment, int page) {
        super();
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // With no goods loaded, the blank view shows a network error and a retry button. Otherwise
        // the loaded items stay, and only refresh and load-more stop, with a toast.
        super.onFailure(statusCode, headers, responseBody, error);
        if (fragment.goods.size() == 0) {
            fragment.listView.setVisibility(View.GONE);
            fragment.blankImage.setImageResource(R.drawable.common_fail);
            fragment.blankText.setText(R.string.seller_tip_neterror);
            fragment.blankButton.setText("立即重试");
            fragment.blankButton.setOnClickListener(new OnSaleRetryClickListener(fragment));
            fragment.blankView.setVisibility(View.VISIBLE);
        } else {
            // A failed next page is asked for again on the next load-more.
            if (page > 1) {
                fragment.pageNum--;
            }
            fragment.listView.stopRefresh();
            fragment.listView.stopLoadMore();
            ToastUtil.show(fragment.activity, "网络异常，请稍后重试", 2000);
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        // Only status 200 is handled; another status, or a body that fails to parse, changes
        // nothing, so the list's refresh indicators are not stopped.
        if (statusCode == 200) {
            fragment.goodsResponse = AppUtils.parseJson(GoodsListRespBean.class, responseBody);
            if (fragment.goodsResponse != null) {
                // maxPage is taken from every parsed reply before the empty check, so onLoadMore
                // and finishListRefresh compare pageNum against the latest value.
                fragment.maxPage = fragment.goodsResponse.getMaxPageNum();
                if (fragment.goodsResponse.getSellerProducts() == null || fragment.goodsResponse.getSellerProducts().size() == 0) {
                    fragment.listView.setVisibility(View.GONE);
                    fragment.blankImage.setImageResource(R.drawable.common_no_data);
                    fragment.blankText.setText(R.string.seller_tip_no_data);
                    fragment.blankButton.setText("返回");
                    fragment.blankButton.setOnClickListener(new BackClickListener(fragment));
                    fragment.blankView.setVisibility(View.VISIBLE);
                    // An empty reply clears both lists whatever page was asked, so an empty page 2
                    // also drops the items of page 1.
                    fragment.selectedIds.clear();
                    fragment.goods.clear();
                } else {
                    if (page == 1) {
                        fragment.goods.clear();
                    }
                    fragment.goods.addAll(fragment.goodsResponse.getSellerProducts());
                    if (page == 1) {
                        fragment.selectedIds.clear();
                        // With select-all checked, every loaded pid is selected again. Later pages
                        // add no selections: after 20 of 20 selected, page 2 adding 20 more gives
                        // (20/40), and updateSelectionControls unchecks the box.
                        if (fragment.selectAllBox.isChecked()) {
                            for (int i = 0; i < fragment.goods.size(); i++) {
                                fragment.selectedIds.add(Long.valueOf(fragment.goods.get(i).getPid()));
                            }
                        }
                    }
                    // The adapter is handed the fragment's own goods field, the list this callback
                    // keeps editing.
                    fragment.goodsAdapter.setGoods(fragment.goods);
                    fragment.listView.setVisibility(View.VISIBLE);
                    fragment.blankView.setVisibility(View.GONE);
                }
                fragment.updateSelectionControls();
                fragment.finishListRefresh();
            }
        }
    }
}
