/*
 * Success screen after a scan order, with buttons to scan again or open the order list; either
 * button starts the chosen activity and closes this screen.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.third.zxing.CaptureActivity;

public class SubmitScanSucActivity extends BaseActivity implements View.OnClickListener {

	private HeaderBar headerBar;

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.btn_buy:
				intent.setClass(SubmitScanSucActivity.this, CaptureActivity.class);
				break;
			case R.id.btn_enter_order:
				intent.setClass(SubmitScanSucActivity.this, MyOrdersActivity.class);
			default:
				break;
		}
		startActivity(intent);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_submit_scan_suc);
		headerBar = (HeaderBar) findViewById(R.id.header_bar);
		// Back and right header buttons are hidden, so only the two body buttons lead away.
		headerBar.setBackLeftBtnVisible(View.GONE);
		headerBar.setSetRightBtn2Visible(View.GONE);
		headerBar.setTitle("成功");

		findViewById(R.id.btn_enter_order).setOnClickListener(this);
		findViewById(R.id.btn_buy).setOnClickListener(this);
	}
}
