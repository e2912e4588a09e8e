/*
 * Runs the settings screen: version check, cache clearing behind a confirm dialog, feedback, the
 * support hot line, and, for logged-in users, logout plus login- and pay-password management.
 * Clicks route through onClick; the version check and logout send requests whose replies come back
 * to onHttpFinish by tag (12 version, 6 logout, -1 no network), which first closes the shared
 * progress dialog. The contact row shows a spinner until a hot-line number is known, and onResume
 * requests it from the system config only while contactPhone is still null.
 */
package com.lanbedor.mobsite;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.net.CheckVersionRequest;
import com.lanbedor.mobsite.net.LogoutResponseHandler;
import com.lanbedor.mobsite.net.OrderUserRequester;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.IntentKeys;
import com.lanbedor.mobsite.util.KeyboardUtil;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.mobsite.util.StringUtil;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.pnr.seller.CashPwdManageActivity;
import com.dradelio.mobsite.getway.domain.protocol.common.GetSystemConfigReq;
import com.dradelio.mobsite.getway.domain.protocol.login.LogoutReq;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

	private HeaderBar headerBar;

	private TextView contactText, versionText;
	private View contactView;
	private View contactProgress;
	private Button logoutButton;
	private LightProgressDialog progressDialog;
	/**
	 * Null means the hot line is not known yet; it decides both the contact row's loading state
	 * and whether tapping the row opens the call dialog.
	 */
	String contactPhone = null;

	private OrderUserRequester requester;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		requester = new OrderUserRequester(this);
		// One progress dialog serves both the version check and logout; onHttpFinish dismisses it
		// for every tag.
		progressDialog = LightProgressDialog.create(this);
		headerBar = (HeaderBar) findViewById(R.id.setting_content_header_bar);
		headerBar.setTitleCenterTxtVisible(View.VISIBLE);
		headerBar.setTitle(getResources().getString(R.string.label_item_setting));
		headerBar.setBackLeftBtnClickListener(this);
		headerBar.setSetRightBtn2Visible(View.INVISIBLE);

		contactView = findViewById(R.id.view_contact_us);
		contactProgress = findViewById(R.id.pb_contact_us);
		contactText = (TextView) findViewById(R.id.tv_contact_us);

		findViewById(R.id.checkupdate_container).setOnClickListener(this);
		findViewById(R.id.clean_container).setOnClickListener(this);
		findViewById(R.id.view_feedback).setOnClickListener(this);
		findViewById(R.id.view_findloginpwd).setOnClickListener(this);
		findViewById(R.id.view_findpaypwd).setOnClickListener(this);

		contactView.setOnClickListener(this);
		

		versionText = (TextView) findViewById(R.id.version_text);

		// The logout button and both password rows are made visible only here, for a logged-in
		// user; otherwise they keep the visibility the layout gives them.
		if (AppUtils.isLoggedIn()) {
			logoutButton = (Button) findViewById(R.id.btn_logout);
			logoutButton.setVisibility(View.VISIBLE);
			// 已登录的情况显示修改登录密码和修改支付密码选项
			findViewById(R.id.view_findloginpwd).setVisibility(View.VISIBLE);
			findViewById(R.id.view_findpaypwd).setVisibility(View.VISIBLE);			
			
			logoutButton.setOnClickListener(this);
		}
		versionText.setText(AppUtils.getAppVersionName());
	}

	/** 刷新联系信息 */
	final void refreshContactInfo() {
		// With a number the row becomes tappable and shows it; without one it shows a progress
		// indicator and cannot be tapped, so a call is never offered with no number. Either way
		// the row is made visible.
		if (contactPhone != null) {
			contactView.setClickable(true);
			contactProgress.setVisibility(View.GONE);
			contactText.setText(contactPhone);
			contactText.setVisibility(View.VISIBLE);
		} else {
			contactView.setClickable(false);
			contactProgress.setVisibility(View.VISIBLE);
			contactText.setText("");
			contactText.setVisibility(View.GONE);
		}
		setContactVisible(true);
	}

	/** 读取缓存的客服电话并刷新联系信息 */
	static void applyCachedHotLine(SettingActivity activity) {
		String hotLine = PrefsUtil.getString(IntentKeys.contactPhoneKey);
		// An empty or null stored hot line hides the contact row; INVISIBLE rather than GONE keeps
		// its place in the layout.
		if (TextUtils.isEmpty(hotLine)) {
			activity.setContactVisible(false);
		} else {
			activity.contactPhone = hotLine;
			activity.refreshContactInfo();
		}
	}

	final void setContactVisible(boolean visible) {
		if (visible) {
			contactView.setVisibility(View.VISIBLE);
		} else {
			contactView.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.checkupdate_container:
			// 检查版本更新
			progressDialog.show();
			CheckVersionRequest request = new CheckVersionRequest(this);
			request.checkVersion();
			break;

		case R.id.clean_container:
			// 清除缓存
			final CommonDialog clearDialog = new CommonDialog(SettingActivity.this);
			clearDialog.setTitle(getResources().getString(R.string.dialog_title_tip));
			clearDialog.setCenteredMessage(getResources().getString(R.string.dialog_msg_sureclear));
			clearDialog.setLeftButtonText(getResources().getString(R.string.dialog_button_label_sure));
			// The left button confirms clearing and the right one only dismisses; setCancelable
			// also lets the back key close the dialog.
			clearDialog.getLeftButton().setOnClickListener(new CacheClearClickListener(SettingActivity.this, clearDialog));
			clearDialog.setRightButtonText(getResources().getString(R.string.dialog_button_label_cancel));
			clearDialog.setCancelable(true);
			clearDialog.getRightButton().setOnClickListener(
					new SettingPopupDismissListener(SettingActivity.this, clearDialog));
			clearDialog.show();

			break;

		case R.id.view_feedback:

			// 用户反馈
			if (AppUtils.isLoggedIn()) {
				startActivity(new Intent(SettingActivity.this, FeedbackActivity.class));
			} else {
				startActivity(new Intent(SettingActivity.this, LoginActivity.class));
			}
			break;

		case R.id.view_contact_us:
			// 联系我们
			// 弹出对话框，呼叫客服
			if (contactPhone != null) {
				// Hyphens are stripped before dialing, e.g. "400-123-4567" becomes "4001234567".
				AppUtils.showCallDialog(SettingActivity.this, contactPhone.replaceAll("-", ""));
			}
			break;

		case R.id.btn_logout:

			progressDialog.show();
			OrderUserRequester logoutRequester = this.requester;
			// Without network no logout is sent; the no-network path runs through onHttpFinish(-1,
			// null), which dismisses the progress dialog, provided the activity is still alive.
			if (!OrderUserRequester.isNetworkAvailable()) {
				if (OrderUserRequester.isActivityAlive(logoutRequester.activity)) {
					logoutRequester.activity.onHttpFinish(-1, null);
				}
				break;
			}
			LogoutReq logoutReq = new LogoutReq();
			String registerId = PrefsUtil.getString("com.lanbedor.mobsite.key.jpush.register.id");
			// The stored registration id is attached only when present; the logout request goes
			// out either way.
			if (!StringUtil.isEmpty(registerId)) {
				logoutReq.setRegisterNo(registerId);
			}
			ApiClient.postJson(logoutRequester.activity, "/mobsiteApp/user/logout.do",
					logoutReq, new LogoutResponseHandler(logoutRequester));

			break;

		case R.id.view_findloginpwd:
			// Login state is checked again at click time rather than relying on the visibility set
			// in onCreate.
			if (AppUtils.isLoggedIn()) {
				// 修改登录密码
				startActivity(new Intent(this, UpdatePasswordActivity.class));
			}
			break;
		case R.id.view_findpaypwd:
			if (AppUtils.isLoggedIn()) {
				// 查询交易密码
				startActivity(new Intent(this, CashPwdManageActivity.class));
			}
			break;

		case R.id.tv_headerbar_left: {
			finish();
			break;
		}

		default:
			break;
		}
	}

	CommonDialog updateDialog;
	DialogInterface.OnDismissListener dismissListener = new SettingDismissListener(this);

	@Override
	public void onHttpFinish(int requestTag, Bundle bundle) {
		// The base handler runs first; then the progress dialog is dismissed whatever the tag.
		super.onHttpFinish(requestTag, bundle);
		progressDialog.dismiss();
		if (requestTag == -1) {
			AppUtils.showLongToast(getResources().getString(R.string.no_network_tip));
		} else

		// 处理退出结果
		if (requestTag == 6) {
			if (bundle == null) {
				AppUtils.showLongToast(getResources().getString(R.string.server_busy));
			} else {
				if (bundle.getInt("errorCode") > 0) {
					AppUtils.showLongToast(getResources().getString(R.string.server_busy));
				} else {
					// Local logout happens only after the server accepts it; on a null bundle or
					// positive errorCode the user stays logged in and sees a server-busy toast.
					AppUtils.logout(SettingActivity.this);
					KeyboardUtil.hideKeyboard(SettingActivity.this);
					KeyboardUtil.sendBroadcast(SettingActivity.this,
							"action_new_system_msg");
					Intent intent = new Intent(SettingActivity.this,
							MainActivity.class);
					// The shared tab index is set to 4 before MainActivity is started; SINGLE_TOP
					// with CLEAR_TOP reuses an existing MainActivity and closes the screens above
					// it.
					BaseApplication.currentTabIndex = 4;
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
			}
		}

		// 处理检查更新结果
		else if (requestTag == 12) {

			if (bundle == null) {
				AppUtils.showLongToast(getResources().getString(R.string.server_busy));
			} else {
				if (bundle.getInt("errorCode") > 0) {
					AppUtils.showLongToast(getResources().getString(R.string.server_busy));
				} else {
					// A new dialog is built for each successful reply and kept in updateDialog;
					// for level 0 it is never shown.
					updateDialog = new CommonDialog(SettingActivity.this);
					int upgradeLevel = bundle.getInt("upgradeLevel");
					String upgradeInfo = bundle.getString("upInfo");
					String upgradeUrl = bundle.getString("upUrl");
					// Level 1 offers only "update now": the second button is hidden and touching
					// outside does not close the dialog. Level 2 adds a "later" button. Any other
					// level shows nothing.
					switch (upgradeLevel) {
					case 0:
						AppUtils.showToast("恭喜您，已经是最新版本了！");
						break;
					case 1:
						updateDialog.setTitle(getResources().getString(R.string.dialog_title_update_tip));
						updateDialog.setMessage(upgradeInfo);
						updateDialog.setLeftButtonText(getResources().getString(
								R.string.dialog_button_update_label_now));
						updateDialog.getLeftButton().setOnClickListener(
								new VersionUpdateClickListener(SettingActivity.this, upgradeLevel, upgradeInfo,
										upgradeUrl));
						updateDialog.setCanceledOnTouchOutside(false);
						updateDialog.getRightButton().setVisibility(View.GONE);
						updateDialog.show();
						break;
					case 2:
						updateDialog.setTitle(getResources().getString(R.string.dialog_title_update_tip));
						updateDialog.setMessage(upgradeInfo);
						updateDialog.setLeftButtonText(getResources().getString(
								R.string.dialog_button_update_label_now));
						updateDialog.setRightButtonText(getResources().getString(
								R.string.dialog_button_update_label_later));
						updateDialog.getRightButton().setOnClickListener(new SettingItemClickListener(this));
						updateDialog.getLeftButton().setOnClickListener(
								new VersionUpdateClickListener(SettingActivity.this, upgradeLevel, upgradeInfo,
										upgradeUrl));
						updateDialog.show();
						break;
					}
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Once contactPhone has a value, resuming only redraws the row; until then each resume
		// requests the hot line again through SystemConfigHandler.
		if (contactPhone != null) {
			refreshContactInfo();
		} else {
			GetSystemConfigReq req = new GetSystemConfigReq();
			req.setCode("Client_Service_Hot_Line");
			ApiClient.postJson(this, "/mobsiteApp/common/getSystemConfig.do",
					req, new SystemConfigHandler(this));
		}
	}
}
