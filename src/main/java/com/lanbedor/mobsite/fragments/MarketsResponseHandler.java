/*
 * Turns the market lookup reply into rows for the fragment's place list. onSuccess decodes the
 * body as UTF-8 JSON into GetMarketsByNameResp. A non-success code or a parsing exception shows
 * the retry overlay, an empty list shows the empty view, and otherwise each Market becomes a leaf
 * PlaceModel. It reads and writes the fragment's package-visible fields directly, so it depends on
 * onCreateView having set placeList, loadingDialog and container.
 */
package com.lanbedor.mobsite.fragments;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.ChoosePlaceListAdapter;
import com.lanbedor.mobsite.domain.PlaceModel;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.util.NetworkUtil;
import com.dradelio.mobsite.getway.domain.protocol.Market;
import com.dradelio.mobsite.getway.domain.protocol.market.GetMarketsByNameResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Handles the market list response for ChoosePlaceListFragment. Both outcomes dismiss the loading
 * dialog. Failures show the retry overlay, and empty results show the empty view.
 */
final class MarketsResponseHandler extends AsyncHttpResponseHandler {
	final ChoosePlaceListFragment fragment;

	MarketsResponseHandler(ChoosePlaceListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                Throwable error) {
		fragment.loadingDialog.dismiss();
		fragment.showNoNetwork(fragment.container, fragment.retryListener);
		// The test groups as (status 0 with no headers) or no available network; either case gets
		// the network toast. Other failures get the server-busy text only while the fragment is
		// attached, since getString needs its activity.
		if (statusCode == 0 && headers==null
				|| !NetworkUtil.isNetworkAvailable()) {
			AppUtils.showLongToast("无网络，请检查您的本地网络");
		} else if (fragment.getActivity() != null) {
			AppUtils.showToast(fragment.getString(R.string.server_busy));
		}
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		fragment.loadingDialog.dismiss();
		try {
			String json = new String(responseBody, "UTF-8");
			// Going through JSONObject first makes a malformed body throw here, which lands in the
			// catch below that shows the retry overlay.
			JSONObject object = new JSONObject(json);
			GetMarketsByNameResp getMarketsByNameResp = JSON.parseObject(object.toString(), GetMarketsByNameResp.class);
			if (getMarketsByNameResp == null || getMarketsByNameResp.getCode().intValue() != ResultCode.SUCCESS) {
				fragment.showNoNetwork(fragment.container, fragment.retryListener);
				if (fragment.getActivity() != null) {
					AppUtils.showToast(getMarketsByNameResp.getMsg());
				}
				return;
			}
			// 获取查找到的市场列表
			List<Market> markets = getMarketsByNameResp.getMarkets();
			if (markets == null || markets.size() == 0) {
				fragment.showEmpty(fragment.container);
			} else {
				List<PlaceModel> models = new ArrayList<PlaceModel>();
				for (Market market : markets) {
					// The parent ID starts as the requested cityId but is replaced by the market's
					// own location city, which onItemClick saves as placeInfo for location 1.
					PlaceModel ppm = new PlaceModel(market.getMarketId().longValue(),market.getMarketName(),false,fragment.cityId);
					ppm.setParentId(market.getLocationCity().getId());
					ppm.setParentName(market.getLocationCity().getName());
					models.add(ppm);
				}
				// A new adapter is set directly, so the fragment's adapter field does not change
				// for market rows.
				fragment.placeList.setAdapter(new ChoosePlaceListAdapter(fragment.getActivity(), models));
			}
		} catch (Exception e) {
			e.printStackTrace();
			fragment.showNoNetwork(fragment.container, fragment.retryListener);
		}
	}
}
