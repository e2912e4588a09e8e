/*
 * Handles the goods introduction reply and sets up the detail screen. On success it stores the
 * introduction, clears the no-network view and shows the goods info. For special goods with a
 * logged-in user, the goods info waits on the bought-count check. Any failure shows the no-network
 * view, and a transport failure also disables both buy buttons. When the screen was opened with
 * buy action 10003, the order button is clicked automatically afterwards.
 */
package com.lanbedor.mobsite;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.lanbedor.mobsite.util.AppUtils;
import com.dradelio.mobsite.getway.domain.protocol.detail.GetProductIntroductionResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

final class ProductIntroductionResponseHandler extends AsyncHttpResponseHandler {
  final GoodsDetailActivity activity;

  ProductIntroductionResponseHandler(GoodsDetailActivity act) {
	activity = act;
  }

  @Override
  public final void onFailure(int code, Header headers[], byte responseBody[], Throwable error) {
	// Both buy buttons are disabled here; this method does not re-enable them, so that is left to
	// whatever later setup runs.
	activity.showNoNetwork();
    activity.loadingDialog.dismiss();
    activity.addToCartButton.setEnabled(false);
    activity.orderNowButton.setEnabled(false);
  }

  @Override
  public final void onSuccess(int code, Header headers[], byte responseBody[]) {
    activity.loadingDialog.dismiss();
    try {
		// A non-200 success status shows the no-network view but still reaches the auto-click
		// check below.
		if (code == 200) {
			String json = new String(responseBody, "UTF-8");
			GetProductIntroductionResp introductionResp = JSON.parseObject(
						json, GetProductIntroductionResp.class);
			// A null reply or missing introduction shows the warning bar and returns before the
			// auto-click.
			if (introductionResp == null
						|| introductionResp.getProductIntroduction() == null) {
				activity.showWarningBar();
				return;
			} else {
				activity.introduction = introductionResp.getProductIntroduction();
					// loadBuyedCount(false) leads to ProductBuyedCountCallback in non-silent mode,
					// which shows the goods info once the count arrives.
					if (activity.isSpecialGoods() && AppUtils.isLoggedIn()) {
						activity.loadBuyedCount(false);
					} else {
						activity.showGoodsInfo();
					}
					activity.dismissNoNetworkView();
			}
		} else {
			activity.showNoNetwork();
		}
		// Only the decoding and parse exceptions named below are caught; other runtime exceptions
		// are not handled here.
		if (activity.startBuyAction == 10003
						&& activity.orderNowButton != null) {
			activity.orderNowButton.performClick();
		}
	} catch (UnsupportedEncodingException e) {
		activity.showNoNetwork();
		e.printStackTrace();
	} catch (JSONException e) {
		activity.showNoNetwork();
		e.printStackTrace();
	}

  }
}
