/*
 * Detail screen for a want-to-buy message. onCreateView lets MsgDetailFragment inflate
 * fragment_want_buy_msg_detail and keeps references to the text views and the status container.
 * onResponse casts the reply to GetMsgDetailResp and fills in title, quantity with unit, creator,
 * producing area, description and elapsed time. onCreateView must run before onResponse, because
 * the views are looked up there.
 */
package com.lanbedor.mobsite.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.DateUtils;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.supplyMsg.GetMsgDetailResp;

/**
 * Class Name: OtherUserWantBuyMsgDetailFragment <br>
 * Function: 求购信息详情页 <br>
 */
public final class OtherUserWantBuyMsgDetailFragment extends MsgDetailFragment {
    private TextView productView;
    private TextView countView;
    private TextView buyerView;
    private TextView placeView;
    private TextView descriptionView;
    private TextView lastView;
	private ViewGroup viewContainer;
	
	/* (non-Javadoc)
	 * @see com.lanbedor.mobsite.fragments.MsgDetailFragment#getLayoutId()
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_want_buy_msg_detail;
	}

	/* (non-Javadoc)
	 * @see com.lanbedor.mobsite.fragments.MsgDetailFragment#onResponse(com.dradelio.mobsite.getway.domain.protocol.BaseResp)
	 */
	@Override
	protected void onResponse(BaseResp result) {
		// The cast assumes the reply is a GetMsgDetailResp, and getDetail must be non-null for
		// every line below.
		GetMsgDetailResp response = (GetMsgDetailResp) result;
		productView.setText(response.getDetail().getTitle());
		// Quantity and unit name are shown side by side with no separator.
		countView.setText(String.valueOf(response.getDetail().getProduction() + response.getDetail().getUnitName()));
		buyerView.setText(response.getDetail().getCreatorName());
		placeView.setText(response.getDetail().getProducingArea());
		descriptionView.setText(response.getDetail().getDesc());
		// Elapsed time is measured against the server's current time, not the device clock. It is
		// cleared when either timestamp is missing, so no earlier text stays in the view.
		if(response.getDetail().getCreatTime() != null && response.getDetail().getCurrTime() != null){
		    lastView.setText(DateUtils.formatElapsed(response.getDetail().getCreatTime(), response.getDetail().getCurrTime()));
		}else{
			lastView.setText("");
		}
	}

	/* (non-Javadoc)
	 * @see com.lanbedor.mobsite.fragments.MsgDetailFragment#getListContainer()
	 */
	@Override
	protected ViewGroup getListContainer() {
        // Loading and status views go into view_container.
        return viewContainer;
	}

	/* (non-Javadoc)
	 * @see com.lanbedor.mobsite.fragments.MsgDetailFragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The superclass inflates the layout from getLayoutId; the lookups below need that
		// layout's ids.
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		productView = (TextView) rootView.findViewById(R.id.tv_product);
		countView = (TextView) rootView.findViewById(R.id.tv_count);
		buyerView = (TextView) rootView.findViewById(R.id.tv_buyer);
		placeView = (TextView) rootView.findViewById(R.id.tv_place);
		descriptionView = (TextView) rootView.findViewById(R.id.tv_description);
		viewContainer = (ViewGroup) rootView.findViewById(R.id.view_container);
		lastView = (TextView) rootView.findViewById(R.id.tv_last);
		return rootView;
	}
}
