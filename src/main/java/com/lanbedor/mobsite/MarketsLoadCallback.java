/*
 * Fills MarketLocationActivity's recommended-market grid from a list of markets. Both callbacks
 * first dismiss the activity's loading dialog. A successful reply with at least one market becomes
 * PlaceModel items, one per market, each with its city as parent. A new MarketGridAdapter then
 * replaces the grid's adapter. Failures set the location tip to a failure text and toast either a
 * no-network or a busy-server message.
 */
package com.lanbedor.mobsite;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.adapter.MarketGridAdapter;
import com.lanbedor.mobsite.domain.PlaceModel;
import com.lanbedor.pnr.seller.util.NetworkUtil;
import com.dradelio.mobsite.getway.domain.protocol.Market;
import com.dradelio.mobsite.getway.domain.protocol.index.GetMarketsResp;
import com.lanbedor.mobsite.util.AppUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class MarketsLoadCallback extends AsyncHttpResponseHandler {
    final MarketLocationActivity activity;

    MarketsLoadCallback(
        MarketLocationActivity parent
    ) {
        activity = parent;
    }

    @Override
    public final void onFailure(
        int statusCode, Header[] headers, byte[] responseBody, Throwable error
    ) {
        // Dismissed first so the dialog closes on every failure path.
        activity.loadingDialog.dismiss();
        activity.locationTipView.setText("定位失败");
        // Same test as the location lookup: status 0 with null headers, or no available network,
        // counts as offline; anything else is reported as server busy.
        if (statusCode == 0 && headers == null || !NetworkUtil.isNetworkAvailable(activity)) {
            AppUtils.showLongToast("无网络，请检查您的本地网络");
        } else {
            AppUtils.showLongToast("网络繁忙，请稍后再试");
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Dismissed up front, so every outcome below, including the caught exceptions, leaves the
        // dialog closed.
        activity.loadingDialog.dismiss();
        try {
            String result = new String(responseBody, "UTF-8");
            // Malformed JSON throws JSONException, which is logged and shown as a toast; the grid
            // then keeps its previous content.
            JSONObject json = new JSONObject(result);
            GetMarketsResp response =
                JSON.parseObject(json.toString(), GetMarketsResp.class);
            if (response == null || response.getCode().intValue() != ResultCode.SUCCESS) {
                AppUtils.showToast(response.getMsg());
            } else {
                List<Market> markets = response.getMarkets();
                // A missing or empty list keeps the grid's existing adapter.
                if (markets != null && markets.size() > 0) {
                    List<PlaceModel> items = new ArrayList<PlaceModel>();
                    for (Market market : markets) {
                        // The market id and name become the place id and name; the short name and
                        // the city id and name are copied alongside.
                        PlaceModel model = new PlaceModel(market.getMarketId(),
                            market.getMarketName());
                        model.setPlaceShortName(market.getShortName());
                        model.setParentId(market.getLocationCity().getId());
                        model.setParentName(market.getLocationCity().getName());
                        items.add(model);
                    }
                    // 设置交易市场列表
                    if (items.size() > 0) {
                        activity.recommendGrid.setAdapter(
                            new MarketGridAdapter(activity, items));
                    }
                }
            }
        } catch (JSONException ignored) {
            ignored.printStackTrace();
            AppUtils.showLongToast("网络繁忙，请稍后再试");
        } catch (UnsupportedEncodingException ignored) {
            ignored.printStackTrace();
        }
    }
}
