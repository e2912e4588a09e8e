/*
 * Base fragment that holds the seller's user data and the confirm dialogs that gate actions on
 * verification and shop state. showAuthDialog and showShopDialog each build a new ConfirmDialog
 * from the current authState or shopState. They wire its buttons to small listener classes that
 * reach back through the package-private activity and dialog fields. The activity is captured in
 * onAttach, so the dialogs need the fragment attached first. onStart clears user data when no one
 * is logged in, and onPause and onStop dismiss any open dialog.
 */
package com.lanbedor.pnr.seller.logistics;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.GetUserInfoRespBean;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;

public class SellerInfoFragment extends Fragment {
	Activity activity;

	public SellerInfoFragment() {
		// The final action string has no initializer, so it must be assigned in this constructor.
		actionGetSellerInfoDone = "com.lanbedor.pnr.seller.ACTION_GET_SELLER_INFO_DONE";
	}

	/**
	 * Any authState that matches none of the three constants, including UNKNOWN or null, falls
	 * through to the relogin branch.
	 */
	protected final void showAuthDialog() {
		dialog = new ConfirmDialog(activity);
		if (GetUserInfoRespBean.AUTHSTATE_UNAUTH.equals(authState)) {
			dialog.setMessage("您需要进行认证，开通店铺，才能进行相关操作。");
			dialog.setLeftText("返回");
			dialog.setRightText("去认证");
			dialog.setCancelable(true);
			dialog.displayDialog();

			// Buttons are wired after displayDialog; each listener dismisses through the dialog
			// field, which this call has just replaced.
			dialog.getLeftButton().setOnClickListener(new AuthBackListener(this));

			dialog.getRightButton().setOnClickListener(new AuthStartListener(this));
		} else if (GetUserInfoRespBean.AUTHSTATE_INAUTH.equals(authState)) {
			dialog.setMessage("您的认证信息正在审核中，需要完成认证，开通店铺，才能进行相关操作。");
			dialog.setLeftText("知道了");
			dialog.setCancelable(true);
			dialog.hideButtons();
			dialog.displayDialog();

			dialog.getLeftButton().setOnClickListener(new AuthAckListener(this));
		} else if (GetUserInfoRespBean.AUTHSTATE_AUTHFAIL.equals(authState)) {
			dialog.setMessage("您的认证信息不通过，需要完成认证，开通店铺，才能进行相关操作。");
			dialog.setLeftText("返回");
			dialog.setRightText("去认证");
			dialog.setCancelable(true);
			dialog.displayDialog();

			dialog.getLeftButton().setOnClickListener(new AuthFailBackListener(this));

			dialog.getRightButton().setOnClickListener(new AuthFailStartListener(this));
		} else {
			dialog.setMessage("无法获取到完整的用户信息，需要重新登陆！");
			dialog.hideButtons();
			dialog.setLeftText("重新登陆");
			dialog.setCancelable(true);
			dialog.displayDialog();

			dialog.getLeftButton().setOnClickListener(new AuthReloginListener(this));
		}
	}

	/**
	 * Same structure as showAuthDialog but keyed on shopState; apply and reapply open the
	 * store-type chooser, and an unmatched or null state offers relogin.
	 */
	protected final void showShopDialog() {
		dialog = new ConfirmDialog(activity);
		if (GetUserInfoRespBean.SHOPSTATE_UNAPPLIED.equals(shopState)) {
			dialog.setMessage("您需要开通店铺，才能进行相关操作。");
			dialog.setLeftText("返回");
			dialog.setRightText("申请开店");
			dialog.setCancelable(true);
			dialog.displayDialog();

			dialog.getLeftButton().setOnClickListener(
					new ShopUnappliedBackListener(this));

			dialog.getRightButton().setOnClickListener(
					new ShopApplyListener(this));
		} else if (GetUserInfoRespBean.SHOPSTATE_UNREVIEW.equals(shopState)) {
			dialog.setMessage("您的店铺信息正在审核中，需要开通店铺，才能进行相关操作。");
			dialog.setLeftText("知道了");
			dialog.setCancelable(true);
			dialog.hideButtons();
			dialog.displayDialog();

			dialog.getLeftButton().setOnClickListener(
					new ShopReviewAckListener(this));
		} else if (GetUserInfoRespBean.SHOPSTATE_REVIEW_FAIL.equals(shopState)) {
			dialog.setMessage("您的店铺信息审核不通过，需要开通店铺，才能进行相关操作。");
			dialog.setLeftText("返回");
			dialog.setRightText("重新申请");
			dialog.setCancelable(true);
			dialog.displayDialog();

			dialog.getLeftButton().setOnClickListener(new ShopBackListener(this));

			dialog.getRightButton()
					.setOnClickListener(new ShopReapplyListener(this));
		} else {
			dialog.setMessage("无法获取到完整的用户信息，需要重新登陆！");
			dialog.hideButtons();
			dialog.setLeftText("重新登陆");
			dialog.setCancelable(true);
			dialog.displayDialog();

			dialog.getLeftButton().setOnClickListener(new ShopReloginListener(this));
		}
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	//--------- 用户数据 ---------
	protected String userName = null;
	protected String mobilePhone = null;
	protected Long userId;
	/**
	 * -1 and the UNKNOWN states are the defaults that onStart restores after logout.
	 */
	protected Integer userType = -1;
	protected Integer authState = GetUserInfoRespBean.AUTHSTATE_UNKNOWN;
	protected Integer shopState = GetUserInfoRespBean.SHOPSTATE_UNKNOWN;
	protected boolean loaded = false;
	protected boolean refreshing = false;
	protected Integer pageIndex = 0;
	
	//--------- 用户数据end ---------

	protected final String actionGetSellerInfoDone;


	/**
	 * Last dialog built by either show method; listeners, onPause and onStop dismiss it, and it
	 * stays null until a dialog is first shown.
	 */
	ConfirmDialog dialog;
	
	@Override
	public void onStart() {
		super.onStart();
		// Resets user data only when logged out; a logged-in user keeps the values already held.
		if(!AppUtils.isLoggedIn()){
			userName = null;
			mobilePhone = null;
			userId = 0L;
			userType = -1;
			authState = GetUserInfoRespBean.AUTHSTATE_UNKNOWN;
			shopState = GetUserInfoRespBean.SHOPSTATE_UNKNOWN;
			loaded = false;
			refreshing = false;
			pageIndex = 0;
		}
	}
	
	@Override
	public final void onPause() {
		super.onPause();
		if (dialog != null) {
			dialog.dismissDialog();
		}
	}

	@Override
	public void onStop() {
		if (dialog != null) {
			dialog.dismissDialog();
		}
		super.onStop();
	}
	
}
