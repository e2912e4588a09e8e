/*
 * Screen shown after a store is opened. Every exit starts MainActivity in a cleared task with
 * BaseApplication.currentTabIndex set to 4, then finishes. The fromSeller extra changes the back
 * button's label and the postGoods value that btnClick passes. The header's left button and the
 * back key pass postGoods true in every case.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.mobsite.BaseActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.MainActivity;
import com.lanbedor.mobsite.R;

public class OpenStoreSuccessActivity extends BaseActivity {
	private Button backButton;
	private boolean fromSeller = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.open_store_success_activity);

		this.initHeaderBar(R.layout.open_store_success_activity);

		this.backButton = (Button) this.findViewById(R.id.back);

		Intent it = this.getIntent();
		if (null != it) {
			// A missing extra counts as false, which relabels the button for the buyer side.
			this.fromSeller = it.getBooleanExtra("fromSeller", false);
			if (!this.fromSeller) {
				this.backButton.setText("返回买家中心");
			}
		}
	}

	public void btnClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			Intent it = new Intent(this, MainActivity.class);
			BaseApplication.currentTabIndex = 4;
			if (this.fromSeller) {
				it.putExtra("postGoods", true);
			} else {
				it.putExtra("postGoods", false);
			}
			// NEW_TASK together with CLEAR_TASK leaves the started main screen as the only
			// activity in the task.
			it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); // 清空activity栈
			startActivity(it);
			this.finish();
			break;
		}
	}

	@Override
	public void onHeaderLeftClicked() {
		BaseApplication.currentTabIndex = 4;
		Intent it = new Intent(this, MainActivity.class);
		it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); // 清空activity栈
		it.putExtra("postGoods", true);
		startActivity(it);
		this.finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			BaseApplication.currentTabIndex = 4;
			Intent it = new Intent(this, MainActivity.class);
			it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); // 清空activity栈
			it.putExtra("postGoods", true);
			startActivity(it);
			this.finish();
		}
		// The event still goes to super after this screen has already launched the main screen and
		// finished.
		return super.onKeyDown(keyCode, event);
	}
}
