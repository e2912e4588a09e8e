/*
 * Refreshes on every resume and whenever the tab is shown again. When logged in, it requests the
 * user introduction and the order summary; when logged out, it resets all order counts and menu
 * badges. The service menu is a list of MenuItem entries whose Runnable actions hold this
 * fragment. The badge setters address entries by fixed index, so the build order in onCreateView
 * is shared state. Login-gated actions start login with a request code, and order-count taps also
 * stash pendingOrderStatus, which onActivityResult reads once and clears.
 */
package com.lanbedor.mobsite.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.CartActivity;
import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.MainActivity;
import com.lanbedor.mobsite.MessageCenterActivity;
import com.lanbedor.mobsite.MyApplyDrawbackActivity;
import com.lanbedor.mobsite.MyCreditOrdersActivity;
import com.lanbedor.mobsite.MyFavoriteActivity;
import com.lanbedor.mobsite.MyLogisticsOrderActivity;
import com.lanbedor.mobsite.MyOrdersActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.UserInfoActivity;
import com.lanbedor.mobsite.UserQRBarcodeActivity;
import com.lanbedor.mobsite.adapter.ServiceListAdapter;
import com.lanbedor.mobsite.adapter.model.MenuItem;
import com.lanbedor.mobsite.adapter.model.MenuItemBuilder;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.net.MarketApiPresenter;
import com.lanbedor.mobsite.net.UserIntroductionHandler;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.ErrorReporter;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.mobsite.util.StringUtil;
import com.lanbedor.mobsite.widget.internal.CheckableImageView;
import com.lanbedor.pnr.seller.FundIndexActivity;
import com.lanbedor.pnr.seller.MessageManageActivity;
import com.lanbedor.pnr.seller.PurchaseOrderManageActivity;
import com.lanbedor.sdk.common.util.StringUtils;
import com.dradelio.mobsite.getway.domain.protocol.order.GetOrderSumInfoReq;
import com.dradelio.mobsite.getway.domain.protocol.user.GetUserIntroductionReq;
import com.dradelio.mobsite.getway.domain.protocol.user.GetUserIntroductionResp;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The "me" tab: shows the login panel or the user summary, four order counts and the service menu.
 * Actions that need a login first open LoginActivity with a request code and continue in
 * onActivityResult(int, int, Intent).
 */
public class MeFragment extends ActionFragment implements OnClickListener {

	static final String TAG = MeFragment.class.getSimpleName();

	private View userSummaryView;
	private View openShopContainer;
	private TextView userNameView;
	private TextView authStateView;
	private CheckableImageView messageIconView;
	private ListView serviceListView;
	private ScrollView scrollView;
	private Button loginButton;
	private View loginPanel;
	private View qrBarcodeView;// 个人二维码

	private ImageView userIconView;
	private TextView openShopView;
	private TextView waitPayCountView, waitDeliveryCountView, waitPickCountView, waitCommentCountView;

	/**
	 * Created in onCreateView; refresh reads its fragment to send the user-introduction request,
	 * so refresh depends on the view having been created.
	 */
	private MarketApiPresenter userPresenter;

	/**
	 * Order status, 1 to 4, to open after a login started from an order-count view; -1 means none.
	 * onActivityResult consumes and resets it.
	 */
	private int pendingOrderStatus = -1;// 等待登录后跳转的订单状态
	/**
	 * Package-visible so ServiceItemClickListener can look up the clicked item; assigned in
	 * onCreateView.
	 */
	ServiceListAdapter serviceAdapter;

	private String headImageUrl;// 头像url
	/**
	 * Both this and headImageUrl stay null until a reply is parsed; while null, the QR screen is
	 * opened without name and logo extras and the user-summary tap does nothing.
	 */
	private GetUserIntroductionResp userIntroduction = null;// 用户信息

	/**
	 * Turns a count into display text: null gives "0", a negative value gives the count_default
	 * string, anything else its decimal form, e.g. 12 gives "12". resetOrderCounts relies on the
	 * negative case by passing -1.
	 */
	private static String formatCount(Integer numberOrNull) {
		String defaultCount = BaseApplication.getAppContext().getString(R.string.count_default);
		if (numberOrNull == null) {
			return "0";
		} else if (numberOrNull.intValue() < 0) {
			return defaultCount;
		} else {
			return String.valueOf(numberOrNull);
		}
	}

