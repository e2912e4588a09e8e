/*
 * Handles a tap in the main menu popup using the static state that MainMenuPopup.show sets, so
 * show must run first. It closes the popup, records the tapped entry's idx as the current tab and
 * brings MainActivity forward.
 */
package com.lanbedor.mobsite.util;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.MainActivity;

final class MainMenuItemClickListener implements AdapterView.OnItemClickListener {

	@Override
	public final void onItemClick(AdapterView<?> parent, View item, int position, long idx) {
		MainMenuPopup.popupWindow.dismiss();
		Intent intent = new Intent(MainMenuPopup.context,
				MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		BaseApplication.currentTabIndex = MainMenuPopup.popBeans.get(position).getIdx();
		MainMenuPopup.context.startActivity(intent);
	}

}
