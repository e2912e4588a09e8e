/*
 * Shows the details of a wanted-to-buy entry. onCreateView binds the views from the root view
 * returned by the superclass. onResponse fills the title, quantity, buyer, producing area,
 * description and elapsed time from a GetSellerInfoResp; unlike the pre-sale screen, it has no
 * online date range.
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

/**
 * 供求细节------求购
 */
public final class WantBuyMsgDetailFragment extends MsgDetailBaseFragment {

    private TextView titleView;
    private TextView countView;
    private TextView buyerView;
    private TextView placeView;
    private TextView descriptionView;
    private TextView lastView;
    private ViewGroup viewContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each id below must exist in the root from the superclass, or that field stays null and
        // onResponse fails.
        final View rootView = super.onCreateView(inflater, container, savedInstanceState);
        titleView = (TextView)rootView.findViewById(R.id.tv_product);
        countView = (TextView)rootView.findViewById(R.id.tv_count);
        buyerView = (TextView)rootView.findViewById(R.id.tv_buyer);
        placeView = (TextView)rootView.findViewById(R.id.tv_place);
        descriptionView = (TextView)rootView.findViewById(R.id.tv_description);
        viewContainer = (ViewGroup)rootView.findViewById(R.id.view_container);
        lastView = (TextView)rootView.findViewById(R.id.tv_last);
        return rootView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_want_buy_msg_detail;
    }
    

    @Override
    protected void onResponse(BaseResp response) {
        // Unchecked cast: the response must be a GetSellerInfoResp.
        final GetSellerInfoResp resp = (GetSellerInfoResp) response;
        titleView.setText(resp.getSalerInfoDetail().getTitle());
        // The quantity text joins production and unit name, for example 20 and "kg" give "20kg".
        countView.setText(String.valueOf(resp.getSalerInfoDetail().getProduction() + resp.getSalerInfoDetail().getUnitName()));
        // The entry's creator is shown as the buyer.
        buyerView.setText(resp.getSalerInfoDetail().getCreatorName());
        placeView.setText(resp.getSalerInfoDetail().getProducingArea());
        descriptionView.setText(resp.getSalerInfoDetail().getDesc());
        // Both times are needed for the elapsed text; otherwise the text is blanked so no earlier
        // value remains.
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
