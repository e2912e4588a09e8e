/*
 * Handles the reply to a market-by-location lookup for MarketLocationActivity. On success it
 * decodes the body and copies the returned market, with its location city, into a new MarketModel
 * on the activity. It then shows the tip built from the located place, along with the market name.
 * A reply without a market changes nothing. Failures only raise a toast that tells no network
 * apart from a busy server.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.domain.MarketModel;
import com.lanbedor.mobsite.domain.PlaceModel;
import com.lanbedor.pnr.seller.util.NetworkUtil;
import com.dradelio.mobsite.getway.domain.protocol.Market;
import com.dradelio.mobsite.getway.domain.protocol.market.GetMarketByLocationResp;
import com.lanbedor.mobsite.util.AppUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class MarketByLocationCallback extends AsyncHttpResponseHandler {
    final MarketLocationActivity activity;
    /**
     * Place whose name fills the market_location_tip template.
     */
    final PlaceModel placeModel;

    MarketByLocationCallback(
        MarketLocationActivity parent,
        PlaceModel model
    ) {
        activity = parent;
        placeModel = model;
    }

    @Override
    public final void onFailure(
        int statusCode, Header[] headers, byte[] responseBody, Throwable error
    ) {
        // A status of 0 with no headers means no HTTP response arrived. Because && binds tighter
        // than ||, the branch also fires whenever the device reports no network.
        if (statusCode == 0 && headers == null || !NetworkUtil.isNetworkAvailable(activity)) {
            AppUtils.showLongToast("无网络，请检查您的本地网络");
        } else {
            AppUtils.showLongToast("网络繁忙，请稍后再试");
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            String result = new String(responseBody, "UTF-8");
            // Parsing with org.json first makes malformed text throw JSONException, which is only
            // logged, before fastjson maps the text to the response type.
            JSONObject json = new JSONObject(result);
            GetMarketByLocationResp response =
                JSON.parseObject(json.toString(), GetMarketByLocationResp.class);
            if (response == null || response.getCode().intValue() != ResultCode.SUCCESS) {
                AppUtils.showToast(response.getMsg());
            } else {
                Market market = response.getMarket();
                if (market != null) {
                    activity.currentMarket = new MarketModel();
                    activity.currentMarket.setMarketId(market.getMarketId());
                    activity.currentMarket.setMarketName(market.getMarketName());
                    activity.currentMarket.setShortName(market.getShortName());
                    activity.currentMarket.setFullName(market.getFullName());
                    // The location city supplies both the parent id and the parent name, so the
                    // market's city becomes its parent.
                    activity.currentMarket.setParentId(market.getLocationCity().getId());
                    activity.currentMarket.setParentName(market.getLocationCity().getName());

                    String template = activity.getString(R.string.market_location_tip);
                    String text = String.format(template, placeModel.getPlaceName());
                    activity.locationTipView.setText(text);
                    activity.marketNameView.setText(market.getMarketName());
                    activity.marketNameView.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException ignored) {
            ignored.printStackTrace();
        } catch (UnsupportedEncodingException ignored) {
            ignored.printStackTrace();
        }
    }
}
