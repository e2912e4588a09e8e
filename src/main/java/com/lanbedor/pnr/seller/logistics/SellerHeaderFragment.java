/*
 * Header for the seller screens: it shows either a login prompt or the user's name, avatar and a
 * shop line that follows auth and shop review state. Its state is kept in fields: onCreateView
 * fills them from preferences, and loadShopInfo sends a request whose reply goes to a
 * UserInfoCallback; refreshHeader redraws from the fields without loading anything. Loads run on
 * resume, when the fragment becomes visible, and when the ACTION_GET_SELLER_INFO broadcast
 * arrives. onAttach must run before onCreate, which registers the receiver that onDestroy
 * unregisters.
 */
package com.lanbedor.pnr.seller.logistics;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.mobsite.widget.internal.CheckableImageView;
import com.lanbedor.pnr.seller.beans.GetUserInfoRespBean;
import com.lanbedor.pnr.seller.beans.GetUserInfoRespBean.ShopInfo;
import com.lanbedor.pnr.seller.componets.CircularImage;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.lanbedor.pnr.seller.net.BaseRequest;
import com.lanbedor.sdk.common.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public final class SellerHeaderFragment extends SellerInfoFragment {

	/**
	 * Host activity kept by onAttach; it is the Context for intents, receiver registration and the
	 * API client.
	 */
	Activity activity;
	/**
	 * Shop data for the QR code screen; refreshHeader hides the QR icon while it is null.
	 */
	ShopInfo shopInfo;
	/**
	 * Root view inflated in onCreateView; every view lookup in this class goes through it.
	 */
	private View headerView;
	CheckableImageView shopMsgButton;
	/**
	 * Trimmed before display, and a null value is shown as an empty URL; cleared to null when
	 * refreshHeader finds no login.
	 */
	String avatarUrl = null;
	/**
	 * Restored from account_name in onCreateView and cleared to null on a logged-out redraw.
	 */
	String headerUserName = null;
	/**
	 * Shown as the title once both flags are true; cleared to null on a logged-out redraw.
	 */
	String shopName = null;
	/**
	 * Built by ShopEntryClickListener for the re-login prompt; it stays null until then, which
	 * onDestroy checks.
	 */
	ConfirmDialog loadingDialog;
	/**
	 * Appended to the review failure message; null or empty adds nothing.
	 */
	String auditReason;
	/**
	 * Built on the first showReviewFailDialog call and reused after that.
	 */
	ConfirmDialog reviewFailDialog;
	String headImageUrl;
	/**
	 * Created on the first loadShopInfo call and reused, so later calls only change its flags.
	 */
	private ApiClient introRequest;
	/**
	 * One instance shared by the avatar, user name and shop name views.
	 */
	private View.OnClickListener headerClickListener = new ShopEntryClickListener(this);
	/**
	 * Registered in onCreate(Bundle) and unregistered in onDestroy(), and each must run exactly once.
	 * Unregistering a receiver that is not registered throws.
	 */
	private BroadcastReceiver userInfoReceiver = new SellerHeaderUserInfoReceiver(this);
	/**
	 * Holds the request code of the last RESULT_OK activity result; ShopEntryClickListener also
	 * sets it to 10002 before a reload.
	 */
	int requestCode;

	/**
	 * Shows the title alone, or, when linkText is not empty, formats both into
	 * invalid_store_description and parses the result as HTML so markup in that resource renders;
	 * a null linkText gives plain text.
	 */
	private void showShopTitle(String title, String linkText) {
		TextView shopNameView = (TextView) this.headerView
				.findViewById(R.id.tv_shopname);
		if (!StringUtils.isEmpty(linkText))
		{
			shopNameView.setText(Html.fromHtml(String.format(this.getString(R.string.invalid_store_description),
					title, linkText)));
		} else {
			shopNameView.setText(title);
		}
	}

	/**
	 * Builds the dialog once with its return and reapply buttons, then resets the message from
	 * auditReason on every call before showing it, so a reason loaded later appears on the next
	 * show.
	 */
	final void showReviewFailDialog()
	{
		if (this.reviewFailDialog == null)
		{
			this.reviewFailDialog = new ConfirmDialog(this.getActivity());
			((TextView) this.reviewFailDialog.view.findViewById(R.id.tv_dialog_message)).setMaxLines(4);
			this.reviewFailDialog.setLeftText("返回").getLeftButton().setOnClickListener(new ReturnClickListener(this));
			this.reviewFailDialog.setRightText("重新申请").getRightButton().setOnClickListener(new ReapplyClickListener(this));
		}
		this.reviewFailDialog.setMessage("您的店铺信息审核不通过，需要开通店铺，才能进行相关操作。审核不通过原因：" + (StringUtils.isEmpty(this.auditReason) ? "" : this.auditReason));
		this.reviewFailDialog.displayDialog();
	}

	/**
	 * Does nothing when the dialog was never built or is not showing.
	 */
	final void dismissReviewFailDialog()
	{
		if ((this.reviewFailDialog != null) && (this.reviewFailDialog.showing))
			this.reviewFailDialog.dismissDialog();
	}

	/**
	 * Inflates the header and wires its click handlers; when an account name is stored, it also
	 * restores the flags and user name from preferences, so the header has them without waiting
	 * for a network load.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		headerView = inflater.inflate(R.layout.fragment_seller_header, container, false);
		this.headerView.findViewById(R.id.tv_go_buyer).setOnClickListener(
				new GoBuyerClickListener(this));
		this.headerView.findViewById(R.id.iv_profile).setOnClickListener(
				this.headerClickListener);
		this.headerView.findViewById(R.id.tv_username).setOnClickListener(
				this.headerClickListener);
		this.headerView.findViewById(R.id.tv_shopname).setOnClickListener(
				this.headerClickListener);
		this.shopMsgButton = ((CheckableImageView) this.headerView
				.findViewById(R.id.btn_msg));
		this.shopMsgButton.setOnClickListener(new MessageCenterClickListener(
				this));
		String accountName = PrefsUtil.getString("account_name");
		// With no stored account name, loaded and refreshing keep their previous values.
		if (!accountName.equals("")) {
			// loaded comes from isAuthedUser and refreshing from isSeller, the same pair that the
			// navigators and refreshHeader test.
			this.loaded =  PrefsUtil
					.getBoolean("isAuthedUser");
			this.refreshing =  PrefsUtil.getBoolean("isSeller");

			this.headerUserName = PrefsUtil.getString("account_name");

			TextView usernameView = (TextView) this.headerView.findViewById(R.id.tv_username);
			usernameView.setText(this.headerUserName);
		}
		return this.headerView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results leave requestCode unchanged.
		if (resultCode == Activity.RESULT_OK)
		{
			this.requestCode = requestCode;
		}
	}

	/**
	 * Fragment.onAttach(Activity) runs before onCreate, so activity is set by the time the
	 * receiver is registered.
	 */
	@Override
	public final void onAttach(Activity activity)
	{
		super.onAttach(activity);
		this.activity = activity;
	}

	/**
	 * Registers userInfoReceiver for ACTION_GET_SELLER_INFO, so each such broadcast triggers a
	 * reload.
	 */
	@Override
	public final void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.lanbedor.pnr.seller.ACTION_GET_SELLER_INFO");
		// Uses the activity kept by onAttach(Activity), so that call must come first.
		this.activity.registerReceiver(this.userInfoReceiver, filter);
	}

	/**
	 * Becoming visible reloads shop info when logged in, or redraws the logged-out header
	 * directly; hiding does nothing.
	 */
	@Override
	public final void onHiddenChanged(boolean hidden)
	{
		super.onHiddenChanged(hidden);
		if (!hidden)
		{
			if (AppUtils.isLoggedIn())
			{
				loadShopInfo(false, true, false);
			} else {
				refreshHeader();
			}
		}
	}

	/**
	 * Sends getUserIntroduction with an empty BaseRequest and hands the reply to a new
	 * UserInfoCallback. Because the client is reused, its flags are set again before every
	 * request; routine loads pass false, true, false (no toast, cancelable, no dialog), while
	 * ShopEntryClickListener passes true, false, true.
	 */
	protected final void loadShopInfo(boolean showErrorToast, boolean cancelable, boolean showDialog)
	{
		BaseRequest request = new BaseRequest();
		if (this.introRequest == null)
		{
			this.introRequest = new ApiClient(this.activity, "/mobsiteApp/user/getUserIntroduction.do");
		}
		this.introRequest.showDialog = showDialog;
		this.introRequest.cancelable = cancelable;
		this.introRequest.showErrorToast = showErrorToast;
		this.introRequest.requestJson(request, new UserInfoCallback(this));
	}

	/**
	 * Same choice as onHiddenChanged: load when logged in, otherwise redraw the logged-out header.
	 */
	@Override
	public final void onResume()
	{
		super.onResume();
		if (AppUtils.isLoggedIn()){
			loadShopInfo(false, true, false);
		} else {
			refreshHeader();
		}
	}

	/**
	 * Closes the re-login dialog if it was ever built, so its window does not outlive the
	 * activity.
	 */
	@Override
	public final void onDestroy()
	{
		super.onDestroy();
		if (this.loadingDialog != null)
		{
			this.loadingDialog.dismissDialog();
		}
		// Pairs with the registration in onCreate(Bundle).
		this.activity.unregisterReceiver(this.userInfoReceiver);
	}

	/**
	 * Redraws the header from the current fields and login state; it reads the flags but starts no
	 * load.
	 */
	final void refreshHeader()
	{
		if (this.headerView != null)
		{
			View qrbarcodeIcon = this.headerView.findViewById(R.id.qrbarcode_icon);
			//生成二维码区域
			if (AppUtils.isLoggedIn() && loaded && refreshing
					&& pageIndex != 5
					&& pageIndex != 6
					&& shopInfo != null) {
				qrbarcodeIcon.setVisibility(View.VISIBLE);
				qrbarcodeIcon.setOnClickListener(new QrBarcodeClickListener(this));
			}else {
				qrbarcodeIcon.setVisibility(View.GONE);
				qrbarcodeIcon.setOnClickListener(null);
			}
		}
		RelativeLayout shopDescLayout = (RelativeLayout) this.headerView.findViewById(R.id.rl_shop_desc);
		LinearLayout loginLayout = (LinearLayout) this.headerView.findViewById(R.id.ll_login);
		if (AppUtils.isLoggedIn())
		{
			// With refreshing true and pageIndex 5 the blank spacer is hidden; only the logged-out
			// branch shows it again.
			if (this.refreshing && this.pageIndex == 5) {
				this.headerView.findViewById(R.id.blank_view).setVisibility(View.GONE);
			}
			shopDescLayout.setVisibility(View.VISIBLE);
			loginLayout.setVisibility(View.GONE);

			TextView usernameView = (TextView) this.headerView.findViewById(R.id.tv_username);
			usernameView.setText(this.headerUserName);

			// Title priority: auth state while loaded is false, then shop state while refreshing
			// is false, else the shop name; an authState or shopState outside the listed constants
			// leaves the previous title in place.
			if (!this.loaded) {
				if (GetUserInfoRespBean.AUTHSTATE_UNAUTH.equals(this.authState)) {
					//未认证
					showShopTitle("使用青禾商城卖家助手，请先", "进行认证");
				} else if (GetUserInfoRespBean.AUTHSTATE_INAUTH.equals(this.authState)) {
					//审核中
					showShopTitle("您的认证正在审核中，请耐心等待", null);
				} else if (GetUserInfoRespBean.AUTHSTATE_AUTHFAIL.equals(this.authState)) {
					//审核不过
					showShopTitle("您的认证信息审核不通过，请", "重新认证");
				}
			} else if (!this.refreshing) {
				if (GetUserInfoRespBean.SHOPSTATE_UNAPPLIED.equals(this.shopState)) {
					//未申请等于未开通
					showShopTitle("使用青禾商城卖家助手，请先", "开通店铺");
				} else if (GetUserInfoRespBean.SHOPSTATE_REVIEW_FAIL.equals(this.shopState)) {
					// 店铺审核不通过
					showShopTitle("您的店铺信息审核不通过，请", "重新申请");
				} else if (GetUserInfoRespBean.SHOPSTATE_UNREVIEW.equals(this.shopState)) {
					showShopTitle("您的店铺正在审核中，请耐心等待", null);
				}
			} else {
				// 店铺状态为通过
				showShopTitle(this.shopName, null);
			}

			// A null avatarUrl is passed as an empty string, and surrounding spaces are trimmed
			// before display.
			CircularImage profileImage = (CircularImage) this.headerView.findViewById(R.id.iv_profile);
			String url = "";
			if (this.avatarUrl != null) {
				url = this.avatarUrl.trim();
			}
			ImageLoader.getInstance().displayImage(url, profileImage, BaseApplication.imageOptions);
		}else {//未登陆
			// Logging out clears the cached names and avatar, so a later login does not show stale
			// values.
			this.shopName = null;
			this.headerUserName = null;
			this.avatarUrl = null;
			shopDescLayout.setVisibility(View.GONE);
			loginLayout.setVisibility(View.VISIBLE);
			View loginButton = this.headerView.findViewById(R.id.btn_login);
			// A new listener is set on each logged-out redraw.
			loginButton.setOnClickListener(new LoginClickListener(this));
			View bView = this.headerView.findViewById(R.id.blank_view);
			bView.setVisibility(View.VISIBLE);
		}
	}

}
