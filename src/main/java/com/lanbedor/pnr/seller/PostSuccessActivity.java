/*
 * Confirmation screen shown after a post; its two buttons either return (to the main screen unless
 * launched with from="sale") or open a new post form, and both close this screen.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.mobsite.BaseActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.MainActivity;
import com.lanbedor.mobsite.R;

public class PostSuccessActivity extends BaseActivity {

	private String fromSource = "";

	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_backcenter :
				// From a sale flow the screen just closes; otherwise MainActivity restarts in a
				// cleared task with tab 0 selected.
				if (!"sale".equals(fromSource)) {
					Intent i = new Intent(this, MainActivity.class);
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TASK);
					BaseApplication.currentTabIndex = 0;
					startActivity(i);
				}
				finish();

				break;
			case R.id.btn_post :
				startActivity(new Intent(this, PostGoodActivity.class));
				finish();
				break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Without the "from" extra, fromSource stays "" and the screen acts as the non-sale case.
		if (getIntent().hasExtra("from")) {
			fromSource = getIntent().getStringExtra("from");
		}
		setContentView(R.layout.activity_post_success);

		super.initHeaderBar(R.layout.activity_post_success);

		TextView btnBackCenter = (TextView) findViewById(R.id.btn_backcenter);
		if (!"sale".equals(fromSource)) {
			btnBackCenter.setText("返回首页");
		}
	}
}