	// 第6项为信息管理
	void setMessageCount(Integer count) {
		serviceAdapter.getItem(5).count = count != null ? count.intValue() : 0;
		// Index 5 is 信息管理 only while the menu built in onCreateView keeps its order. Inserting an item
		// before it moves the badge. A null count is stored as 0.
		serviceAdapter.notifyDataSetChanged();
	}

	// 第8项为赊帐管理
	void setCreditCount(int count) {
		// Index 7 is 赊帐管理 only while the menu built in onCreateView keeps its order, as with
		// setMessageCount.
		serviceAdapter.getItem(7).count = count;
		serviceAdapter.notifyDataSetChanged();
	}

	/**
	 * Each value goes through formatCount, so null shows 0 and a negative value shows the default
	 * placeholder.
	 */
	void setOrderCounts(Integer waitPay, Integer waitDelivery, Integer waitPick, Integer waitComment) {
		waitPayCountView.setText(formatCount(waitPay));
		waitDeliveryCountView.setText(formatCount(waitDelivery));
		waitPickCountView.setText(formatCount(waitPick));
		waitCommentCountView.setText(formatCount(waitComment));
	}

	/**
	 * Hides the open-shop label first, so it stays hidden until onReceiveArgs decides again from a
	 * fresh reply.
	 */
	private void refresh() {
		openShopView.setVisibility(View.GONE);
		if (AppUtils.isLoggedIn()) {
			loginPanel.setVisibility(View.GONE);
			userSummaryView.setVisibility(View.VISIBLE);
			// The click listener on the summary is attached only on the logged-in path; onClick
			// for it further requires a loaded introduction.
			userSummaryView.findViewById(R.id.layout_user_summary).setOnClickListener(this);
			MarketApiPresenter presenter = userPresenter;
			// Offline, no introduction request is sent; the fragment is told directly with what =
			// -1, which onReceiveArgs turns into the no-network toast.
			if (!MarketApiPresenter.isNetworkAvailable()) {
				if (MarketApiPresenter.isFragmentAlive(presenter.fragment)) {
					presenter.fragment.onReceiveArgs(-1, null);
				}
			} else {
				GetUserIntroductionReq introductionReq = new GetUserIntroductionReq();
				ApiClient.postJson(presenter.fragment.getActivity(), "/mobsiteApp/user/getUserIntroduction.do", introductionReq,
						new UserIntroductionHandler(presenter));
			}
			GetOrderSumInfoReq countReq = new GetOrderSumInfoReq();
			// The order summary is requested on every logged-in refresh, regardless of the network
			// check above, with a handler bound to this fragment.
			ApiClient.postJson(getActivity(), "/mobsiteApp/order/getOrderSumInfo.do", countReq, new OrderSummaryHandler(this));
		} else {
			// Logged out: order counts show the placeholder and every menu badge is zeroed before
			// the adapter redraws.
			resetOrderCounts();
			for (MenuItem currentItem : serviceAdapter.items) {
				currentItem.count = 0;
			}
			serviceAdapter.notifyDataSetChanged();
			// INVISIBLE, unlike GONE, keeps the summary's space in the layout while the login
			// panel shows.
			userSummaryView.setVisibility(View.INVISIBLE);
			loginPanel.setVisibility(View.VISIBLE);
			loginButton.setOnClickListener(this);
		}
	}

