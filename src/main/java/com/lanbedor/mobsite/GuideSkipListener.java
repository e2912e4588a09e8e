/*
 * Skip-button listener that stores skip_type "buy_goods" in preferences, opens MainActivity and
 * closes the guide through defaultFinish.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.util.PrefsUtil;

final class GuideSkipListener implements View.OnClickListener {
	final GuideActivity activity;
	
	GuideSkipListener(GuideActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// 跳转到首页
		PrefsUtil.putString("skip_type", "buy_goods");
		// The intent names MainActivity directly, so the guide's page position plays no part in
		// where the user lands.
		Intent intent = new Intent(this.activity, MainActivity.class);
		activity.startActivity(intent);
		activity.defaultFinish();
	}
}
