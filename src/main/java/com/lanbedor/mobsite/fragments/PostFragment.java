/*
 * Hosts the posting screen's three entries: goods, supply-or-wanted info, and pre-sale info. A
 * logged-out user is sent to login with a request code, and onActivityResult continues to the
 * matching publisher once login returns OK. Goods posting is gated by auth, shop and seller-type
 * values cached in PrefsUtil, and failures show a ConfirmDialog whose button listeners reach back
 * through the package-visible activity and stateDialog fields. A goods post deferred by login runs
 * only when showEmptyState sees checkPending, set from the login result, and infoLoaded, set by
 * SellerInfoReceiver.
 */
package com.lanbedor.mobsite.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.mobsite.util.TradeConstants;
import com.lanbedor.pnr.seller.PostGoodActivity;
import com.lanbedor.pnr.seller.PublishInfoBegBuyActivity;
import com.lanbedor.pnr.seller.PublishInfoPreSellActivity;
import com.lanbedor.pnr.seller.PublishInfoSupplyActivity;
import com.lanbedor.pnr.seller.beans.GetUserInfoRespBean;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.lanbedor.pnr.seller.componets.ListDialog;
import com.lanbedor.pnr.seller.util.ToastUtil;

import java.util.ArrayList;

/**
 * 发布商品、供求信息和预售信息
 */
