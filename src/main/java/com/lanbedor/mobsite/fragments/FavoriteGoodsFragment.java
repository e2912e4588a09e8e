/*
 * Lists the user's favorite goods through DeletableListFragment's fetch, page and delete flow,
 * supplying the endpoints, request builders and adapter that the parent calls back into.
 * No-network and empty-state views are drawn into msgContainer, which is found only once the
 * parent has inflated the layout. Deleting sends a DelFavoriteInfoReq to the delete endpoint
 * shared with the other favorite fragments, and tapping an item opens GoodsDetailActivity.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lanbedor.mobsite.GoodsDetailActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.ActivityBaseAdapter;
import com.lanbedor.mobsite.adapter.FavoriteGoodsAdapter;
import com.dradelio.mobsite.getway.domain.base.BaseListReq;
import com.dradelio.mobsite.getway.domain.base.BaseListResp;
import com.dradelio.mobsite.getway.domain.protocol.user.DelFavoriteInfoReq;
import com.dradelio.mobsite.getway.domain.protocol.user.GetFavoriteProductReq;
import com.dradelio.mobsite.getway.domain.protocol.user.GetFavoriteProductResp;

import java.util.ArrayList;
import java.util.List;

public final class FavoriteGoodsFragment extends DeletableListFragment {
	
	public FavoriteGoodsFragment() {
		super(GetFavoriteProductResp.class);
	}

	@Override
	protected final String getCacheKey() {
		return "暂无收藏货品";
	}

	@Override
	protected final ActivityBaseAdapter createAdapter() {
		return new FavoriteGoodsAdapter(getActivity(), new ArrayList());
	}

	@Override 
	protected final boolean checkResponse(BaseListResp response) {
		GetFavoriteProductResp resp = (GetFavoriteProductResp) response;
		// Returns true when there is nothing to show: a null response, a null goods list or an
		// empty one.
		return resp == null || resp.getGoods() == null || resp.getGoods().size() == 0;
	}

	@Override
	protected final List getItems(BaseListResp response) {
		GetFavoriteProductResp resp = (GetFavoriteProductResp) response;
		// Gives an empty list instead of null, so the result can go to the adapter without a
		// check.
		return (resp == null || resp.getGoods() == null) ? new ArrayList() : resp.getGoods();
	}

	@Override
	protected final BaseListReq buildRequest() {
		return new GetFavoriteProductReq();
	}

	@Override
	protected final String getUrl() {
		return "/mobsiteApp/user/getFavoriteProduct.do";
	}
	
	@Override 
	protected final String getDeleteApi() {
		return "/mobsiteApp/user/delFavoriteInfo.do";
	}
	
	@Override
	protected final DelFavoriteInfoReq buildDeleteRequest(int position) {
		DelFavoriteInfoReq req = new DelFavoriteInfoReq();
		// The same delete endpoint serves the other favorite fragments; this one sends infoType 1,
		// FavoriteShopFragment sends 2 and FavoriteInfoFragment its messageType.
		req.setInfoType(1);
		List<Long> ids = new ArrayList<Long>();
		// One request deletes exactly one item: the product at position, wrapped in a
		// single-element id list.
		ids.add(((FavoriteGoodsAdapter) getAdapter()).getProduct(position).getId());
		req.setInfoIds(ids); 
		
		return req;
	}
	
	@Override
	protected final String getItemTitle(int position) {
		return ((FavoriteGoodsAdapter) getAdapter()).getProduct(position).getTitle();
	}
	
	@Override
	protected final int getLayoutId() {
		return R.layout.fragment_favorite_goods;
	}

	private ViewGroup msgContainer;
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View content = super.onCreateView(inflater, container, savedInstanceState);
		// msgContainer is only set once the parent has built the view, so getListContainer returns
		// null before this runs.
		msgContainer = (ViewGroup) content.findViewById(R.id.container_msg);
		return content;
	}

	@Override
	protected final ViewGroup getListContainer() {
		return msgContainer;
	}

	@Override
	protected final void loadWithHandler() {
		// The list view is reset before the retry view is drawn; RetryClickListener then shows
		// loading and fetches the first page again.
		resetView();
		showNoNetwork(msgContainer, new RetryClickListener(this));
	}

	@Override
	protected final void loadWithDefault() {
		resetView();
		// The empty state uses the same title text that getCacheKey returns, and its button goes
		// through EmptyViewLoginClickListener.
		showErrorWithDesc(msgContainer, 0, "暂无收藏货品", "去逛逛", 
				"去逛逛把喜欢的货品都收藏起来吧", new EmptyViewLoginClickListener(this));
	}

	@Override 
	protected final void handleResponse(BaseListResp response) {
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent();
        intent.setClass(getActivity(), GoodsDetailActivity.class);
        // position is shifted down by one before indexing the adapter, so tapping position 1 opens
        // product 0; the id travels as a string extra.
        intent.putExtra("goods_id", String.valueOf(((FavoriteGoodsAdapter)getAdapter()).
        		getProduct(position -1).getId()));
        startActivity(intent);
	}
}
