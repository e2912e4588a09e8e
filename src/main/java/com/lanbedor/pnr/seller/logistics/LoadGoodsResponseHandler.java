/*
 * Applies a goods-list reply to the on-sale fragment. Page 1 replaces the goods, later pages are
 * appended, and an empty product list switches to the no-data view. On a failure it shows the
 * retry view when nothing is listed yet. Otherwise it keeps the rows, steps the fragment's pageNum
 * back and shows a toast.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.GoodsBean;
import com.lanbedor.pnr.seller.beans.GoodsListRespBean;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.util.ToastUtil;

import org.apache.http.Header;

final class LoadGoodsResponseHandler extends ApiResponseHandler {
    final GoodsOnSaleFragment owner;
    /**
     * The page this request asked for. It can differ from owner.pageNum once a later refresh or
     * load-more has changed that field.
     */
    final int pageNum;

    LoadGoodsResponseHandler(GoodsOnSaleFragment owner, int pageNum) {
        this.owner = owner;
        this.pageNum = pageNum;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                          Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        // without data show the error view, else keep the list and only notify
        if (owner.goods.size() == 0) {
            // hide the list and show the retry view
            owner.listView.setVisibility(View.GONE);
            owner.blankImage
                    .setImageResource(R.drawable.common_fail);
            owner.blankText.setText(R.string.seller_tip_neterror);
            owner.blankButton.setText("立即重试");
            owner.blankButton.setOnClickListener(new OnSaleRetryClick(owner));
            owner.blankView.setVisibility(View.VISIBLE);
        } else {
            // The list keeps its data; only the refresh and load-more indicators stop. A failed
            // next page is asked for again on the next load-more.
            if (pageNum > 1) {
                // Example: load-more asked for page 3 and failed, so owner.pageNum goes from 3
                // back to 2.
                owner.pageNum--;
            }
            owner.listView.stopRefresh();
            owner.listView.stopLoadMore();
            // showToast
            ToastUtil.show(owner.activity,
                    "网络异常，请稍后重试", 2000);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        // Only status 200 is handled. If parsing gives null, listResp is set to null and none of
        // the later steps run.
        if (statusCode == 200) {
            owner.listResp = AppUtils.parseJson(GoodsListRespBean.class,
                    responseBody);
            if (owner.listResp != null) {

                // maxPage is stored before the finishLoading call below, so the load-more switch
                // uses the newest page count.
                owner.maxPage = owner.listResp.getMaxPageNum();
                // An empty product list on any page, not only page 1, clears all the goods
                // gathered so far and the selection.
                if (owner.listResp.getSellerProducts() == null || owner.listResp.getSellerProducts().size() == 0) {
                    owner.listView.setVisibility(View.GONE);
                    owner.blankImage.setImageResource(R.drawable.common_no_data);
                    owner.blankText.setText(R.string.seller_tip_no_data);
                    owner.blankButton.setText("返回");
                    owner.blankButton.setOnClickListener(new OnSaleBackClick(owner));
                    owner.blankView.setVisibility(View.VISIBLE);
                    owner.selectedIds.clear();
                    owner.goods.clear();
                } else {
                    if (pageNum == 1) {
                        owner.goods.clear();
                    }
                    owner.goods.addAll(owner.listResp.getSellerProducts());
                    // on the first page, reselect all goods if select-all is checked
                    if (pageNum == 1) {
                        owner.selectedIds.clear();
                        // With select-all checked, every good on the fresh first page is selected.
                        // Otherwise page 1 starts with nothing selected.
                        if (owner.selectAllBox.isChecked()) {
                            for (int i = 0; i < owner.goods.size(); i++)
                                owner.selectedIds.add(owner.goods.get(i).getPid());
                        }
                    }
                    owner.adapter.setGoods(owner.goods);
                    owner.listView.setVisibility(View.VISIBLE);
                    owner.blankView.setVisibility(View.GONE);
                }
                // Later pages keep the old selection, so appended rows arrive unchecked. For
                // example, 10 of 10 selected plus 10 more gives (10/20) and select-all unchecks.
                owner.updateSelectionControls();
                // This runs in both the empty and the filled case, so the indicators stop and the
                // adapter redraws either way.
                owner.finishLoading();
            }
        }
    }
}
