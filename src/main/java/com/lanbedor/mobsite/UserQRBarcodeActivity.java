/*
 * Shows a QR code image for either the user or a shop, together with the user's name and logo.
 * onCreate reads the name, logo url, seller flag and shop domain from the intent and calls
 * showQrCode directly when they are complete; otherwise it posts a user-introduction request whose
 * UserQRCodeInfoCallback is given this activity. showQrCode builds the user's code url from the
 * saved user id, or asks ImageUrlBuilder for a shop url from sellerDomain when isSeller is set.
 */
package com.lanbedor.mobsite;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.ImageUrlBuilder;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.mobsite.util.TargetType;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.sdk.common.util.StringUtils;
import com.dradelio.mobsite.getway.domain.protocol.user.GetUserIntroductionReq;
import com.dradelio.mobsite.getway.domain.protocol.user.GetUserIntroductionResp;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

public class UserQRBarcodeActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Both keys are built from the class's simple name, so callers must use these constants rather
	 * than literal strings.
	 */
	public static final String EXTRA_IS_SELLER = UserQRBarcodeActivity.class.getSimpleName() + ".extra.key.is_seller";
	public static final String EXTRA_SELLER_DOMAIN = UserQRBarcodeActivity.class.getSimpleName() + ".extra.key.seller_domain"; 
			
	// 用户LOGO
	private ImageView userLogo;
	// 二维码
	private ImageView qrImage;
	// 用户名称
	private TextView userNameText, descriptionText;
	// 返回、标题
	private HeaderBar headerBar;
	
	String userName, userLogoUrl, sellerDomain;
	LightProgressDialog loadingDialog;
	
	private String imageBaseUrl = "http://img2.shop.example/images2w/user/";
	boolean isSeller = false;
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * The dialog is created on first use and reused, since onCreate can reach this method from
	 * several branches.
	 */
	private void loadUserIntroduction() {
		if (loadingDialog == null) {
			loadingDialog = LightProgressDialog.create(this);
		}
		loadingDialog.show();
		ApiClient.postJson(this, "/mobsiteApp/user/getUserIntroduction.do", new GetUserIntroductionReq(),
				new UserQRCodeInfoCallback(this, GetUserIntroductionResp.class));
	}
	
	/**
	 * Needs userName, userLogoUrl, isSeller and sellerDomain set first, either from the intent or
	 * by the info callback.
	 */
	protected final void showQrCode() {
		this.userNameText.setText(this.userName);
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)// 图像级别
                .build();
		if (this.userLogoUrl != null) {
			ImageLoader.getInstance().displayImage(this.userLogoUrl.trim(), this.userLogo, defaultOptions);
		}
		if (!isSeller) {
			if (!StringUtils.isEmpty(PrefsUtil.getString("user_id"))) {//用户信息
				// The user's code is a .jpg named by the stored user id under imageBaseUrl, so id
				// 42 gives a url ending in "/42.jpg"; with no stored id the QR image is left
				// empty.
				String qrCodeUrl = this.imageBaseUrl + PrefsUtil.getString("user_id") + ".jpg";
				ImageLoader.getInstance().displayImage(qrCodeUrl, this.qrImage, BaseApplication.imageOptions);
			}
		} else {//店铺信息
			this.descriptionText.setText("店铺二维码，扫一扫查看更多详情");
			try {
				String qrCodeUrl = ImageUrlBuilder.buildUrl(TargetType.SHOP, this.sellerDomain);
				ImageLoader.getInstance().displayImage(qrCodeUrl, this.qrImage, BaseApplication.imageOptions);
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		ApiClient.cancelAllRequests();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userqrbarcode);
		headerBar = (HeaderBar) this.findViewById(R.id.userinfo_header_bar);
		headerBar.setTitle("二维码");
		headerBar.setBackLeftBtnClickListener(this);
		headerBar.setSetRightBtn2Visible(View.GONE);
		userLogo = (ImageView) findViewById(R.id.qrbarcode_user_logo);
		qrImage = (ImageView)findViewById(R.id.me_qrbarcode_icon);
		userNameText = (TextView) findViewById(R.id.qrbarcode_username);
		descriptionText = (TextView)findViewById(R.id.tv_description);
		if (getIntent() == null) {
			loadUserIntroduction();
		} else {
			userName = getIntent().getStringExtra("userName");
			userLogoUrl = getIntent().getStringExtra("userLogo");
			isSeller = getIntent().getBooleanExtra(EXTRA_IS_SELLER, false);
			sellerDomain = getIntent().getStringExtra(EXTRA_SELLER_DOMAIN);
			if (isSeller) {
				headerBar.setTitle("店铺二维码");
			}
			// A missing name or logo url always triggers a reload, and a seller also needs a
			// domain, because showQrCode builds the shop url from it.
			if (StringUtils.isEmpty(userName) || StringUtils.isEmpty(userLogoUrl)) {
				loadUserIntroduction();
			} else {
				if (isSeller && StringUtils.isEmpty(sellerDomain)) {//卖家
					loadUserIntroduction();
				} else {
					showQrCode();
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_headerbar_left:
			this.finish();
			break;
		}
	}
}
