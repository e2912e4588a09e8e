/*
 * Lists favorited messages of one kind, chosen by the integer passed in the fragment arguments
 * under EXTRA_MESSAGE_TYPE, through DeletableListFragment's fetch, page and delete flow.
 * messageType, read at the start of onCreateView, feeds the empty tip, the adapter, the fetch
 * request and the delete request. Tapping a row opens MessageDetailActivity only for certain item
 * statuses.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lanbedor.mobsite.MessageDetailActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.ActivityBaseAdapter;
import com.lanbedor.mobsite.adapter.StoreInfoAdapter;
import com.dradelio.mobsite.getway.domain.base.BaseListReq;
import com.dradelio.mobsite.getway.domain.base.BaseListResp;
import com.dradelio.mobsite.getway.domain.protocol.user.DelFavoriteInfoReq;
import com.dradelio.mobsite.getway.domain.protocol.user.GetFavoriteInfoReq;
import com.dradelio.mobsite.getway.domain.protocol.user.GetFavoriteInfoResp;

import java.util.ArrayList;
import java.util.List;

public class FavoriteInfoFragment extends DeletableListFragment {
	public static final String EXTRA_MESSAGE_TYPE = 
			FavoriteInfoFragment.class.getSimpleName() + ".extra.key.message_type";
	/**
	 * Holds -1 until onCreateView reads the arguments.
	 */
	private int messageType = -1;

	public FavoriteInfoFragment() {
		super(GetFavoriteInfoResp.class);
	}

	@Override
	protected final String getCacheKey() {
		String tip = "暂无收藏消息";
		// Types 3, 4 and 5 pick a specific tip; any other value, including the -1 default or a
		// missing argument read as 0, keeps the general one.
		switch (messageType) {
		case 3:
			tip = "暂无收藏的供应消息";
			break;
		case 4:
			tip = "暂无收藏的求购消息";
			break;
		case 5:
			tip = "暂无收藏的预售消息";
			break;
		}
		return tip;
	}

	@Override
	protected final ActivityBaseAdapter createAdapter() {
		return new StoreInfoAdapter(getActivity(), new ArrayList(), messageType);
	}

	@Override 
	protected final boolean checkResponse(BaseListResp response) {
		GetFavoriteInfoResp resp = (GetFavoriteInfoResp) response;
		// True for a null response, a null info list, or an empty one.
		return resp == null || resp.getInfo() == null || resp.getInfo().size() <= 0;
	}

	@Override
	protected final List getItems(BaseListResp response) {
		GetFavoriteInfoResp resp = (GetFavoriteInfoResp) response;
		return (resp == null || resp.getInfo() == null) ? new ArrayList() : resp.getInfo();
	}

	@Override
	protected final BaseListReq buildRequest() {
		GetFavoriteInfoReq req = new GetFavoriteInfoReq();
		// The fetch is filtered by the same type that drives the adapter and the delete request.
		req.setInfoType(messageType);
		return req;
	}

	@Override
	protected final String getUrl() {
		return "/mobsiteApp/user/getFavoriteInfo.do";
	}

	@Override 
	protected final String getDeleteApi() {
		return "/mobsiteApp/user/delFavoriteInfo.do";
	}

	@Override
	protected final DelFavoriteInfoReq buildDeleteRequest(int position) {
		DelFavoriteInfoReq req = new DelFavoriteInfoReq();
		// Unlike the goods and shop fragments, the delete infoType here is the fragment's
		// messageType rather than a fixed number.
		req.setInfoType(messageType); 

		List<Long> ids = new ArrayList<Long>();
		ids.add(((StoreInfoAdapter) getAdapter()).getStoreInfo(position).getId());
		req.setInfoIds(ids); 

		return req;
	}

	@Override
	protected final String getItemTitle(int position) {
		return ((StoreInfoAdapter) getAdapter()).getStoreInfo(position).getTitle();
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.fragment_favorite_goods;
	}
	private ViewGroup msgContainer;
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Read before super.onCreateView so that overrides called during it see the argument
		// rather than -1; getArguments() must be non-null, and a missing key yields 0.
		messageType = getArguments().getInt(EXTRA_MESSAGE_TYPE);
		View content = super.onCreateView(inflater, container, savedInstanceState); 
		msgContainer = (ViewGroup) content.findViewById(R.id.container_msg);
		return content;
	}

	@Override
	protected final ViewGroup getListContainer() {
		return msgContainer;
	} 

	@Override 
	protected final void handleResponse(BaseListResp response) {
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// position is shifted down by one, so tapping position 1 reads item 0; only statuses 1, 2
		// and 4 open the detail view, and others do nothing.
		int status = ((StoreInfoAdapter) getAdapter()).getStoreInfo(position -1).getStatus();
		if(status == 1 ||
				status == 2 ||
				status == 4){
			Intent i = new Intent(getActivity(), MessageDetailActivity.class);
			i.putExtra(MessageDetailActivity.EXTRA_MESSAGE_ID, ((StoreInfoAdapter) getAdapter()).getStoreInfo(position -1).getId());
			i.putExtra(MessageDetailActivity.EXTRA_MESSAGE_TYPE, messageType);
			// CLEAR_TOP with SINGLE_TOP reuses an existing MessageDetailActivity in the task,
			// closing the activities above it, instead of stacking a new copy.
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(i);
		}
	} 
}
