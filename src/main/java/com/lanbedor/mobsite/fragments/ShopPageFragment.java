/*
 * Renders a shop page from a SaleShopMainPageResp JSON string passed as the "respJson" argument,
 * without fetching it. onCreateView binds the views and click handlers. updateShop then parses the
 * JSON and fills two goods grids, best sellers and recommendations, or it shows a no-data layout
 * or an error view. onAttach stores the host activity, which the adapters and click handlers use;
 * the QR action needs that host to be a ShopPageActivity. shopDetail is set only after a
 * successful parse, and the header actions check it before acting.
 */
package com.lanbedor.mobsite.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.ShopAllGoodsActivity;
import com.lanbedor.mobsite.ShopPageActivity;
import com.lanbedor.mobsite.adapter.HotGoodsAdapter;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.ShareHelper;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.protocol.GoodsSuper;
import com.dradelio.mobsite.getway.domain.protocol.shop.SaleShopMainPageResp;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.ShopSaleDetail;

import java.util.List;

public final class ShopPageFragment extends BaseFragment implements View.OnClickListener {

	private TextView recommendTitle,bestSaleTitle;
	private GridView bestSaleGrid,recommendGrid;
	private HotGoodsAdapter bestSaleAdapter,recommendAdapter;
	private View goodsLayout;
	/**
	 * Stays null when the fragment has no arguments.
	 */
	private String respJson;
	private List<GoodsSuper> recommendProducts;
	private List<GoodsSuper> bestSalesProducts;
	private Activity activity;
	private View noDataLayout;
	private ViewGroup parentContainer;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.comm_shoppage_layout, null);
		
		parentContainer = container;
		
		recommendGrid =  (GridView) view.findViewById(R.id.shop_hot_recomend_goods_gridview);
		bestSaleGrid = (GridView) view.findViewById(R.id.shop_hot_sell_goods_gridview);
		goodsLayout = view.findViewById(R.id.shop_goods_layout);
		noDataLayout = view.findViewById(R.id.shop_no_data_layout);
		
		recommendTitle = (TextView) view.findViewById(R.id.shop_hot_recomend_goods_tv);
		bestSaleTitle = (TextView) view.findViewById(R.id.shop_hot_sell_goods_tv);
		
		view.findViewById(R.id.shop_qr).setOnClickListener(this);
		view.findViewById(R.id.shop_share).setOnClickListener(this);
		view.findViewById(R.id.shop_all_goods).setOnClickListener(this);
		if(getArguments()!=null)
			respJson = getArguments().getString("respJson");
		// Runs on every onCreateView, so the view is filled from the same stored JSON each time.
		updateShop(respJson);
		return view;
	}
	/**
	 * Null until a successful response carries a detail. onClick checks it before each action.
	 */
	private ShopSaleDetail shopDetail = null;
	private void updateShop(String json) {
		// The response is parsed and shown only while the fragment is not detached. Otherwise
		// nothing is drawn.
		if(!isDetached()){
			SaleShopMainPageResp resp = JSON.parseObject(json, SaleShopMainPageResp.class);
			
			// Success requires a non-null response whose code equals ResultCode.SUCCESS. Any other
			// case falls through to the error views below.
			if(resp!= null && resp.getCode() == ResultCode.SUCCESS){
				removeNoDataView();
				shopDetail = resp.getShopDetail();
				// A successful response without a detail leaves the views as they were inflated.
				if(shopDetail!=null){
					recommendProducts = shopDetail.getRecommendProducts();
					bestSalesProducts = shopDetail.getBestSalesProducts();
					
					// The goods layout is shown if either list has items. An empty list hides only
					// its title, not its grid. Example: three best sellers and no recommendations
					// fill the best-sale grid and hide recommendTitle.
					if((bestSalesProducts !=null && bestSalesProducts.size() != 0)
							|| (recommendProducts != null && recommendProducts.size() !=0))	{
						noDataLayout.setVisibility(View.GONE);
						goodsLayout.setVisibility(View.VISIBLE);
						if(bestSalesProducts != null && bestSalesProducts.size()>0){
							// The first call creates the adapter tagged "bestSale". Later calls
							// replace the adapter's goods list and notify it.
							if(bestSaleAdapter==null){
								bestSaleAdapter = new HotGoodsAdapter(activity,"bestSale",bestSalesProducts);
								bestSaleGrid.setAdapter(bestSaleAdapter);
							}else{
								bestSaleAdapter.goods = bestSalesProducts;
								bestSaleAdapter.notifyDataSetChanged();
							}
						}else{
							bestSaleTitle.setVisibility(View.GONE);
						}
						
						if(recommendProducts != null && recommendProducts.size() >0){
							if(recommendAdapter==null){
								recommendAdapter = new HotGoodsAdapter(activity,"recommend",recommendProducts);
								recommendGrid.setAdapter(recommendAdapter);
							}else{
								recommendAdapter.goods = recommendProducts;
								recommendAdapter.notifyDataSetChanged();
							}
						}else{
							recommendTitle.setVisibility(View.GONE);
						}
					}else{
						noDataLayout.setVisibility(View.VISIBLE);
						goodsLayout.setVisibility(View.GONE);
					}
					
				}
			}else{
				// A null response shows the network-busy text with a button label and
				// NoopClickListener. Any other result code shows the server-busy text with no
				// label and a null listener.
				if(resp == null){
					showErrorWithDesc(parentContainer, R.drawable.common_no_data, getString(R.string.network_busy), "重新加载","", new NoopClickListener(this));
				}else{
					showErrorWithDesc(parentContainer, R.drawable.common_no_data, getString(R.string.server_busy),  "","", null);
				}
			}
		}
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// onAttach runs before onCreateView, so this field is set by the time updateShop builds
		// the adapters.
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shop_all_goods://查看全部商品
			// Without loaded details the tap does nothing.
			if(shopDetail != null){
				Intent intent = new Intent(activity,ShopAllGoodsActivity.class);
				intent.putExtra("shopId", shopDetail.getId());
				startActivity(intent);
			}
			break;
		case R.id.shop_qr://二维码
			// The cast requires the host to be a ShopPageActivity. Before the data loads, a long
			// toast is shown instead.
			if(shopDetail != null){
				((ShopPageActivity)activity).showQrCode(shopDetail.getDomain());
			}else{
				AppUtils.showLongToast("数据加载中，请稍等...");
			}
			break;
		case R.id.shop_share://分享
			// The early return keeps shopDetail.getId().toString() from running on a null detail.
			if(shopDetail == null){
				ToastUtil.showToast(activity, "分享数据获取失败,请稍后重试");
				return;
			}
			ShareHelper shareHelper = new ShareHelper(activity);
			// Passes 2 as the first argument, followed by the shop's name, share URL, logo and its
			// id as a string.
			shareHelper.shareContent(2, shopDetail.getName(), shopDetail.getShareURL(), shopDetail.getLogo(), shopDetail.getId().toString());
			break;
		default:
			break;
		}
	}
}
