/*
 * Lists favorited shops through DeletableListFragment's fetch, page and delete flow, with
 * ShopIntroductionAdapter as the item source. Failures and empty results are drawn into
 * msgContainer, found after the parent inflates the layout, and retrying goes through
 * FavoriteShopRetryClickListener. Tapping a shop opens ShopPageActivity, flagged for editing when
 * the shop matches the id saved in preferences.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.ShopPageActivity;
import com.lanbedor.mobsite.adapter.ActivityBaseAdapter;
import com.lanbedor.mobsite.adapter.ShopIntroductionAdapter;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.dradelio.mobsite.getway.domain.base.BaseListReq;
import com.dradelio.mobsite.getway.domain.base.BaseListResp;
import com.dradelio.mobsite.getway.domain.protocol.user.DelFavoriteInfoReq;
import com.dradelio.mobsite.getway.domain.protocol.user.GetFavoriteShopReq;
import com.dradelio.mobsite.getway.domain.protocol.user.GetFavoriteShopResp;

import java.util.ArrayList;
import java.util.List;

public final class FavoriteShopFragment extends DeletableListFragment {
	
	public FavoriteShopFragment() {
		super(GetFavoriteShopResp.class);
	}

	@Override
	protected final String getCacheKey() {
		return "暂无收藏货品";
	}

	@Override
	protected final ActivityBaseAdapter createAdapter() {
		return new ShopIntroductionAdapter(getActivity(), new ArrayList());
	}

	@Override 
	protected final boolean checkResponse(BaseListResp response) {
		GetFavoriteShopResp resp = (GetFavoriteShopResp) response;
		// True for a null response, a null shop list or an empty one.
		return resp == null || resp.getShopIntroductions() == null || 
				resp.getShopIntroductions().size() == 0;
	}

	@Override
	protected final List getItems(BaseListResp response) {
		GetFavoriteShopResp resp = (GetFavoriteShopResp) response;
		// Gives an empty list instead of null, so the adapter always receives a list.
		return (resp == null || resp.getShopIntroductions() == null) ? 
				new ArrayList() : resp.getShopIntroductions();
	}

	@Override
	protected final BaseListReq buildRequest() {
		return new GetFavoriteShopReq();
	}

	@Override
	protected final String getUrl() {
		return "/mobsiteApp/user/getFavoriteShop.do";
	}
	
	@Override 
	protected final String getDeleteApi() {
		return "/mobsiteApp/user/delFavoriteInfo.do";
	}
	
	@Override
	protected final DelFavoriteInfoReq buildDeleteRequest(int position) {
		DelFavoriteInfoReq req = new DelFavoriteInfoReq();
		// Fixed infoType 2 on the shared delete endpoint, with one shop id per request.
		req.setInfoType(2);
		List<Long> ids = new ArrayList<Long>();
		ids.add(((ShopIntroductionAdapter) getAdapter()).getItem(position).getId());
		req.setInfoIds(ids); 
		
		return req;
	}
	
	@Override
	protected final String getItemTitle(int position) {
		// The shop's name serves as the item title here, where the other favorite fragments use
		// getTitle.
		return ((ShopIntroductionAdapter) getAdapter()).getItem(position).getName();
	}
	
	@Override
	protected final int getLayoutId() {
		return R.layout.fragment_favorite_shop;
	}

	private ViewGroup msgContainer;
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View content = super.onCreateView(inflater, container, savedInstanceState);
		msgContainer = (ViewGroup) content.findViewById(R.id.container_msg);
		return content;
	}

	@Override
	protected final ViewGroup getListContainer() {
		return msgContainer;
	}

	@Override
	protected final void loadWithHandler() {
		resetView();
		// Resets the list before drawing the retry view into msgContainer.
		showNoNetwork(msgContainer, new FavoriteShopRetryClickListener(this));
	}

	@Override
	protected final void loadWithDefault() {
		resetView();
		// The empty state here has no button action: an empty button label and a null listener.
		showErrorWithDesc(msgContainer, 0, "暂无收藏店铺", "", "您可以把关注的供应商都收藏起来", null);
	}

	@Override 
	protected final void handleResponse(BaseListResp response) {
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent i = new Intent(getActivity(), ShopPageActivity.class);
		// position is shifted down by one, so position 1 opens shop 0; both shopId and
		// shopSourceId come from that item.
		i.putExtra("shopId", ((ShopIntroductionAdapter) getAdapter()).getItem(position - 1).getId());
		i.putExtra("shopSourceId", ((ShopIntroductionAdapter) getAdapter()).getItem(position -1).getShopSourceId());
		// When a shop id is stored, it is parsed as a long and compared with the tapped shop's id;
		// for a stored 42 and a tapped id 42, isShopEdit is set to true.
		if(!"".equals(PrefsUtil.getString("key_shop_id"))){
			if(Long.parseLong(PrefsUtil.getString("key_shop_id")) == ((ShopIntroductionAdapter) getAdapter()).getItem(position -1).getId().longValue()){
				i.putExtra("isShopEdit", true);
			}
		}
		// With NEW_TASK and SINGLE_TOP, an instance already at the top of the target task receives
		// the intent instead of a new one being created.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(i);
	}
}
