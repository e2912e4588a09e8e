/*
 * Runnable posted by LogisticsShopFragment.onResume. It reads the fragment arguments, parses the
 * shop page JSON into a LogisticsShopMainPageResp and writes the results into the fragment's
 * package-visible fields and views. A missing or failed response shows an error page in the
 * fragment's container. A successful one is drawn in full or only for the transport lines,
 * depending on loadMode.
 */
package com.lanbedor.mobsite.fragments;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebSettings;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.dradelio.mobsite.getway.domain.protocol.shop.LogisticsShopMainPageResp;

final class ShopArgsLoader implements Runnable {
	final LogisticsShopFragment fragment;

	ShopArgsLoader(LogisticsShopFragment logisticsShopFragment) {
		fragment = logisticsShopFragment;
	}

	@Override
	public void run() {
		// 获取传递过来的参数
		if (fragment.getArguments() != null) {
			// Arguments are re-read on every run; getLong and getInt give 0 for absent keys.
			fragment.respJson = fragment.getArguments().getString("respJson");
			fragment.shopId = fragment.getArguments().getLong("shopId");
			fragment.sourceId = fragment.getArguments().getInt("shopSourceId");
			fragment.domain = fragment.getArguments().getString("domain");
		}

		// Without a response string nothing is drawn and no error is shown.
		if (fragment.respJson == null) {
			return;
		}
		if (fragment == null || fragment.isDetached()) {
			return;
		}
		fragment.pageResp = JSON.parseObject(fragment.respJson,LogisticsShopMainPageResp.class);

		// A null parse result gets the network-busy message with a reload action; a parsed
		// response whose code is not SUCCESS gets the server-busy message with no action.
		if (fragment.pageResp == null || fragment.pageResp.getCode() != ResultCode.SUCCESS) {
			if (fragment.pageResp == null) {
				fragment.showErrorWithDesc(fragment.parentContainer,
						R.drawable.common_no_data,
						fragment.getString(R.string.network_busy), "重新加载", "",
						new ShopRetryClickListener(fragment));
			} else {
				fragment.showErrorWithDesc(fragment.parentContainer,
						R.drawable.common_no_data,
						fragment.getString(R.string.server_busy), "", "", null);
			}

		} else {
			fragment.pageDesc = fragment.pageResp.getDesc(); //页面信息
			fragment.carSumInfos = fragment.pageResp.getShop().getCarSumInfos();
			if(null != fragment.transferLines && fragment.transferLines.size() >0){
				fragment.transferLines.clear();
			}
			// The field now points at the response's list, which showTransferLines and the click
			// handlers read.
			fragment.transferLines = fragment.pageResp.getShop().getTransferLines();

			// Mode 0 draws every section; mode 1, set after adding a line, redraws only the lines.
			if (fragment.loadMode == 0) { //第一次加载完整数据
				fragment.showTransferLines(fragment.transportLineLayout);//加载运输线路

				int carAllNum = fragment.pageResp.getShop().getVehicleNum();
				if(fragment.shopEdit == false){
					fragment.carAllText.setCompoundDrawables(null,null,null,null);
					fragment.allCarInfoView.setClickable(false);
				}else{
					fragment.allCarInfoView.setClickable(true);
					Drawable rightDrawable=fragment.activity.getResources().getDrawable(R.drawable.icon_arrow_right);
					// setCompoundDrawables uses the drawable's own bounds, so they are set first:
					// 12 by 20 dp, converted to pixels.
					rightDrawable.setBounds(0,0, AppUtils.dipToPx(fragment.activity, 12),AppUtils.dipToPx(fragment.activity, 20));
					fragment.carAllText.setCompoundDrawables(null,null,rightDrawable,null);
				}
				fragment.carAllText.setText(carAllNum + "辆");

				if (null != fragment.pageResp.getShop().getCommentScore()) {
					fragment.commentNumText.setText(fragment.pageResp.getShop().getCommentScore());
				}
				
				WebSettings webSettings =fragment.detailWebView.getSettings();
				webSettings.setJavaScriptEnabled(true);
				webSettings.setDefaultTextEncodingName("utf-8");
				// The shop description HTML is wrapped in a page with a device-width viewport and
				// images capped at 100% width, so they fit the screen.
				String data ="<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style>"+
						"</head><body>"+fragment.pageDesc+"</body></html>";
				fragment.detailWebView.loadDataWithBaseURL(null, data, "text/html",
						"utf-8", null);
				
				//加载联系信息
				fragment.contactNumber = fragment.pageResp.getContact().getContactNumber();
				fragment.nameAndPhoneText.setText(fragment.contactNumber);
				
				// The address line shows only for a non-null, non-empty location.
				if(null != fragment.pageResp.getContact().getLocation() && !"".equals(fragment.pageResp.getContact().getLocation())){
					fragment.addressText.setText(fragment.pageResp.getContact().getLocation());
					fragment.addressText.setVisibility(View.VISIBLE);
				}else{
					fragment.addressText.setVisibility(View.GONE);
				}
				if("".equals(fragment.nameAndPhoneText.getText()) && "".equals(fragment.addressText.getText())){
					fragment.contactLayout.setVisibility(View.GONE);
				}else{
					fragment.contactLayout.setVisibility(View.VISIBLE);
				}

			} else if (fragment.loadMode == 1) { //重新加载运输线路数据
				fragment.showTransferLines(fragment.transportLineLayout);
			} else if (fragment.loadMode == 2) {
			}

		}

	}
}
