/*
 * Opens a shop's page when its row is tapped, passing its source id and shop id. It adds an edit
 * flag when the shop id equals the id stored in preferences under "key_shop_id"; an empty stored
 * value skips the comparison.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lanbedor.mobsite.ShopPageActivity;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.ShopNewIntroduction;

final class ShopClickListener implements View.OnClickListener {

	final ShopListAdapter adapter;
	final ShopNewIntroduction shop;

	ShopClickListener(ShopListAdapter adapter, ShopNewIntroduction shop) {
		this.adapter = adapter;
		this.shop = shop;
	};

	@Override
	public void onClick(View v) {
		Intent shopPageIntent = new Intent(adapter.context,
				ShopPageActivity.class);
		shopPageIntent.putExtra("shopSourceId",shop.getShopSourceId());
		shopPageIntent.putExtra("shopId", shop.getId());
		// 当前用户自己的店铺时进入编辑模式
		if (!TextUtils.isEmpty(PrefsUtil.getString("key_shop_id"))
				&& Long.parseLong(PrefsUtil
						.getString("key_shop_id")) == shop.getId()
						.longValue()) {
			shopPageIntent.putExtra("isShopEdit", true);
		}
		// NEW_TASK lets the start succeed from a non-activity context, and SINGLE_TOP reuses the
		// page if it is already on top instead of stacking another copy.
		shopPageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		shopPageIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.context.startActivity(shopPageIntent);

	}
}
