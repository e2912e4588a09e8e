/*
 * Handles the server reply to a market request made by MarketPopupWindow, writing straight into
 * the popup's package-private fields. A failure, a non-success result code or any exception while
 * parsing shows the server-busy text in place of the list. An empty market list shows a fixed
 * message instead. Otherwise each market becomes a PlaceModel in a new places list, backed by a
 * new PlaceAdapter.
 */
package com.lanbedor.mobsite.componets;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.PlaceAdapter;
import com.lanbedor.mobsite.domain.PlaceModel;
import com.dradelio.mobsite.getway.domain.protocol.Market;
import com.dradelio.mobsite.getway.domain.protocol.market.GetMarketsByNameResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

final class MarketsResponseHandler extends AsyncHttpResponseHandler {
    /**
     * The province id the request was sent for; it serves only as the initial parent id of each
     * PlaceModel.
     */
    final Long parentId;
    final MarketPopupWindow popup;

    MarketsResponseHandler(MarketPopupWindow popup, Long l) {
        this.popup = popup;
        this.parentId = l;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
        this.popup.loading.dismiss();
        this.popup.marketList.setVisibility(View.GONE);
        this.popup.emptyView.setVisibility(View.VISIBLE);
        this.popup.emptyView.setText(this.popup.context.getString(R.string.server_busy));
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] body) {
        // Dismissed before parsing, so the progress dialog closes on every outcome, including
        // exceptions.
        this.popup.loading.dismiss();
        try {
            // The body is decoded as UTF-8, checked as a JSON object by org.json, re-serialised
            // and then mapped by fastjson; malformed text throws and lands in the catch below.
            GetMarketsByNameResp main = JSON.parseObject(new JSONObject(new String(body, "UTF-8")).toString(), GetMarketsByNameResp.class);
            List<Market> markets;
            // A null code also throws here, through intValue, and the catch treats it like a
            // failure.
            if (main == null || main.getCode().intValue() != ResultCode.SUCCESS) {
                this.popup.marketList.setVisibility(View.GONE);
                this.popup.emptyView.setVisibility(View.VISIBLE);
                this.popup.emptyView.setText(this.popup.context.getString(R.string.server_busy));
            } else {
                markets = main.getMarkets();
                if (markets == null || markets.size() == 0) {
                    this.popup.emptyView.setVisibility(View.VISIBLE);
                    this.popup.emptyView.setText("暂无市场");
                    this.popup.marketList.setVisibility(View.GONE);
                    return;
                }
                this.popup.emptyView.setVisibility(View.GONE);
                this.popup.marketList.setVisibility(View.VISIBLE);
                this.popup.places = new ArrayList<>();
                for (Market m : markets) {
                    // The parent id passed here is replaced on the next line by the market's
                    // province id, and the parent name comes from the market's city.
                    PlaceModel place = new PlaceModel(m.getMarketId().longValue(), m.getMarketName(), false, this.parentId.longValue());
                    place.setParentId(m.getLocationProvince().getId());
                    place.setParentName(m.getLocationCity().getName());
                    this.popup.places.add(place);
                }
                // The new adapter is built on the fresh places list, the same list that
                // MarketClickListener and ProvinceClickListener read later.
                this.popup.marketAdapter = new PlaceAdapter(this.popup.context, this.popup.places);
                this.popup.marketList.setAdapter(this.popup.marketAdapter);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.popup.marketList.setVisibility(View.GONE);
            this.popup.emptyView.setVisibility(View.VISIBLE);
            this.popup.emptyView.setText(this.popup.context.getString(R.string.server_busy));
        }
    }
}
