/*
 * Dispatches app-wide broadcasts by their action string. The update action shows a toast, the
 * login action does nothing, and the two search actions open a goods or shop list screen from the
 * receiver's context. Any other action is ignored.
 */
package com.lanbedor.mobsite.castreciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanbedor.mobsite.GoodListActivity;
import com.lanbedor.mobsite.ShopListActivity;
import com.lanbedor.mobsite.util.AppUtils;

public class GlobalBroadCastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("com.lanbedor.mobsite.action.doUpdate".equals(action)) {
			AppUtils.showToast("do Update");
		} else if ("com.lanbedor.mobsite.action.doLogin".equals(action)) {
		} else if ("com.lanbedor.mobsite.action.doSearchForCategory".equals(action)) {
			// A missing categoryId extra yields 0, which is still passed on as category_id.
			long categoryId = intent.getLongExtra("categoryId", 0);
			Intent i = new Intent(context, GoodListActivity.class);
			// NEW_TASK is required because a receiver's context is not an activity. SINGLE_TOP
			// reuses the list screen if it is already on top.
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			i.putExtra("search_type", "category");
			i.putExtra("category_id", categoryId);
			i.putExtra("categoryName", intent.getStringExtra("categoryName"));
			context.startActivity(i);
		} else if ("com.lanbedor.mobsite.action.doSearchForKeyWords".equals(action)) {
			// A targetType of 1, which is also the default when the extra is absent, opens the
			// goods list. Any other value, for example 2, opens the shop list.
			int targetType = intent.getIntExtra("targetType", 1);
			String keywords = intent.getStringExtra("keywords");
			AppUtils.showToast("do Search :" + targetType + ":" + keywords);
			Intent i;
			if (targetType == 1) {
				i = new Intent(context, GoodListActivity.class);
			} else {
				i = new Intent(context, ShopListActivity.class);
			}
			i.putExtra("keywords", keywords);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(i);
		}

	}
}
