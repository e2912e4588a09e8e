/*
 * Handles the seller-info broadcast by copying preference values into a UserCenterFragment and
 * then refreshing it. A string preference overwrites its field only when it is non-empty, so an
 * empty value keeps the field's earlier value. Numeric ones go through Integer.valueOf or
 * Long.valueOf, which throw NumberFormatException on non-numeric text.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanbedor.mobsite.util.PrefsUtil;

final class UserInfoReceiver extends BroadcastReceiver {
	final UserCenterFragment fragment;
	UserInfoReceiver(UserCenterFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onReceive(Context context, Intent intent) {
		if(intent.getAction().equals("com.lanbedor.pnr.seller.ACTION_GET_SELLER_INFO_DONE")) {
			fragment.loaded =  PrefsUtil.getBoolean("isAuthedUser");
			fragment.refreshing =  PrefsUtil.getBoolean("isSeller");
			if (!"".equals(PrefsUtil.getString("authState"))) {
				fragment.authState =  Integer.valueOf(PrefsUtil.getString("authState"));
			}
			if (!"".equals( PrefsUtil.getString("storeState"))) {
				fragment.shopState =  Integer.valueOf(PrefsUtil.getString("storeState"));
			}
			if (!"".equals( PrefsUtil.getString("sellerType"))) {
				fragment.pageIndex =  Integer.valueOf(PrefsUtil.getString("sellerType"));
			}
			if (!"".equals( PrefsUtil.getString("key_shop_id"))) {
				fragment.userId =  Long.valueOf(PrefsUtil.getString("key_shop_id"));
			}
			if (!"".equals( PrefsUtil.getString("real_name"))) {
				fragment.userName =  PrefsUtil.getString("real_name");
			}
			if (!"".equals( PrefsUtil.getString("user_mobile"))) {
				fragment.mobilePhone =  PrefsUtil.getString("user_mobile");
			}
			if (!"".equals( PrefsUtil.getString("key_credit_state"))) {
				fragment.userType =  Integer.valueOf(PrefsUtil.getString("key_credit_state"));
			}
			
			// The menu rebuild and pending-request replay happen only while firstLoad is true. For
			// a non-seller (refreshing false) firstLoad stays true, so these steps repeat on every
			// broadcast.
			if (fragment.firstLoad) {
				fragment.setupMenu(fragment.serviceListView);
				fragment.handlePendingRequest();
				// 卖家只在首次收到信息时刷新菜单并处理待办请求
				if (fragment.refreshing) {
					fragment.firstLoad = false;
				}
			}
			
			// Runs on every seller-info broadcast, so the counters and panels follow the fields
			// just copied in.
			fragment.refreshData();
		}
	}
}
