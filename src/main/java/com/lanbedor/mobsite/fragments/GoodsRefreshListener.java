/*
 * Connects DragListView's pull gestures to ShopGoodsFragment. Pull-to-refresh reloads page 1
 * through loadGoods. Load-more either stops at the last page or asks for page pageNum + 1, with
 * MoreGoodsHandler as the callback.
 */
package com.lanbedor.mobsite.fragments;

import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.widget.RefreshLoadListener;

final class GoodsRefreshListener implements RefreshLoadListener {
   final ShopGoodsFragment fragment;

   GoodsRefreshListener(ShopGoodsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onRefresh() {
      this.fragment.loadGoods(this.fragment.request);
   }

   @Override
   public final void onLoadMore() {
      if (this.fragment.isLastPage()) {
         this.fragment.finishLoading();
      } else {
         // pageNum itself is advanced only by MoreGoodsHandler once the page arrives, so a failed
         // request leaves it unchanged.
         this.fragment.request.setPageNum(1 + this.fragment.pageNum);
         ApiClient.postJson(this.fragment.getActivity(), "/mobsiteApp/shop/getProducts.do", this.fragment.request,
             new MoreGoodsHandler(this.fragment));
      }

   }
}
