/*
 * Handles the response to the first-page product request made by ShopGoodsFragment.loadGoods. On
 * success it resets paging to page 1 and replaces the goods list with the returned products. It
 * then binds or refreshes the adapter, or shows an empty-state view when no products came back. A
 * transport failure, a non-success code or an exception while decoding each end with the
 * no-network view and its retry button.
 */
package com.lanbedor.mobsite.fragments;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.adapter.ShopGoodsListAdapter;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.util.NetworkUtil;
import com.dradelio.mobsite.getway.domain.protocol.detail.GetShopProductResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class GoodsLoadHandler extends AsyncHttpResponseHandler {
   GoodsLoadHandler(ShopGoodsFragment fragment) {
      this.fragment = fragment;
   }

   final ShopGoodsFragment fragment;

   @Override
   public final void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
      this.fragment.loadingDialog.dismiss();
      this.fragment.showNoNetwork(this.fragment.rootView, this.fragment.retryListener);
      // A status of 0 with no headers means no response arrived, and that case shows the
      // no-network message, as does a device with no connection. Only when a response came and a
      // connection exists is the server reported as busy.
      if ((statusCode != 0 || headers != null) && NetworkUtil.isNetworkAvailable(this.fragment.getActivity())) {
         AppUtils.showLongToast("网络繁忙，请稍后再试");
      } else {
         AppUtils.showLongToast("无网络，请检查您的本地网络");
      }

   }

   @Override
   public final void onSuccess(int statusCode, Header[] headers, byte[] body) {
      this.fragment.loadingDialog.dismiss();

      try {
         String json = new String(body, "utf-8");
         GetShopProductResp resp = JSON.parseObject(json, GetShopProductResp.class);
         if (resp.getCode().intValue() == ResultCode.SUCCESS) {
            // maxPage and pageNum together drive isLastPage. For example, maxPage 3 with pageNum 1
            // leaves two more pages for load-more.
            this.fragment.maxPage = resp.getMaxPageNum();
            this.fragment.pageNum = 1;
            // The list is cleared before adding, so a refresh replaces the pages loaded earlier
            // instead of appending to them.
            this.fragment.goods.clear();
            if (resp.getProducts() != null && resp.getProducts().size() > 0) {
               this.fragment.goods.addAll(resp.getProducts());
               this.fragment.finishLoading();
               this.fragment.removeNoDataView();
               this.fragment.removeNoNetworkView();
               // The adapter is built only on the first non-empty page; later refreshes only
               // notify it.
               if (this.fragment.goodsAdapter == null) {
                  this.fragment.goodsAdapter = new ShopGoodsListAdapter(this.fragment.goods, BaseApplication.getAppContext());
                  this.fragment.listView.setAdapter(this.fragment.goodsAdapter);
               } else {
                  this.fragment.goodsAdapter.notifyDataSetChanged();
               }

               this.fragment.listView.resetHeader();
            } else {
               // With no products, any existing adapter is told the list is now empty before the
               // empty-state view is shown.
               if (this.fragment.goodsAdapter != null) {
                  this.fragment.goodsAdapter.notifyDataSetChanged();
               }
               this.fragment.showNoData(this.fragment.rootView, "暂无商品");
            }
         } else {
            this.fragment.showNoNetwork(this.fragment.rootView, this.fragment.retryListener);
         }

      } catch (Exception e) {
         this.fragment.showNoNetwork(this.fragment.rootView, this.fragment.retryListener);
      }
   }
}
