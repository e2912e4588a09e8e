/*
 * Handles the reply to a market search by name for PlaceSearchActivity. A success with at least
 * one market turns each market into a PlaceModel whose parent is the market's location city. It
 * then installs a new ChoosePlaceListAdapter over these models on the activity's list view. An
 * empty or missing list leaves the list view as it was. Other result codes show the server's
 * message, and transport failures show a no-network or server-busy toast.
 */
package com.lanbedor.mobsite;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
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

final class PlaceSearchResponseHandler extends AsyncHttpResponseHandler {

	final PlaceSearchActivity activity;
	PlaceSearchResponseHandler(PlaceSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// Status 0 without headers means no HTTP reply arrived.
		if((statusCode == 0 && headers == null) || !NetworkUtil.isNetworkAvailable()) {
			AppUtils.showLongToast("无网络，请检查您的本地网络");
			return;
		}
		AppUtils.showToast(activity.getString(R.string.server_busy));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			String responseStr = new String(responseBody, "UTF-8");
			JSONObject jsonObj = new JSONObject(responseStr);
			
			GetMarketsByNameResp req = JSON.parseObject(jsonObj.toString(),
					GetMarketsByNameResp.class);
			if(req != null && req.getCode() == ResultCode.SUCCESS) {
				List<Market> markets = req.getMarkets();
				if(markets != null && markets.size() > 0) {
					PlaceModel model = null;
					List<PlaceModel> models = new ArrayList<PlaceModel>();
					for(Market m : markets) {
						model = new PlaceModel(m.getMarketId(), m.getMarketName());
						model.setParentId(m.getLocationCity().getId());
						model.setParentName(m.getLocationCity().getName());
						
						models.add(model);
					}
					
					ChoosePlaceListAdapter adapter = new ChoosePlaceListAdapter(activity,models);
					activity.listView.setAdapter(adapter);
				}
			} else {
				AppUtils.showToast(req.getMsg());
			}
		} catch (Exception e) {
			// Decoding or parsing errors are only printed; unlike the failure path, no toast is
			// shown.
			e.printStackTrace();
		}
	}

}
