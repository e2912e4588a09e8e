/*
 * Shows the details of a pre-sale supply entry. onCreateView binds the text views and the
 * container from the root view returned by the superclass. onResponse later fills them from a
 * GetSellerInfoResp, formats the online start and end dates as year-month-day and shows the
 * elapsed time since creation. getLayoutId and getListContainer supply the layout and the list
 * container to the base class.
 */
package com.lanbedor.mobsite.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.saler.user.GetSellerInfoResp;
import com.lanbedor.mobsite.util.DateUtils;

import java.text.SimpleDateFormat;

/**
 * 供求细节------预售
 */
public final class PreSaleMsgDetailFragment extends MsgDetailBaseFragment {

    /**
     * Bound in onCreateView; onResponse uses them directly, so it must run after the view exists.
     */
    private TextView titleView;
    private TextView countView;
    private TextView sellerView;
    private TextView descriptionView;
    private TextView timesView;
    private TextView placeView;
    private TextView startTimeView;
    private TextView endTimeView;
    private TextView lastView;
    private ViewGroup viewContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root comes from the superclass; each id below must be present in it, or that field
        // stays null.
        final View rootView = super.onCreateView(inflater, container, savedInstanceState);
        titleView = (TextView)rootView.findViewById(R.id.tv_product);
        countView = (TextView)rootView.findViewById(R.id.tv_count);
        sellerView = (TextView)rootView.findViewById(R.id.tv_seller);
        descriptionView = (TextView)rootView.findViewById(R.id.tv_description);
        timesView = (TextView)rootView.findViewById(R.id.tv_times);
        placeView = (TextView)rootView.findViewById(R.id.tv_place);
        viewContainer = (ViewGroup)rootView.findViewById(R.id.view_container);
        startTimeView = (TextView)rootView.findViewById(R.id.tv_start_time);
        endTimeView = (TextView)rootView.findViewById(R.id.tv_end_time);
        lastView = (TextView)rootView.findViewById(R.id.tv_last);
        return rootView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pre_sale_msg_detail;
    }
    

    @Override
    protected void onResponse(BaseResp response) {
        // The cast is unchecked, so the response must be a GetSellerInfoResp; any other type
        // throws ClassCastException.
        final GetSellerInfoResp resp = (GetSellerInfoResp) response;
        titleView.setText(resp.getSalerInfoDetail().getTitle());
        // Production and unit name are joined, for example 500 and "kg" give "500kg".
        countView.setText(String.valueOf(resp.getSalerInfoDetail().getProduction() + resp.getSalerInfoDetail().getUnitName()));
        sellerView.setText(resp.getSalerInfoDetail().getCreatorName()); 
        descriptionView.setText(resp.getSalerInfoDetail().getDesc());
        placeView.setText(resp.getSalerInfoDetail().getProducingArea());
        // The start and end of the online period use the yyyy-MM-dd pattern through
        // DateUtils.formatWith.
        startTimeView.setText(DateUtils.formatWith(new SimpleDateFormat("yyyy-MM-dd"), resp.getSalerInfoDetail().getOnLineTimeBegin()));
        endTimeView.setText(DateUtils.formatWith(new SimpleDateFormat("yyyy-MM-dd"), resp.getSalerInfoDetail().getOnLineTimeEnd()));
        // Elapsed time needs both the creation time and the current time; otherwise the text is
        // cleared so no earlier value stays.
        if (resp.getSalerInfoDetail().getCreatTime() != null && resp.getSalerInfoDetail().getCurrTime() != null) {
            lastView.setText(DateUtils.formatElapsed(resp.getSalerInfoDetail().getCreatTime(), resp.getSalerInfoDetail().getCurrTime()));
        } else {
            lastView.setText("");
        }
    }

    @Override
    protected ViewGroup getListContainer() {
        return viewContainer;
    }
}
