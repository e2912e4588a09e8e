/*
 * Handles a load-more response for ShopGoodsFragment. A successful page updates maxPage, advances
 * pageNum and appends the products to the adapter's list. A bad code or a decoding error shows a
 * load-more failure toast. Every path calls finishLoading so the list leaves its loading state.
 */
package com.lanbedor.mobsite.fragments;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.dradelio.mobsite.getway.domain.protocol.Goods;
import com.dradelio.mobsite.getway.domain.protocol.detail.GetShopProductResp;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.ErrorReporter;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.List;

import org.apache.http.Header;

final class MoreGoodsHandler extends AsyncHttpResponseHandler {
   MoreGoodsHandler(ShopGoodsFragment fragment) {
      this.fragment = fragment;
   }

   final ShopGoodsFragment fragment;

   @Override
   public final void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
      this.fragment.finishLoading();
      // Uses the same rule as the first-page handler: no status and no headers, or no connection,
      // counts as offline, and otherwise the server is reported as busy.
      if ((statusCode != 0 || headers != null) && com.lanbedor.pnr.seller.util.NetworkUtil.isNetworkAvailable(this.fragment.getActivity())) {
         AppUtils.showLongToast("网络繁忙，请稍后再试");
      } else {
         AppUtils.showLongToast("无网络，请检查您的本地网络");
      }

   }

   @Override
   public final void onSuccess(int statusCode, Header[] headers, byte[] body) {
      try {
         String json = new String(body, "utf-8");
         GetShopProductResp resp = JSON.parseObject(json, GetShopProductResp.class);
         if (resp.getCode().intValue() == ResultCode.SUCCESS) {
            this.fragment.maxPage = resp.getMaxPageNum();
            // pageNum advances only here, after the page has arrived. For example, pageNum 1 with
            // maxPage 2 becomes 2, and finishLoading then marks the list complete because 2 >= 2.
            ++this.fragment.pageNum;
            List<Goods> products = resp.getProducts();
            // A null products list makes addAll throw; that lands in the catch below, which shows
            // the failure toast and calls ErrorReporter.
            this.fragment.goodsAdapter.goods.addAll(products);
            this.fragment.goodsAdapter.notifyDataSetChanged();
         } else {
            ToastUtil.show(this.fragment.getActivity(), "加载更多失败");
         }

         this.fragment.finishLoading();
      } catch (Exception e) {
         this.fragment.finishLoading();
         ToastUtil.show(this.fragment.getActivity(), "加载更多失败");
         ErrorReporter.report();
      }
   }
}
