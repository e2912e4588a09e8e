/*
 * Shows the signed-in user's profile (avatar, name, mobile number, user type and auth status) and
 * routes taps to the screens that edit each item. Each onResume shows a dialog and either reports
 * no network through onHttpFinish(-1, null) or posts a user-introduction request through the
 * OrderUserRequester; method 29 with JSON then fills userInfo and the views. A newly picked avatar
 * returns through onActivityResult, which uploads the cropped image bytes, and updateHeadImg saves
 * the resulting url. The uploadingLogo flag keeps a profile refresh from replacing the avatar
 * mid-upload, and the paused flag stops updateHeadImg from posting after onPause.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.fragments.ChoosePictureDialogFragment;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.net.OrderUserRequester;
import com.lanbedor.mobsite.net.UserIntroductionCallback;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.ImageUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.mobsite.widget.internal.LoadingAnimation;
import com.dradelio.mobsite.getway.domain.protocol.user.GetUserIntroductionReq;
import com.dradelio.mobsite.getway.domain.protocol.user.GetUserIntroductionResp;
import com.dradelio.mobsite.getway.domain.protocol.user.UpdateUserInfoReq;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class UserInfoActivity extends BaseActivity implements
		View.OnClickListener{
	ImageView userLogo;
	TextView userNameText;
	TextView mobileText;
	TextView authText;
	private ImageView authIcon;

	private HeaderBar headerBar;
	/**
	 * Stays null until a profile response parses; the name, mobile and auth taps refuse to open
	 * their screens while it is null.
	 */
	GetUserIntroductionResp userInfo = null;
	private String userTypeText;
	private String authStatusText;
	private View nameContainer;
	/**
	 * Set true when a cropped image is uploaded; while true, a profile response does not replace
	 * the avatar image.
	 */
	boolean uploadingLogo = false;
	private LoadingAnimation logoAnimation;
	private ImageView logoLoading;
	private OrderUserRequester introductionLoader;
	private LightProgressDialog loadingDialog;
	/**
	 * Restores the avatar after an upload or on pause: hides the spinner image, shows the logo,
	 * and stops the animation only if it is running.
	 */
	final void resetLogoView() {
		logoLoading.setVisibility(View.GONE);
		userLogo.setVisibility(View.VISIBLE);
		if (logoAnimation.isRunning()) {
			logoAnimation.stop();
		}
	}

	// Saves the uploaded head image url to the user profile unless the activity is paused
	static void updateHeadImg(UserInfoActivity activity, String headImg) {
		UpdateUserInfoReq req = new UpdateUserInfoReq();
		req.setHeadImg(headImg);
		if (!activity.paused) {
			ApiClient.postJson(activity, "/mobsiteApp/user/updateUserInfo.do", req,
					new UpdateUserInfoResponseHandler(activity, headImg));
		}
	}

	/**
	 * Clears the upload flag so later profile loads may draw the avatar again; the return value is
	 * always false.
	 */
	static boolean clearUploadingLogo(UserInfoActivity activity) {
		activity.uploadingLogo = false;
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_update_password:
			Intent intent = new Intent(this,UpdatePasswordActivity.class);
			startActivity(intent);
			// This screen finishes before the password screen slides in, so going back from there
			// does not return here.
			finish();
			this.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
			break;
		case R.id.tv_headerbar_left:
			finish();
			break;
			
		case R.id.mylogo_container:
			Bundle args = new Bundle();
			// The picker dialog gets this activity's request code, the value onActivityResult
			// expects before handling a result.
			args.putInt(ChoosePictureDialogFragment.EXTRA_REQUEST_CODE, requestCode);
			android.support.v4.app.DialogFragment newFragment = new ChoosePictureDialogFragment();
			newFragment.setArguments(args);
	        newFragment.show(getSupportFragmentManager(), "");
			newFragment.getTheme();
			break;
		case R.id.myname_container:
			if (userInfo == null) {
				AppUtils.showToast(getString(R.string.no_network_tip));
				break;
			}
			intent = new Intent(this, UpdateNameActivity.class);
			intent.putExtra("defaultName", userInfo.getUserName());
			startActivity(intent);
			break;
		case R.id.mymobnumber_container:
			if (userInfo == null) {
				AppUtils.showToast(getString(R.string.no_network_tip));
				break;
			}
			intent = new Intent(this, ConfirmOldMobileNumberActivity.class);
			intent.putExtra("defaultNumber", userInfo.getMobilePhone());
			startActivity(intent);
			break;
		case R.id.myauth_container:
			if (userInfo == null) {
				AppUtils.showToast(getString(R.string.no_network_tip));
				break;
			}
			// An auth result of 101 or 102 ends the tap with no screen opened, the same two cases
			// in which buildAuthText hides the auth icon.
			if (userInfo.getAuthResult() != null && (userInfo.getAuthResult().intValue() == 102 ||
					userInfo.getAuthResult().intValue() == 101)) {
				return;
			}
			intent = null;
			// The auth screen is chosen by comparing userTypeText, which buildAuthText fills from
			// the user type; an unknown type matches neither string, so nothing opens.
			if (getString(R.string.title_personal_auth).equals(userTypeText)) {
				intent = new Intent(this, PersonalAuthActivity.class);
			} else if (getString(R.string.user_type_enterprise).equals(userTypeText)) {
				intent = new Intent(this, EnterpriseAuthActivity.class);
			}
			if (intent != null) {
				startActivity(intent);
			}
			break;
		}
	}
	
	/**
	 * Sets userTypeText and authStatusText as side effects, which onClick reads later, and formats
	 * both into the user_info string. Type 1 maps to the personal title and 2 to enterprise;
	 * result 103 reads as failed only for a company user, and otherwise, like a null or unlisted
	 * result, as not certified.
	 */
	final String buildAuthText(GetUserIntroductionResp userInfo) {
		switch (userInfo.getUserType()) {
		case 1:
			this.userTypeText = getString(R.string.title_personal_auth);
			break;
		case 2:
			this.userTypeText = getString(R.string.user_type_enterprise);
			break;
		default:
			this.userTypeText = getString(R.string.user_type_unknow);
			break;
		}
		if (userInfo.getAuthResult() != null) {
			switch (userInfo.getAuthResult()) {
			case 100://未认证
				this.authStatusText = "未认证";
				break;
			case 101://认证中
				this.authStatusText = "认证中";
				this.authIcon.setVisibility(View.INVISIBLE);
				break;
			case 102://已认证
				this.authStatusText = "已认证";
				this.authIcon.setVisibility(View.INVISIBLE);
				break;
			case 103:
				if (userInfo.getUserType().intValue() == GetUserIntroductionResp.USERTYPE_PERSON) {//个人认证失败当做未认证处理
					this.authStatusText = "未认证";
				} else if (userInfo.getUserType().intValue() == GetUserIntroductionResp.USERTYPE_COMPANY) {
					this.authStatusText = "认证失败";
				} else {
					this.authStatusText = "未认证";
				}
				break;
			default:
				this.authStatusText = "未认证";
				break;
			}
		} else {
			this.authStatusText = "未认证";
		}
		return String.format(getString(R.string.user_info), 
				userTypeText, authStatusText);
	}
	
	/**
	 * The same value goes to the picture dialog and is checked in onActivityResult, so results
	 * carrying any other request code are ignored.
	 */
	private final int requestCode = 10000;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != this.requestCode || resultCode != RESULT_OK) {
			return;
		} else {
			// Flag and spinner are set before the upload starts, so a profile refresh that arrives
			// meanwhile leaves the avatar alone.
			this.uploadingLogo = true;
			if (!logoAnimation.isRunning()) {
				logoAnimation.start();
			}
			userLogo.setVisibility(View.GONE);
			logoLoading.setVisibility(View.VISIBLE);
			// The picker result must carry the cropped file path under this key; the PNG bytes
			// loaded from it are posted to the upload endpoint, and UploadAvatarResponseHandler
			// receives the reply.
			String path = data.getStringExtra("cropped-image-path");
			ApiClient.postBytes(this, "/mobsiteApp/common/uploadImgFullUrl.do",
					ImageUtils.loadPngBytes(path), new UploadAvatarResponseHandler(this));
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userinfo);
		loadingDialog = LightProgressDialog.create(this);
		headerBar = (HeaderBar) this.findViewById(R.id.userinfo_header_bar);
		headerBar.setTitle(this.getResources().getString(
				R.string.label_title_myinfo));
		headerBar.setBackLeftBtnClickListener(this);
		headerBar.setSetRightBtn2Visible(View.GONE);
		this.findViewById(R.id.layout_update_password).setOnClickListener(this);
		findViewById(R.id.mylogo_container).setOnClickListener(this);
		userLogo = (ImageView) findViewById(R.id.user_logo);
		logoLoading = (ImageView) findViewById(R.id.user_logo_loading);
		nameContainer = findViewById(R.id.myname_container);
		nameContainer.setOnClickListener(this);
		userNameText = (TextView) findViewById(R.id.user_name);
		findViewById(R.id.mymobnumber_container).setOnClickListener(this);
		mobileText = (TextView) findViewById(R.id.user_mobilenumber);
		findViewById(R.id.myauth_container).setOnClickListener(this);
		authText = (TextView) findViewById(R.id.user_auth);
		authIcon = (ImageView)findViewById(R.id.userinfo_auth_icon);
		logoAnimation = new LoadingAnimation(this, findViewById(R.id.mylogo_container));
		logoAnimation.init();
		logoAnimation.setAlpha(255);
		logoLoading.setImageDrawable(logoAnimation);
		// The requester is built with this activity, and onResume posts through its activity
		// field.
		introductionLoader = new OrderUserRequester(this);
	}
	
	/**
	 * Read by updateHeadImg so that no profile update is posted after onPause has cancelled
	 * requests.
	 */
	boolean paused = false;
	@Override
	protected void onPause() {
		super.onPause();
		// Pausing cancels every request, including an avatar upload in flight, so the logo view is
		// reset here and the spinner does not keep running.
		resetLogoView();
		paused = true;
		ApiClient.cancelAllRequests();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		paused = false;
		// Shown on every resume and dismissed in onHttpFinish, which the no-network branch calls
		// directly with -1.
		loadingDialog.show();
		if (!OrderUserRequester.isNetworkAvailable()) {
			if (OrderUserRequester.isActivityAlive(introductionLoader.activity)) {
				introductionLoader.activity.onHttpFinish(-1, null);
			}
		} else {
			GetUserIntroductionReq req = new GetUserIntroductionReq();
			ApiClient.postJson(introductionLoader.activity, "/mobsiteApp/user/getUserIntroduction.do", req,
					new UserIntroductionCallback(introductionLoader));
		}
	}
	
	final void dismissLoadingDialog() {
		loadingDialog.dismiss();
	}

	@Override
	public void onHttpFinish(int method, Bundle data) {
		super.onHttpFinish(method, data);
		loadingDialog.dismiss();
		// -1 is the code onResume passes when no network is available.
		if (method == -1) {
			AppUtils.showLongToast(getResources().getString(
					R.string.no_network_tip));
		} else if (method == 29) {
			if (data == null) {
				AppUtils.showLongToast(getResources().getString(R.string.server_busy));
			} else if (data.getInt("errorCode") > 0) {
				AppUtils.showLongToast(getResources().getString(R.string.server_busy));
			} else {
				String json = data.getString("json");
				if (json != null) {
					userInfo = JSON.parseObject(json, GetUserIntroductionResp.class);
					String headImg = null;
					if (userInfo != null) {
						headImg = userInfo.getHeadImg();
					}
					// Female keeps the female icon and any other sex value gets the male icon;
					// that one icon serves as the loading, failure and empty-url placeholder.
					int defaultResId = R.drawable.icon_userfemale;
					if (GetUserIntroductionResp.SEX_FEMALE.equals(userInfo.getSex())) {
						defaultResId = R.drawable.icon_userfemale;
					} else {
						defaultResId = GetUserIntroductionResp.SEX_MALE.equals(userInfo.getSex()) 
								? R.drawable.icon_usermale : R.drawable.icon_usermale;
					}
					DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
							.showImageOnLoading(defaultResId) // loading中展示
							.showImageOnFail(defaultResId) // 失败时的展示
							.showImageForEmptyUri(defaultResId) // 空时展示
							.cacheInMemory(true)
							.cacheOnDisk(true)
							.bitmapConfig(Bitmap.Config.RGB_565)// 图像级别
							.build();
					// Skipped during an upload, so a just-picked avatar is not overwritten by the
					// older url in the response.
					if (null != headImg && !uploadingLogo) {
						ImageLoader.getInstance().displayImage(headImg.trim(), userLogo, defaultOptions);
					}
					userNameText.setText(userInfo.getUserName());
					mobileText.setText(userInfo.getMobilePhone());
					// Stored through String.valueOf, so a null mobile number is saved as the text
					// "null".
					PrefsUtil.putString("user_mobile", String.valueOf(userInfo.getMobilePhone()));
					authText.setText(buildAuthText(userInfo));
				}
			}
		}
	}
}
