/*
 * Payment settings screen with an identity-auth entry and a cash-password entry. Each onResume
 * posts a getUserIntroduction request behind a progress dialog, and IntroductionResponseHandler
 * takes the reply. showAuthState turns the reply's auth code into a label and color. Tapping the
 * auth row needs a loaded userIntro: without one it shows a toast and reloads. Verified or pending
 * users get no action, and other users open the personal or enterprise auth screen by user type.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.mobsite.BaseActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanbedor.mobsite.EnterpriseAuthActivity;
import com.lanbedor.mobsite.PersonalAuthActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.dradelio.mobsite.getway.domain.protocol.user.GetUserIntroductionReq;
import com.dradelio.mobsite.getway.domain.protocol.user.GetUserIntroductionResp;

public class PaySettingActivity extends BaseActivity {
	TextView authStateView;
	ProgressBar loadingBar;
	GetUserIntroductionResp userIntro = null;
	LightProgressDialog loadingDialog = null;

	private void loadUserIntro() {
		GetUserIntroductionReq req = new GetUserIntroductionReq();
		// A new dialog is made for each load, and the field keeps the latest one for onDestroy to
		// dismiss.
		loadingDialog = LightProgressDialog.create(this);
		loadingDialog.show();
		ApiClient.postJson(this, "/mobsiteApp/user/getUserIntroduction.do", req,
				new IntroductionResponseHandler(this));
	}

	/** 根据认证结果显示认证状态文字和颜色 */
	static void showAuthState(PaySettingActivity activity, GetUserIntroductionResp resp) {
		// Grey is the default color. 101 reads "认证中" and 102 reads "已认证" in green. 103 reads
		// "认证失败" in red only when the user type is 2, since that test reduces to type 2, and "未认证"
		// otherwise. A null, 100 or any other code reads "未认证".
		int colorRes = R.color.seller_common_grey_font;
		String stateText;
		// The switch unboxes the Integer, so null is handled before it.
		if (resp.getAuthResult() != null) {
			switch (resp.getAuthResult()) {
			case 100:
				stateText = "未认证";
				break;
			case 101:
				stateText = "认证中";
				break;
			case 102:
				colorRes = R.color.seller_common_dili_green;
				stateText = "已认证";
				break;
			case 103:
				if (resp.getUserType().intValue() != 1 && resp.getUserType().intValue() == 2) {
					colorRes = R.color.red;
					stateText = "认证失败";
				} else {
					stateText = "未认证";
				}
				break;
			default:
				stateText = "未认证";
				break;
			}
		} else {
			stateText = "未认证";
		}
		activity.authStateView.setTextColor(activity.getResources().getColor(colorRes));
		activity.authStateView.setText(stateText);
	}

	public void onClick(View v) {
		if (v.getId() == R.id.rl_auth) {
			if (null == userIntro) {
				AppUtils.showLongToast(getString(R.string.no_network_tip));
				loadUserIntro();
				return;
			}
			// An auth result of 101 or 102 makes the tap do nothing.
			if (userIntro.getAuthResult() != null
					&& (userIntro.getAuthResult() == 102 || userIntro.getAuthResult() == 101)) {
				return;
			}
			Intent starter = null;
			// A user type other than 1 or 2 leaves starter null, so nothing opens.
			if (userIntro.getUserType() == 1) {
				starter = new Intent(this, PersonalAuthActivity.class);
			} else if (userIntro.getUserType() == 2) {
				starter = new Intent(this, EnterpriseAuthActivity.class);
			}
			if (starter != null) {
				startActivity(starter);
			}
		} else if (v.getId() == R.id.rl_pwdmanage) {
			Intent starter = new Intent(this, CashPwdManageActivity.class);
			startActivity(starter);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paysetting);
		this.initHeaderBar(R.layout.activity_paysetting);

		authStateView = (TextView) this.findViewById(R.id.tv_auth_state);
		loadingBar = (ProgressBar) this.findViewById(R.id.pb_loading);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps the dialog from outliving the activity's window.
		if (null != loadingDialog) {
			loadingDialog.dismiss();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Loading on every resume refreshes the auth state after the user returns from an auth
		// screen.
		loadUserIntro();
	}
}
