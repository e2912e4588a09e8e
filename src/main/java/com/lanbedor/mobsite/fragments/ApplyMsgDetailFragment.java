/*
 * Fills a message detail screen from a GetMsgDetailResp. onCreateView looks up the text views and
 * the view_container group inside the layout returned by super.onCreateView. Later, onResponse
 * writes the detail's title, amount, seller, area, description, price, times and elapsed time into
 * those views. getLayoutId names the layout resource, and getListContainer hands out the container
 * group. onResponse depends on the view fields, so it must run only after onCreateView has set
 * them.
 */
package com.lanbedor.mobsite.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.DateUtils;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.supplyMsg.GetMsgDetailResp;

public final class ApplyMsgDetailFragment extends MsgDetailFragment {

    private TextView countView;

    private TextView descriptionView;

    private ViewGroup containerView;

    private TextView lastTimeView;

    private TextView placeView;

    private TextView priceView;

    private TextView productView;

    private TextView sellerView;

    private TextView timesView;

    @Override
    protected final void onResponse(BaseResp resp) {
        // The cast assumes the response is a GetMsgDetailResp; any other BaseResp subtype throws
        // ClassCastException.
        GetMsgDetailResp detailResp = (GetMsgDetailResp) resp;
        productView.setText(detailResp.getDetail().getTitle());
        countView.setText(String.valueOf(detailResp.getDetail().getProduction()
                + detailResp.getDetail().getUnitName()));
        sellerView.setText(detailResp.getDetail().getCreatorName());
        placeView.setText(detailResp.getDetail().getProducingArea());
        descriptionView.setText(detailResp.getDetail().getDesc());
        // The price is turned into a string for AppUtils.centsToYuan, formatted with the unit name
        // into the red_price string resource, and rendered through Html.fromHtml so any markup in
        // that resource takes effect.
        priceView.setText(Html.fromHtml(String.format(
                getString(R.string.red_price),
                AppUtils.centsToYuan(String.valueOf(detailResp.getDetail().getPrice())),
                detailResp.getDetail().getUnitName())));
        timesView.setText(String.valueOf(detailResp.getDetail().getTimes()));
        // Elapsed time needs both the creation time and the current time; if either is null the
        // view is cleared, so it shows no stale text.
        if (detailResp.getDetail().getCreatTime() != null
                && detailResp.getDetail().getCurrTime() != null) {
            lastTimeView.setText(DateUtils.formatElapsed(detailResp.getDetail()
                    .getCreatTime(), detailResp.getDetail().getCurrTime()));
        } else {
            lastTimeView.setText("");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The parent's view must exist before the lookups below, since every field is found inside
        // it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        productView = (TextView) view.findViewById(R.id.tv_product);
        countView = (TextView) view.findViewById(R.id.tv_count);
        sellerView = (TextView) view.findViewById(R.id.tv_seller);
        placeView = (TextView) view.findViewById(R.id.tv_place);
        descriptionView = (TextView) view.findViewById(R.id.tv_description);
        priceView = (TextView) view.findViewById(R.id.tv_price);
        timesView = (TextView) view.findViewById(R.id.tv_times);
        containerView = (ViewGroup) view.findViewById(R.id.view_container);
        lastTimeView = (TextView) view.findViewById(R.id.tv_last);
        return view;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_apply_msg_detail;
    }

    @Override
    protected final ViewGroup getListContainer() {
        return containerView;
    }
}
