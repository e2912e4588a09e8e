/*
 * Shows the details of a pre-sale message. onCreateView finds the text views in the view built by
 * MsgDetailFragment, and the layout named by getLayoutId must contain their ids. onResponse fills
 * those views from a GetMsgDetailResp, so it needs onCreateView to have run first.
 * getListContainer hands view_container back to the base class.
 */
package com.lanbedor.mobsite.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.supplyMsg.GetMsgDetailResp;
import com.lanbedor.mobsite.util.DateUtils;

import java.text.SimpleDateFormat;

public final class OtherUserPreSaleMsgDetailFragment extends MsgDetailFragment {
	private TextView productText;
	private TextView countText;
	private TextView sellerText;
	private TextView descText;
	private TextView timesText;
	private TextView placeText;
	private TextView startTimeText;
	private TextView endTimeText;
	private TextView lastText;
	private ViewGroup viewContainer;
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_pre_sale_msg_detail;
	}
	
	@Override
	public View onCreateView(LayoutInflater i, ViewGroup c, Bundle b) {
		View view = super.onCreateView(i, c, b);
		
		productText = (TextView)view.findViewById(R.id.tv_product);

		countText = (TextView)view.findViewById(R.id.tv_count);

		sellerText = (TextView)view.findViewById(R.id.tv_seller);

		descText = (TextView)view.findViewById(R.id.tv_description);
		timesText = (TextView)view.findViewById(R.id.tv_times);
		placeText = (TextView)view.findViewById(R.id.tv_place);
		
		viewContainer = (ViewGroup)view.findViewById(R.id.view_container);
		startTimeText = (TextView)view.findViewById(R.id.tv_start_time);
		endTimeText = (TextView)view.findViewById(R.id.tv_end_time);
		lastText = (TextView)view.findViewById(R.id.tv_last);

		return view;
	}

	@Override
	protected final void onResponse(BaseResp resp) {
		// The cast assumes a GetMsgDetailResp, and getDetail() must be non-null since every line
		// below reads from it.
		GetMsgDetailResp msg = (GetMsgDetailResp)resp;

		productText.setText(msg.getDetail().getTitle());
		// Amount and unit are joined with no space, so 500 and kg give 500kg.
		countText.setText(msg.getDetail().getProduction() + msg.getDetail().getUnitName());
		sellerText.setText(msg.getDetail().getCreatorName());
		descText.setText(msg.getDetail().getDesc());
		// Appending an empty string turns the value into text; an int passed directly would be
		// read by setText as a resource id.
		timesText.setText(msg.getDetail().getTimes() + "");
		placeText.setText(msg.getDetail().getProducingArea());
		// Both online times must be non-null, since longValue() is called on them. Each is shown
		// as year-month-day by the yyyy-MM-dd pattern.
		startTimeText.setText(DateUtils.formatWith(new SimpleDateFormat("yyyy-MM-dd"), msg.getDetail().getOnLineTimeBegin().longValue()));
		endTimeText.setText(DateUtils.formatWith(new SimpleDateFormat("yyyy-MM-dd"), msg.getDetail().getOnLineTimeEnd().longValue()));

		// Only this field checks for null. Without both times the label is cleared instead of
		// showing an elapsed span.
		if (msg.getDetail().getCreatTime() != null && msg.getDetail().getCurrTime() != null) {
			lastText.setText(DateUtils.formatElapsed(msg.getDetail().getCreatTime().longValue(), msg.getDetail().getCurrTime().longValue()));
		} else {
			lastText.setText("");
		}
	}
	
	@Override
	protected final ViewGroup getListContainer() {
		// This is view_container, found in onCreateView, so it is null until that method has run.
		return viewContainer;
	}
}