	/**
	 * Passes -1 to each slot so formatCount shows the count_default placeholder instead of a
	 * number.
	 */
	final void resetOrderCounts() {
		setOrderCounts(-1, -1, -1, -1);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View myView = inflater.inflate(R.layout.fragment_me_refactor, container, false);
		myView.findViewById(R.id.tv_swap).setOnClickListener(this);
		messageIconView = (CheckableImageView) myView.findViewById(R.id.cimv_message);
		messageIconView.setOnClickListener(new MessageClickListener(this));

		scrollView = (ScrollView) myView.findViewById(R.id.page_scroll_layout);

		qrBarcodeView = myView.findViewById(R.id.qrbarcode_icon);
		qrBarcodeView.setOnClickListener(this);

		userSummaryView = myView.findViewById(R.id.layout_user_summary);
		userIconView = (ImageView) myView.findViewById(R.id.cimv_user_icon);
		userNameView = (TextView) myView.findViewById(R.id.tv_user_name);
		authStateView = (TextView) myView.findViewById(R.id.tv_auth_state);
		loginButton = (Button) myView.findViewById(R.id.button_login);
		loginPanel = myView.findViewById(R.id.view_login);
		serviceListView = (ListView) myView.findViewById(R.id.grid_service);
		waitCommentCountView = (TextView) myView.findViewById(R.id.tv_wait_comment_count);
		waitPayCountView = (TextView) myView.findViewById(R.id.tv_wait_pay_count);
		waitPickCountView = (TextView) myView.findViewById(R.id.tv_wait_pick_count);
		waitDeliveryCountView = (TextView) myView.findViewById(R.id.tv_wait_delivery_count);
		myView.findViewById(R.id.view_wait_comment_count).setOnClickListener(this);
		myView.findViewById(R.id.view_wait_pay_count).setOnClickListener(this);
		myView.findViewById(R.id.view_wait_delivery_count).setOnClickListener(this);
		myView.findViewById(R.id.view_wait_pick_count).setOnClickListener(this);
		openShopView = (TextView) myView.findViewById(R.id.tv_open_shop);// 开店
		openShopContainer = myView.findViewById(R.id.layout_open_shop_container);

		// Menu order matters: setMessageCount writes index 5, setCreditCount index 7, and
		// ServiceItemClickListener runs the item at the tapped position. Resulting indices: 0
		// orders, 1 logistics, 2 purchase, 3 cart, 4 fund, 5 messages, 6 refunds, 7 credit, 8
		// profile, 9 favorites, 10 share, 11 settings.
		List<MenuItem> itemList = new ArrayList<MenuItem>();
		// One builder is reused for all twelve items; every field is set again before each build
		// call so no value carries over from the previous item.
		MenuItemBuilder builder = new MenuItemBuilder();
		builder.title = "订单管理";
		builder.iconResId = R.drawable.icon_order_list;
		builder.action = new MyOrdersRunnable(this);
		builder.checked = false;
		itemList.add(builder.build());
		builder.title = "物流订单管理";
		builder.iconResId = R.drawable.icon_order_blue;
		builder.action = new LogisticsOrderRunnable(this);
		builder.checked = false;
		itemList.add(builder.build());
		builder.title = "代购订单管理";
		builder.iconResId = R.drawable.icon_order_green;
		builder.action = new PurchaseOrderRunnable(this);
		builder.checked = false;
		itemList.add(builder.build());
		builder.title = "我的进货单";
		builder.iconResId = R.drawable.icon_book_list;
		builder.action = new CartRunnable(this);
		builder.checked = false;
		itemList.add(builder.build());
		builder.title = getString(R.string.service_fund_title);
		builder.iconResId = R.drawable.icon_finace_management;
		builder.action = new FundIndexRunnable(this);
		builder.checked = true;
		itemList.add(builder.build());
		builder.title = "信息管理";
		builder.iconResId = R.drawable.icon_message_management;
		builder.action = new MessageManageRunnable(this);
		builder.checked = false;
		itemList.add(builder.build());
		builder.title = "退款管理";
		builder.iconResId = R.drawable.icon_backdraw;
		builder.action = new DrawbackRunnable(this);
		builder.checked = false;
		itemList.add(builder.build());
		builder.title = "赊帐管理";
		builder.iconResId = R.drawable.icon_credit;
		builder.action = new CreditOrdersRunnable(this);
		builder.checked = false;
		itemList.add(builder.build());
		builder.title = "个人资料";
		builder.iconResId = R.drawable.icon_user_info;
		builder.action = new UserInfoTask(this);
		builder.checked = true;
		itemList.add(builder.build());
		builder.title = getString(R.string.service_favorite_title);
		builder.iconResId = R.drawable.icon_favorite;
		builder.action = new FavoriteTask(this);
		builder.checked = false;
		itemList.add(builder.build());
		builder.title = getString(R.string.service_share_title);
		builder.iconResId = R.drawable.icon_share;
		builder.action = new ShareTask(this);
		builder.checked = false;
		itemList.add(builder.build());
		builder.title = getString(R.string.service_setting_title);
		builder.iconResId = R.drawable.icon_setting;
		builder.action = new SettingTask(this);
		builder.checked = false;
		itemList.add(builder.build());

		// The badge setters and refresh change item counts through this adapter and then call
		// notifyDataSetChanged to redraw.
		serviceAdapter = new ServiceListAdapter(getActivity(), itemList);
		serviceListView.setAdapter(serviceAdapter);
		serviceListView.setFocusable(false);
		serviceListView.setOnItemClickListener(new ServiceItemClickListener(this));

		userPresenter = new MarketApiPresenter(this);
		return myView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The pending status is read and cleared before the result is checked, so a cancelled
		// login also discards it and a later login cannot pick it up.
		int status = pendingOrderStatus;
		pendingOrderStatus = -1;
		// Only a successful login continues; each request code maps to the screen the user tapped
		// before being sent to log in.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 1001:
				Intent shopVisitIntent = new Intent(getActivity(), MyOrdersActivity.class);
				// Only a positive status is passed on. Example: tapping wait-pay while logged out
				// stores 1, login returns RESULT_OK with 1001, and MyOrdersActivity opens with
				// cur_status 1.
				if (status > 0) {
					shopVisitIntent.putExtra("cur_status", status);
				}
				startActivity(shopVisitIntent);
				break;
			case 1006:
				startActivity(new Intent(getActivity(), UserInfoActivity.class));
				break;
			case 1004:
				startActivity(new Intent(getActivity(), MyFavoriteActivity.class));
				break;
			case 1007:
				startActivity(new Intent(getActivity(), MessageManageActivity.class));
				break;
			case 1012:
				startActivity(new Intent(getActivity(), MessageCenterActivity.class));
				break;
			case 1008:
				// Same branching as the QR icon in onClick: name and head image are added only
				// when an introduction has been loaded.
				if (userIntroduction != null) {
					Intent userIntent = new Intent();
					userIntent.setClass(getActivity(), UserQRBarcodeActivity.class);
					userIntent.putExtra("userName", userIntroduction.getUserName());
					userIntent.putExtra("userLogo", headImageUrl);
					startActivity(userIntent);
				} else {
					Intent userIntent = new Intent();
					userIntent.setClass(getActivity(), UserQRBarcodeActivity.class);
					startActivity(userIntent);
				}
				break;
			case 1009:
				startActivity(new Intent(getActivity(), FundIndexActivity.class));
				break;
			case 1010:
				Intent logisticsOrderIntent = new Intent(getActivity(), MyLogisticsOrderActivity.class);
				startActivity(logisticsOrderIntent);
				break;
			case 1011:
				Intent intent = new Intent(getActivity(), PurchaseOrderManageActivity.class);
				intent.putExtra("ek_userrole", 1);
				startActivity(intent);
				break;
			case 1002:
				Intent creditOrderIntent = new Intent(getActivity(), MyCreditOrdersActivity.class);
				startActivity(creditOrderIntent);
				break;
			case 1003:
				Intent myDrawbackIntent = new Intent(getActivity(), MyApplyDrawbackActivity.class);
				startActivity(myDrawbackIntent);
				break;
			case 1005:
				Intent cartIntent = new Intent(getActivity(), CartActivity.class);
				startActivity(cartIntent);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public final void onReceiveArgs(int what, Bundle bundle) {
		super.onReceiveArgs(what, bundle);
		// -1 is what refresh sends when there is no network.
		if ((what == -1)) {// 网络错误
			AppUtils.showLongToast(getResources().getString(R.string.no_network_tip));
		} else if (bundle != null) {
			// A missing errorCode reads as 0 from the Bundle and counts as success.
			int errorCode = bundle.getInt("errorCode");
			if (errorCode > 0) {
				// 数据获取出错
				AppUtils.showLongToast("获取数据出错啦！");
			} else {
				// Only what == 29 parses and shows the user introduction; any other non-error
				// message skips to the open-shop update, using the introduction stored earlier.
				if (what == 29) { // 1.若加载用户信息，填充界面
					String json = bundle.getString("json");
					// An empty reply leaves userIntroduction unchanged and also skips the
					// open-shop update.
					if (json == null || "".equals(json)) {
						AppUtils.showLongToast("数据获取异常");
						return;
					}
					userIntroduction = JSON.parseObject(json, GetUserIntroductionResp.class);

					// A non-success code is taken as an expired login: the app logs out and the
					// view switches to the login panel, skipping the open-shop update.
					if (userIntroduction.getCode() != ResultCode.SUCCESS) {// 登录信息已经失效
						AppUtils.logout(getActivity());
						userSummaryView.setVisibility(View.INVISIBLE);
						loginPanel.setVisibility(View.VISIBLE);
						loginButton.setOnClickListener(this);
						return;
					}

					// 保存用户类型
					if (StringUtils.isEmpty(PrefsUtil.getString("user_type")) && null != userIntroduction.getUserType()) {
						PrefsUtil.putString("user_type", String.valueOf(userIntroduction.getUserType()));
					}

					headImageUrl = userIntroduction != null ? userIntroduction.getHeadImg() : null;
					int emptyImg = 0;
					// Placeholder avatar: the female icon only for SEX_FEMALE, the male icon for
					// male and for any other or missing value.
					if (GetUserIntroductionResp.SEX_FEMALE.equals(userIntroduction.getSex())) {
						emptyImg = R.drawable.icon_userfemale;
					} else if (GetUserIntroductionResp.SEX_MALE.equals(userIntroduction.getSex())) {
						emptyImg = R.drawable.icon_usermale;
					} else {
						emptyImg = R.drawable.icon_usermale;
					}

					// The same placeholder shows while loading, on failure and for an empty
					// address; images are cached in memory and on disk and decoded as RGB_565.
					DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(emptyImg)
							.showImageOnFail(emptyImg).showImageForEmptyUri(emptyImg).cacheInMemory(true)
							.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

					// Without an address the loader is not called, so the view keeps its current
					// image.
					if (headImageUrl != null) {
						ImageLoader.getInstance().displayImage(headImageUrl.trim(), userIconView, options);
					}

					// The name shown depends on the locally stored account_name: when that is
					// empty, the add-name prompt shows instead of the reply's user name.
					if (StringUtil.isEmpty(PrefsUtil.getString("account_name"))) {
						userNameView.setText("添加姓名");
					} else {
						userNameView.setText(userIntroduction.getUserName());
					}

					GetUserIntroductionResp introduction = userIntroduction;
					String userType;
					// User type 1 gives the personal label, 2 the enterprise label, any other
					// value the unknown label.
					switch (introduction.getUserType()) {
					case 1:
						userType = getString(R.string.user_type_personal);
						break;
					case 2:
						userType = getString(R.string.user_type_enterprise);
						break;
					default:
						userType = getString(R.string.user_type_unknow);
						break;
					}
					String authResult;
					// Auth result 101 shows 认证中 and 102 shows 已认证. 103 shows 认证失败 for company
					// users and 未认证 otherwise. Null or any other value shows 未认证.
					if (introduction.getAuthResult() != null) {
						switch (introduction.getAuthResult()) {
						case 101:
							authResult = "认证中";
							break;
						case 102:
							authResult = "已认证";
							break;
						case 103:
							authResult = introduction.getUserType().intValue() == GetUserIntroductionResp.USERTYPE_COMPANY ? "认证失败" : "未认证";
							break;
						default:
							authResult = "未认证";
							break;
						}
					} else {
						authResult = "未认证";
					}
					// The user_info format string takes the type label first, then the auth label.
					authStateView.setText(String.format(getString(R.string.user_info), userType, authResult));
				}
				// 2.更新开店标识
				openShopContainer.setClickable(false);
				// The label stays hidden unless the user is logged in, an introduction is loaded
				// and its auth result is 102.
				if ((userIntroduction == null) || !AppUtils.isLoggedIn() || userIntroduction.getAuthResult() == null
						|| (userIntroduction.getAuthResult().intValue() != 102)) {
					openShopView.setVisibility(View.GONE);
					return;
				}
				// No shop, or shop state 3, offers a free shop and makes the container clickable;
				// state 1 shows the review label; any other state hides it. Example: auth 102 with
				// shop state 1 shows 开店审核中 and the container stays non-clickable.
				if (userIntroduction.getShopInfo() == null || userIntroduction.getShopInfo().getState().intValue() == 3) {
					openShopView.setVisibility(View.VISIBLE);
					openShopView.setText("免费开店");
					openShopContainer.setClickable(true);
					openShopContainer.setOnClickListener(new OpenStoreClickListener(this));
				} else if (userIntroduction.getShopInfo().getState().intValue() == 1) {
					openShopView.setVisibility(View.VISIBLE);
					openShopView.setText("开店审核中");
				} else {
					openShopView.setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
	public final void onHiddenChanged(boolean isVisible) {
		super.onHiddenChanged(isVisible);
		ErrorReporter.init();
		// Android passes true when the fragment becomes hidden, so refresh runs only when the tab
		// is shown again.
		if (!isVisible) {
			refresh();
		}
	}

	public final void setMessageChecked(boolean checked) {
		messageIconView.setChecked(checked);
	}

	@Override
	public final void onStop() {
		super.onStop();
		// Resets the scroll so the page starts at the top the next time it is shown.
		scrollView.scrollTo(0, 0);

	}

	@Override
	public void onClick(View v) {
		// The intent starts pointed at MyOrdersActivity, which the order-count cases use as is;
		// other cases re-target it with setClass.
		Intent it = new Intent();
		it.setClass(getActivity(), MyOrdersActivity.class);
		switch (v.getId()) {
		case R.id.tv_swap:
			((MainActivity) getActivity()).goToSellGoods();
			break;
		case R.id.qrbarcode_icon:
			// Logged out, the QR screen waits for login under code 1008, which onActivityResult
			// handles.
			if (!AppUtils.isLoggedIn()) {
				Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
				loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivityForResult(loginIntent, 1008);
			} else {
				if (userIntroduction != null) {
					it.setClass(getActivity(), UserQRBarcodeActivity.class);
					it.putExtra("userName", userIntroduction.getUserName());
					it.putExtra("userLogo", headImageUrl);
					startActivity(it);
				} else {
					it.setClass(getActivity(), UserQRBarcodeActivity.class);
					startActivity(it);
				}
			}

			break;
		case R.id.layout_user_summary:
			// Does nothing until an introduction has loaded.
			if (userIntroduction != null) {
				it.setClass(getActivity(), UserInfoActivity.class);
				startActivity(it);
			}
			break;
		case R.id.button_login:
			// Started without a request code, so onActivityResult takes no follow-up step; the
			// next onResume refresh shows the new login state.
			it.setClass(getActivity(), LoginActivity.class);
			startActivity(it);
			break;
		// Order-count views map to cur_status 4 comment, 2 delivery, 1 pay and 3 pick. When logged
		// out, the status goes into pendingOrderStatus and login starts with code 1001, which
		// onActivityResult answers with the filtered order list.
		case R.id.view_wait_comment_count:
			if (AppUtils.isLoggedIn()) {
				it.putExtra("cur_status", 4);
				startActivity(it);
			} else {
				pendingOrderStatus = 4;
				Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
				loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivityForResult(loginIntent, 1001);
			}
			break;
		case R.id.view_wait_delivery_count:
			if (AppUtils.isLoggedIn()) {
				it.putExtra("cur_status", 2);
				startActivity(it);
			} else {
				pendingOrderStatus = 2;
				Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
				loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivityForResult(loginIntent, 1001);
			}
			break;
		case R.id.view_wait_pay_count:
			if (AppUtils.isLoggedIn()) {
				it.putExtra("cur_status", 1);
				startActivity(it);
			} else {
				pendingOrderStatus = 1;
				Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
				loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivityForResult(loginIntent, 1001);
			}
			break;
		case R.id.view_wait_pick_count:
			if (AppUtils.isLoggedIn()) {
				it.putExtra("cur_status", 3);
				startActivity(it);
			} else {
				pendingOrderStatus = 3;
				Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
				loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivityForResult(loginIntent, 1001);
			}
			break;
		}
	}

	@Override
	public final void onResume() {
		// refresh runs before super.onResume, so login state, counts and badges are re-read on
		// each resume.
		refresh();
		super.onResume();
	}

}
