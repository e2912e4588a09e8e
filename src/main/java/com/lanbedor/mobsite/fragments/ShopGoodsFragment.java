/*
 * Lists a shop's products page by page in a DragListView. onActivityCreated builds one
 * GetShopProductReq for the shop id from the activity's intent and calls loadGoods.
 * GoodsLoadHandler then fills page 1, and GoodsRefreshListener with MoreGoodsHandler appends later
 * pages; all of them share request, pageNum, maxPage and the goods list. Tapping a row opens
 * GoodsDetailActivity with the id read from that row's goods_id_tv view.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lanbedor.mobsite.GoodsDetailActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.ShopGoodsListAdapter;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.widget.DragListView;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.dradelio.mobsite.getway.domain.protocol.Goods;
import com.dradelio.mobsite.getway.domain.protocol.detail.GetShopProductReq;

import java.util.LinkedList;

public final class ShopGoodsFragment extends BaseFragment implements AdapterView.OnItemClickListener {
   /**
    * Both fields start at -1 until the first page arrives. Since isLastPage compares them, -1 >=
    * -1 counts as the last page before any data has loaded.
    */
   int maxPage = -1;
   int pageNum = -1;
   public GetShopProductReq request;
   /**
    * Filled by GoodsLoadHandler and passed to ShopGoodsListAdapter when that adapter is first
    * built.
    */
   LinkedList<Goods> goods = new LinkedList<Goods>();
   public DragListView listView;
   ViewGroup rootView;
   ShopGoodsListAdapter goodsAdapter;
   public Long shopId;
   LightProgressDialog loadingDialog;
   Handler handler = new Handler();
   View.OnClickListener retryListener = new GoodsRetryClickListener(this);

   /**
    * Ends a refresh or a load-more: the header is reset, and the list is told through isLastPage
    * whether more pages remain.
    */
   void finishLoading() {
      listView.resetHeader();
      listView.setLoadComplete(isLastPage());
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      super.onCreateView(inflater, container, savedInstanceState);
      this.rootView = container;
      if (this.loadingDialog == null) {
         this.loadingDialog = LightProgressDialog.create(this.getActivity());
      }

      this.rootView = container;
      this.listView = ((DragListView)inflater.inflate(R.layout.shop_all_goods_list_fragment, null));
      this.listView.setOnRefreshListener(new GoodsRefreshListener(this));
      this.listView.setOnItemClickListener(this);
      return this.listView;
   }

   public final void loadGoods(GetShopProductReq req) {
      this.loadingDialog.show();
      boolean connected;
      if (AppUtils.getNetworkType() != 0) {
         connected = true;
      } else {
         connected = false;
      }

      if (!connected) {
         this.loadingDialog.dismiss();
         this.showNoNetwork(this.rootView, this.retryListener);
      } else {
         // pageNum is set to 0 before page 1 is requested. GoodsLoadHandler sets it to 1 only on
         // success, so a failed load leaves it at 0.
         this.pageNum = 0;
         req.setPageNum(1 + this.pageNum);
         ApiClient.postJson(this.getActivity(), "/mobsiteApp/shop/getProducts.do", req, new GoodsLoadHandler(this));
      }

   }

   @Override
   public final void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // A missing extra gives a shop id of 0, and the request is still sent with that id.
      this.shopId = this.getActivity().getIntent().getLongExtra("shopId", 0L);
      this.request = new GetShopProductReq();
      this.request.setId(this.shopId);
      this.request.setSortField("");
      this.request.setSortType(null);
      this.loadGoods(this.request);
      this.listView.setSelection(0);
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // The goods id comes from the row's own goods_id_tv text rather than the adapter position,
      // so every row layout needs that view.
      TextView goodsIdView = (TextView)view.findViewById(R.id.goods_id_tv);
      Intent intent = new Intent();
      intent.setClass(this.getActivity(), GoodsDetailActivity.class);
      intent.putExtra("goods_id", goodsIdView.getText().toString());
      this.startActivity(intent);
   }

   /**
    * For example, pageNum 2 with maxPage 3 gives false, so load-more fetches page 3; after that, 3
    * >= 3 gives true.
    */
   final boolean isLastPage() {
      boolean lastPage;
      if (this.pageNum >= this.maxPage) {
         lastPage = true;
      } else {
         lastPage = false;
      }

      return lastPage;
   }

}