public final class PostFragment extends BaseFragment implements
		View.OnClickListener {

	/**
	 * 认证状态
	 */
	private Integer authState = GetUserInfoRespBean.AUTHSTATE_UNKNOWN;
	/**
	 * 店铺状态
	 */
	private Integer shopState = GetUserInfoRespBean.SHOPSTATE_UNKNOWN;
	/**
	 * Set in onAttach and used by this class and its listener classes as the context for intents,
	 * dialogs and receiver registration.
	 */
	Activity activity;
	private View rootView;
	/**
	 * Replaced by each showAuthDialog or showShopDialog call, and the listeners dismiss whatever
	 * instance it holds when clicked.
	 */
	ConfirmDialog stateDialog;
	private ListDialog publishTypeDialog;
	private ArrayList<String> publishTypes = new ArrayList<String>();
	private boolean isAuthedUser = false;
	private boolean isSeller = false;
	/**
	 * Becomes true only when the login started with request 1001 returns OK, and is cleared once
	 * the deferred goods check runs or the user is logged out.
	 */
	private boolean checkPending = false;
	/**
	 * Set by SellerInfoReceiver when the seller-info-done broadcast arrives, and cleared in
	 * showEmptyState while logged out.
	 */
	boolean infoLoaded = false;
	/**
	 * Broadcast to ask for a seller-info refresh, and the receiver registered in onCreate listens
	 * for the matching DONE action.
	 */
	private final String sellerInfoAction = "com.lanbedor.pnr.seller.ACTION_GET_SELLER_INFO";
	/**
	 * Defaults to 0 and is updated only in showEmptyState, so onClick branches on the value last
	 * cached there.
	 */
	private int sellerType;
	/**
	 * Registered in onCreate() and unregistered in onDestroy(). Both calls use this same instance, so it must not
	 * be replaced in between.
	 */
	private BroadcastReceiver sellerInfoReceiver = new SellerInfoReceiver(this);

	/**
	 * Syncs the goods button with cached seller info. It also runs a goods post deferred by login,
	 * but only once checkPending and infoLoaded are both true. Called from onResume() and from
	 * SellerInfoReceiver.
	 */
	void showEmptyState() {
		if (AppUtils.isLoggedIn()) {
			isAuthedUser = PrefsUtil.getBoolean("isAuthedUser");
			isSeller = PrefsUtil.getBoolean("isSeller");
			// An empty cached string keeps the previous value, while non-numeric text would make
			// Integer.valueOf throw.
			if (!"".equals(PrefsUtil.getString("authState"))) {
				authState = Integer.valueOf(PrefsUtil
						.getString("authState"));
			}
			if (!"".equals(PrefsUtil.getString("storeState"))) {
				shopState = Integer.valueOf(PrefsUtil
						.getString("storeState"));
			}
			if (!"".equals(PrefsUtil.getString("sellerType"))) {
				sellerType = Integer.valueOf(PrefsUtil
						.getString("sellerType"));
			}
			// 卖家类型为5或6时不显示发布商品的按钮
			if (isSeller && (sellerType == 5 || sellerType == 6)) {
				rootView.findViewById(R.id.post_goods).setVisibility(View.GONE);
			} else {
				rootView.findViewById(R.id.post_goods).setVisibility(View.VISIBLE);
			}
			// Both flags are needed so a post deferred by login waits for fresh seller info. For
			// example, onResume after login sees checkPending true, but nothing happens until the
			// receiver sets infoLoaded and calls back here.
			if (checkPending && infoLoaded) {
				// 如果认证没有通过
				if (!isAuthedUser) {
					showAuthDialog();
				} else if (!isSeller) {
					// 如果未开店
					showShopDialog();
				} else if (sellerType == 3
						|| sellerType == 2
						|| sellerType == 1
						|| sellerType == 4) {
					Intent publishGoodIntent = new Intent(activity,
							PostGoodActivity.class);
					startActivity(publishGoodIntent);
				} else if (sellerType == 0) {
					ToastUtil.show(getActivity(), "身份数据获取中，请稍后重试",
							3000);
					activity.sendBroadcast(new Intent(
							"com.lanbedor.pnr.seller.ACTION_GET_SELLER_INFO"));
				} else {
					// Any other type is looked up as an array index; for example, 5 reads
					// merchantTypeNames[5], and an index outside the array throws.
					ToastUtil
							.show(
									activity,
									"您是" + TradeConstants.merchantTypeNames[sellerType]
											+ "，您的店铺不支持发布商品！",
									5000);
				}
				// Clearing this makes the deferred post run at most once per successful login.
				checkPending = false;
			}
		} else {
			// Logging out drops any deferred check and stale load state, and the goods button is
			// shown again.
			infoLoaded = false;
			checkPending = false;
			rootView.findViewById(R.id.post_goods).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_post, container, false);
		rootView.findViewById(R.id.post_goods).setOnClickListener(this);
		rootView.findViewById(R.id.post_snr_info).setOnClickListener(this);
		rootView.findViewById(R.id.post_pre_supply_info).setOnClickListener(this);
		// Clearing first stops duplicate entries if the view is recreated. Positions 0 and 1 must
		// match PublishTypeChooserListener's branches.
		publishTypes.clear();
		publishTypes.add("发布供应信息");
		publishTypes.add("发布求购信息");
		return rootView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed logins are ignored, and unknown request codes fall through the
		// switch.
		if (resultCode == Activity.RESULT_OK) {
			Intent intent = null;
			switch (requestCode) {
			case 1001:
				// The goods check cannot run yet because seller info may be stale, so it is handed
				// to showEmptyState.
				checkPending = true;
				break;
			case 1002:
				intent = new Intent(activity, PublishInfoSupplyActivity.class);
				startActivity(intent);
				break;
			case 1003:
				intent = new Intent(activity, PublishInfoBegBuyActivity.class);
				startActivity(intent);
				break;
			case 1004:
				intent = new Intent(activity, PublishInfoPreSellActivity.class);
				startActivity(intent);
				break;
			}
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// Set before onCreate, which relies on it to register the receiver.
		this.activity = activity;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.lanbedor.pnr.seller.ACTION_GET_SELLER_INFO_DONE");
		// Must stay paired with the unregisterReceiver call in onDestroy, which uses the same
		// instance.
		activity.registerReceiver(sellerInfoReceiver, filter);
	}

	@Override
	public final void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.post_goods:
			// 未登录时先跳转登录
			if (!AppUtils.isLoggedIn()) {
				intent = new Intent(activity, LoginActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivityForResult(intent, 1001);
			} else {
				// Only the flags and states are re-read here; sellerType keeps the value cached by
				// showEmptyState.
				isAuthedUser = PrefsUtil.getBoolean("isAuthedUser");
				isSeller = PrefsUtil.getBoolean("isSeller");
				if (!"".equals(PrefsUtil.getString("authState"))) {
					authState = Integer.valueOf(PrefsUtil
							.getString("authState"));
				}
				if (!"".equals(PrefsUtil.getString("storeState"))) {
					shopState = Integer.valueOf(PrefsUtil
							.getString("storeState"));
				}
				// 如果认证没有通过
				if (!isAuthedUser) {
					showAuthDialog();
				} else if (!isSeller) {
					// 如果未开店
					showShopDialog();
				} else if (sellerType == 3
						|| sellerType == 2
						|| sellerType == 1
						|| sellerType == 4) {
					// Seller types outside 0 to 4 match no branch here, so the tap does nothing.
					Intent publishGoodIntent = new Intent(activity,
							PostGoodActivity.class);
					startActivity(publishGoodIntent);
				} else if (sellerType == 0) {
					ToastUtil.show(getActivity(), "身份数据获取中，请稍后重试",
							3000);
					activity.sendBroadcast(new Intent(
							"com.lanbedor.pnr.seller.ACTION_GET_SELLER_INFO"));
				}
			}
			break;
		case R.id.post_snr_info:
			// A new dialog is built on each tap. The field keeps only the latest one, which onDestroy()
			// dismisses.
			publishTypeDialog = new ListDialog(activity, publishTypes,
					new PublishTypeChooserListener(this));
			publishTypeDialog.title = "请选择发布类型";
			publishTypeDialog.setCanceledOnTouchOutside(true);
			publishTypeDialog.show();
			break;
		case R.id.post_pre_supply_info:
			// 预售信息发布
			// 未登录时先跳转登录
			if (!AppUtils.isLoggedIn()) {
				intent = new Intent(activity, LoginActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivityForResult(intent, 1004);
			} else {
				intent = new Intent(activity,
						PublishInfoPreSellActivity.class);
				startActivity(intent);
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Builds a fresh ConfirmDialog for the cached authState. Unauthenticated and failed states
	 * offer a way to authenticate, while the under-review state shows only an acknowledgment.
	 */
	private void showAuthDialog() {
		stateDialog = new ConfirmDialog(activity);
		// Calling equals on the constant keeps a null authState from throwing.
		if (GetUserInfoRespBean.AUTHSTATE_UNAUTH.equals(authState)) {
			stateDialog.setMessage("您需要进行认证，开通店铺，才能进行相关操作。");
			stateDialog.setLeftText("返回");
			stateDialog.setRightText("去认证");
			stateDialog.setCancelable(true);
			stateDialog.displayDialog();
			stateDialog.getLeftButton().setOnClickListener(
					new AuthUnauthDismissListener(this));
			stateDialog.getRightButton().setOnClickListener(
					new AuthUnauthRedirectListener(this));
		} else if (GetUserInfoRespBean.AUTHSTATE_INAUTH.equals(authState)) {
			stateDialog.setMessage("您的认证信息正在审核中，需要完成认证，开通店铺，才能进行相关操作。");
			stateDialog.setLeftText("知道了");
			stateDialog.setCancelable(true);
			stateDialog.hideButtons();
			stateDialog.displayDialog();
			stateDialog.getLeftButton().setOnClickListener(
					new AuthReviewDismissListener(this));
		} else if (GetUserInfoRespBean.AUTHSTATE_AUTHFAIL.equals(authState)) {
			stateDialog.setMessage("您的认证信息不通过，需要完成认证，开通店铺，才能进行相关操作。");
			stateDialog.setLeftText("返回");
			stateDialog.setRightText("去认证");
			stateDialog.setCancelable(true);
			stateDialog.displayDialog();
			stateDialog.getLeftButton().setOnClickListener(
					new AuthFailDismissListener(this));
			stateDialog.getRightButton().setOnClickListener(
					new AuthFailRedirectListener(this));
		} else {
			ToastUtil.show(getActivity(), "身份数据获取中，请稍后重试",
					3000);
			activity.sendBroadcast(new Intent(sellerInfoAction));
		}
	}

	/**
	 * 尝试开店
	 */
	private void showShopDialog() {
		// Picks the dialog by shopState, following the same pattern as showAuthDialog.
		stateDialog = new ConfirmDialog(activity);
		if (GetUserInfoRespBean.SHOPSTATE_UNAPPLIED.equals(shopState)) {
			stateDialog.setMessage("您需要开通店铺，才能进行相关操作。");
			stateDialog.setLeftText("返回");
			stateDialog.setRightText("申请开店");
			stateDialog.setCancelable(true);
			stateDialog.displayDialog();
			stateDialog.getLeftButton().setOnClickListener(
					new ShopUnappliedDismissListener(this));
			stateDialog.getRightButton().setOnClickListener(
					new ShopUnappliedChooserListener(this));
		} else if (GetUserInfoRespBean.SHOPSTATE_UNREVIEW.equals(shopState)) {
			stateDialog.setMessage("您的店铺信息正在审核中，需要开通店铺，才能进行相关操作。");
			stateDialog.setLeftText("知道了");
			stateDialog.setCancelable(true);
			stateDialog.hideButtons();
			stateDialog.displayDialog();
			stateDialog.getLeftButton().setOnClickListener(
					new ShopReviewDismissListener(this));
		} else if (GetUserInfoRespBean.SHOPSTATE_REVIEW_FAIL.equals(shopState)) {
			stateDialog.setMessage("您的店铺信息审核不通过，需要开通店铺，才能进行相关操作。");
			stateDialog.setLeftText("返回");
			stateDialog.setRightText("重新申请");
			stateDialog.setCancelable(true);
			stateDialog.displayDialog();
			stateDialog.getLeftButton().setOnClickListener(
					new ShopFailDismissListener(this));
			// A rejected shop goes to the same store-type chooser as an unapplied one.
			stateDialog.getRightButton().setOnClickListener(
					new OpenStoreChooserListener(this));
		} else {
			ToastUtil.show(getActivity(), "身份数据获取中，请稍后重试",
					3000);
			activity.sendBroadcast(new Intent(sellerInfoAction));
		}
	}

	@Override
	public final void onResume() {
		// Runs on every resume, so the goods button reflects the latest cached seller type.
		super.onResume();
		// Refreshes the goods button and any pending check every time onResume() runs.
		showEmptyState();
	}

	@Override
	public final void onDestroy() {
		// Only the last publish-type dialog is tracked, so earlier ones are not dismissed here.
		if(publishTypeDialog != null) publishTypeDialog.dismiss();
		// Assumes onCreate registered this receiver, since unregistering one that is not
		// registered throws IllegalArgumentException.
		activity.unregisterReceiver(sellerInfoReceiver);
		super.onDestroy();
	}

}
