/*
 * Shows the outcome of registration and routes the user onward. The "registerFlag" extra picks the
 * success or failure layout, and "userType" picks which verification screen to open. Verification
 * needs a login: when logged out, login is started first (request 1002), and its result opens
 * verification (request 1001). Return from verification and the back key both go to the main
 * screen with tab index 4; "go shopping" uses index 0.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.util.AppUtils;

/**
 * 注册结果页面
 */
public class RegisterResultActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Defaults to 0 when the extra is missing; then neither verification screen matches and the
	 * verify button does nothing for a logged-in user.
	 */
	private int userType;
	private View failedLayout;
	private View successLayout;
	private HeaderBar headerBar;
	private String registerFlag;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_result_layout);
		if(getIntent() != null) {
			userType = getIntent().getIntExtra("userType", 0);
			registerFlag = getIntent().getStringExtra("registerFlag");
		}
		headerBar = (HeaderBar) findViewById(R.id.register_result_header);
		headerBar.setTitle("注册");
		headerBar.setSetRightBtn2Visible(View.INVISIBLE);
		headerBar.setBackLeftBtnVisible(View.INVISIBLE);
		successLayout = findViewById(R.id.register_sucess_layout);
		failedLayout = findViewById(R.id.register_failed_layout);
		findViewById(R.id.failed_btn).setOnClickListener(this);
		findViewById(R.id.go_auth).setOnClickListener(this);
		findViewById(R.id.go_shopping).setOnClickListener(this);
		// Only the exact string "sucess" shows success; null or any other value shows the failure
		// layout.
		if("sucess".equals(registerFlag)) {
			failedLayout.setVisibility(View.GONE);
			successLayout.setVisibility(View.VISIBLE);
		} else {
			failedLayout.setVisibility(View.VISIBLE);
			successLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		// 按钮  返回重新注册
		case R.id.failed_btn:
			startActivity(new Intent(RegisterResultActivity.this, RegisterActivity.class));
			finish();
			break;
		// 跳转到马上认证
		case R.id.go_auth:
				
			// Logged in goes straight to verification; otherwise login opens first and
			// onActivityResult continues from 1002.
			if(AppUtils.isLoggedIn()) {
					Intent intent = null;
					if(1==userType) {
						intent = new Intent(RegisterResultActivity.this, PersonalAuthActivity.class);
					} else if (2 == userType) {
						intent = new Intent(RegisterResultActivity.this, EnterpriseAuthActivity.class);
					}
					if (intent != null) {
						startActivityForResult(intent, 1001);
					}
			} else {
				startActivityForResult(new Intent(RegisterResultActivity.this, LoginActivity.class), 1002);
			}			
			break;
		// 跳转到首页目录
		case R.id.go_shopping:
			Intent intent = new Intent(RegisterResultActivity.this, MainActivity.class);
			// SINGLE_TOP with CLEAR_TOP brings back an existing MainActivity and closes the
			// screens above it, instead of stacking a new one.
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// The static tab index is set before starting MainActivity, which is how the target
			// tab is passed.
			BaseApplication.currentTabIndex = 0;
			startActivity(intent);
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// The default back handling finishes this screen, and then the main screen opens at tab 4.
		super .onBackPressed();
		Intent intent = new Intent(RegisterResultActivity.this, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		BaseApplication.currentTabIndex = 4;
		startActivity(intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Any result from verification, whatever its code, returns to the main screen.
		case 1001:
			Intent intent = new Intent(this, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			BaseApplication.currentTabIndex = 4;
			startActivity(intent);
			break;
		case 1002:
			// Login status is read again, since the login screen may have been left without
			// signing in.
			if(AppUtils.isLoggedIn()) {
				Intent intentAuth = null;
				if (1 == userType) {
					intentAuth = new Intent(this, PersonalAuthActivity.class);
				} else if (2 == userType) {
					intentAuth = new Intent(this, EnterpriseAuthActivity.class);
				}
				if (intentAuth != null) {
					startActivityForResult(intentAuth, 1001);
				}
			} else {
				Intent mainIntent = new Intent(this, MainActivity.class);
				mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				BaseApplication.currentTabIndex = 4;
				startActivity(mainIntent);
			}
			break;
		}
	}
}
