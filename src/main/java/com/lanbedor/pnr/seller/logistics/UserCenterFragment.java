/*
 * Builds the seller's user-center screen: order or logistics counters, a header fragment, and a
 * service menu whose contents depend on pageIndex. UserInfoReceiver copies seller state from
 * preferences into the inherited fields loaded, refreshing, pageIndex, userId and userType. It
 * then calls setupMenu, handlePendingRequest and refreshData, and onResume also calls refreshData.
 * Most menu actions run one gate chain at click time: if logged out they start LoginActivity with
 * a request code, if !loaded they call showAuthDialog, if !refreshing they call showShopDialog,
 * and otherwise they open the target screen. A login that returns RESULT_OK records its code, and
 * handlePendingRequest later replays the matching action.
 */
package com.lanbedor.pnr.seller.logistics;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbedor.mobsite.LineManageActivity;
import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.MyFavoriteActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.SettingActivity;
import com.lanbedor.mobsite.ShopPageActivity;
import com.lanbedor.mobsite.VehicleManageActivity;
import com.lanbedor.mobsite.adapter.model.MenuItem;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.FundIndexActivity;
import com.lanbedor.pnr.seller.GoodsManageActivity;
import com.lanbedor.pnr.seller.MessageManageActivity;
import com.lanbedor.pnr.seller.MyLogisticsOrderActivity;
import com.lanbedor.pnr.seller.OrderManageActivity;
import com.lanbedor.pnr.seller.PostGoodActivity;
import com.lanbedor.pnr.seller.PurchaseOrderManageActivity;
import com.lanbedor.pnr.seller.RefundActivity;
import com.lanbedor.pnr.seller.adapter.ServiceListAdapter;
import com.lanbedor.pnr.seller.beans.SellerLineAndVehicleReqBean;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.lanbedor.pnr.seller.net.BaseRequest;
import com.lanbedor.pnr.seller.net.RespObject;
import com.lanbedor.pnr.seller.net.ResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class UserCenterFragment extends SellerInfoFragment implements View.OnClickListener{
	
	TextView notPaidCountView; // 待付款数量
	TextView stockingCountView; // 备货中数量
	TextView unreceivedCountView; // 未收货数量
	TextView notPickedCountView; // 待提货数量
	/**
	 * Line and vehicle totals; they appear in the logistics panel that refreshData shows for
	 * pageIndex 6.
	 */
	TextView linesCountView;
	TextView vehicleCountView;

	private View rootView;
	private SellerHeaderFragment headerFragment;
	
	ListView serviceListView;
	ServiceListAdapter menuAdapter;
	/**
	 * Order type from an order-status panel clicked while logged out. The 1003 replay passes it on
	 * and then clears it.
	 */
	private String orderType;
	/**
	 * Request code of the last login that returned RESULT_OK; 0 means there is nothing to replay.
	 */
	private int pendingRequestCode = 0;
	/**
	 * Clients are created lazily and reused across refreshes: index 0 is the pay-password init
	 * check, index 1 the order-sum request, index 2 the logistics index-info request.
	 */
	private ApiClient[] requests = new ApiClient[3];
	/**
	 * Cleared and refilled in place by every setupMenu call; the item click listener indexes into
	 * this same list.
	 */
	List<MenuItem> menuItems = new ArrayList<MenuItem>();
	/**
	 * While true, the next seller-info broadcast rebuilds the menu and replays a pending login
	 * request. The receiver clears it only when refreshing is true.
	 */
	boolean firstLoad = true;
	/**
	 * Set in onAttach, which runs before onCreateView, so registerReceiver and every menu intent
	 * can use it.
	 */
	Activity activity;
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Every counter starts as "-" until a response fills it. The logged-out branch of
		// refreshData writes the same placeholder back.
		rootView = inflater.inflate(R.layout.fragment_seller_usercenter, container, false);
		
		rootView.findViewById(R.id.ll_in_prepare).setOnClickListener(this);
		rootView.findViewById(R.id.ll_not_delivery).setOnClickListener(this);
		rootView.findViewById(R.id.ll_not_picked).setOnClickListener(this);
		rootView.findViewById(R.id.ll_not_paid).setOnClickListener(this);
		notPaidCountView = (TextView) rootView.findViewById(R.id.tv_notpaid_num);
		notPaidCountView.setText("-");
		stockingCountView = (TextView) rootView.findViewById(R.id.tv_stocking_num);
		stockingCountView.setText("-");
		unreceivedCountView = (TextView) rootView.findViewById(R.id.tv_unrecive_num);
		unreceivedCountView.setText("-");
		notPickedCountView = (TextView)rootView.findViewById(R.id.tv_notpicked_num);
		notPickedCountView.setText("-");
		linesCountView = (TextView)rootView.findViewById(R.id.tv_lines_num);
		linesCountView.setText("-");
		vehicleCountView = (TextView)rootView.findViewById(R.id.tv_vehicle_num);
		vehicleCountView.setText("-");
		// A new header fragment is made for every view creation. onHiddenChanged and setCreditChecked
		// act on this instance.
		headerFragment = new SellerHeaderFragment();
		//为fragment添加一个初始的fragment
		getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fl_header_container, headerFragment).commit(); 
		// The menu is built at once from whatever the inherited fields hold. The receiver rebuilds
		// it when seller info arrives.
		serviceListView = ((ListView) rootView.findViewById(R.id.grid_service));
		setupMenu(serviceListView);
		// Both actions reach UserInfoReceiver, but only the seller-info action makes it do
		// anything.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.lanbedor.pnr.seller.ACTION_GET_SELLER_INFO_DONE");
		intentFilter.addAction("com.lanbedor.pnr.seller.ACTION_GET_SELLER_ORDER_SUM_DONE");
		// Registered on the activity, so it must be unregistered in onDestroy(). Otherwise the activity
		// keeps a receiver that points at this fragment.
		activity.registerReceiver(infoReceiver, intentFilter);
		setupMenu(serviceListView);
		return rootView;
	}
	/**
	 * Created with the fragment, so onCreateView registers and onDestroy unregisters the same
	 * object.
	 */
	private BroadcastReceiver infoReceiver = new UserInfoReceiver(this);
	/**
	 * Logged in with refreshing false, nothing happens and the counters keep their text. Logged in
	 * with refreshing true, pageIndex picks the panel and the count request, and the pay-password
	 * check follows. Logged out, the counters, panels and menu return to their defaults.
	 */
	final void refreshData() {
		if ( AppUtils.isLoggedIn()) {
			if (refreshing) {
				// pageIndex 6 swaps the order panel for the logistics panel and fetches line and
				// vehicle counts from getIndexInfo.do.
				if (pageIndex == 6) {
					rootView.findViewById(R.id.ll_order_status).setVisibility(View.GONE);
					rootView.findViewById(R.id.ll_logistics_status).setVisibility(View.VISIBLE);
					SellerLineAndVehicleReqBean req = new SellerLineAndVehicleReqBean();
					req.setShopId(userId);
					if(requests[2] == null) {
						requests[2] = new ApiClient(activity, "/mobsiteApp/seller/logistics/getIndexInfo.do");
					}
					// The flags are set again on every call because the same client object is
					// reused across refreshes.
					requests[2].showDialog = false;
					requests[2].cancelable = true;
					requests[2].showErrorToast = false;
					requests[2].send(req, new ResponseListener<LineAndVehicleResp>() {

						@Override
						public void onResponse(RespObject<LineAndVehicleResp> response) {
							LineAndVehicleResp r = response.data;
							// response.data is read only after isSuccess. Each total is copied
							// only when it is non-empty, so a missing value keeps the counter's
							// earlier text.
							if (response.isSuccess()) {
								if (StringUtil.notEmptyAndNull(r.getTotalLineNum())) {
									linesCountView.setText(r.getTotalLineNum());
								}
								if (StringUtil.notEmptyAndNull(r.getTotalVehicleNum())) {
									vehicleCountView.setText(r.getTotalVehicleNum());
								}
								
								// Saved to preferences only when non-empty; an empty value leaves
								// the stored one untouched.
								if (StringUtil.notEmptyAndNull(r.getVehicleNum())) {
									PrefsUtil.putString("vehicleNum", r.getVehicleNum());
								}
								if (StringUtil.notEmptyAndNull(r.getLineNum())) {
									PrefsUtil.putString("lineNum", r.getLineNum());
								}
							}
							// Runs whether or not the request succeeded, so a failed request still
							// gets a menu for the current pageIndex.
							setupMenu(serviceListView);
						}
						
					});
				} else if (pageIndex == 5) {
					rootView.findViewById(R.id.ll_order_status).setVisibility(View.GONE);
					rootView.findViewById(R.id.ll_logistics_status).setVisibility(View.GONE);
				} else {
					// The order sums fill the order counters and the refund and credit menu counts,
					// so the menu is built first.
					setupMenu(serviceListView);
					// An empty BaseRequest is sent, and the handler gets this fragment so it can
					// write the results back.
					BaseRequest baseRequest = new BaseRequest();
					if(requests[1] == null) {
						requests[1] = new ApiClient(activity, "/mobsiteApp/seller/order/getOrderSumInfo.do");
					}
					requests[1].showDialog = false;
					requests[1].cancelable = true;
					requests[1].showErrorToast = false;
					requests[1].requestJson(baseRequest, new OrderSummaryResponseHandler(UserCenterFragment.this));
				}

				// The flag defaults to true when unset, so the check runs on each refresh until a
				// reply clears it.
				if (PrefsUtil.getBooleanOrDefault("key_isneedinit_paypasswd", true)) {
					if (requests[0] == null) {
						requests[0] = new ApiClient(activity, "dilipay.account.init.check");
					}
					HashMap<String, String> parameters = new HashMap<String, String>();
					requests[0].showDialog = false;
					requests[0].showErrorToast = false;
					// Only a readable reply updates the flag, so a failed check is retried on the
					// next refresh.
					requests[0].postSecureForm(parameters, new PayPasswordCheckCallback(UserCenterFragment.this));
				}
			}
		} else {
			// Set back to true so that, after the next login, the first seller-info broadcast
			// rebuilds the menu and replays any pending request.
			this.firstLoad = true;
			notPaidCountView.setText("-");
			stockingCountView.setText("-");
			unreceivedCountView.setText("-");
			notPickedCountView.setText("-");
			linesCountView.setText("-");
			vehicleCountView.setText("-");
			rootView.findViewById(R.id.ll_order_status).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.ll_logistics_status).setVisibility(View.GONE);
			setupMenu(serviceListView);
		}
	}
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful results are recorded, so a cancelled login leaves the earlier code in
		// place. Nothing runs until the receiver calls handlePendingRequest.
		if (resultCode == Activity.RESULT_OK) pendingRequestCode = requestCode;
	}
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}
	/**
	 * Picks one of three layouts: pageIndex 6 or 5 when refreshing is true, otherwise the default
	 * order layout, which is also used while logged out. A new ServiceListAdapter and item
	 * listener are set on every call. The runnables read loaded, refreshing, pageIndex and userId
	 * when clicked, so they see values the receiver wrote after the list was built.
	 */
	protected final void setupMenu(ListView listView) {
		if (refreshing && (pageIndex == 6)) {
			menuItems.clear();
			// Each gated item's login request code must match the handlePendingRequest case that
			// replays it; here that is 1012.
			menuItems.add(MenuItem.create("物流订单管理", "物流订单管理",R.drawable.icon_order_blue, new Runnable() {
				public void run() {
					if ( AppUtils.isLoggedIn()) {
						if (!loaded) {
							showAuthDialog();
						} else if (!refreshing) {
							showShopDialog();
						} else if (pageIndex == 6) { //物流供应商
							Intent toHome = new Intent(getActivity(), MyLogisticsOrderActivity.class);
							startActivity(toHome);
						}
					} else {
						Intent intent = new Intent(activity, LoginActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivityForResult(intent, 1012);
					}
				}

			}));
			menuItems.add(MenuItem.create("线路管理", "线路管理",R.drawable.ic_lines_mng, new Runnable() {
				public void run() {
					if ( AppUtils.isLoggedIn()) {
						if (!loaded) {
							showAuthDialog();
						} else if (!refreshing) {
							showShopDialog();
						} else { //物流供应商
							if (pageIndex == 6) {
								Intent toHome = new Intent(activity, LineManageActivity.class);
								toHome.putExtra("shopId", userId.longValue());
								startActivity(toHome);
							}
						}
					} else {
						Intent intent = new Intent(activity, LoginActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivityForResult(intent, 1009);
					}
				}

			}));
			menuItems.add(MenuItem.create("车辆管理", "车辆管理",R.drawable.ic_vehicle_mng, new Runnable() {
				public void run() {
					if ( AppUtils.isLoggedIn()) {
						if (!loaded) {
							showAuthDialog();
						} else if (!refreshing) {
							showShopDialog();
						} else { //物流供应商
							if (pageIndex == 6) {
								Intent toHome = new Intent(activity, VehicleManageActivity.class);
								toHome.putExtra("shopId", userId);
								startActivity(toHome);
							}
						}
					} else {
						Intent intent = new Intent(activity, LoginActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivityForResult(intent, 1010);
					}
				}

			}));
			menuItems.add(MenuItem.create(getString(R.string.seller_finace_manage), 
					getString(R.string.seller_finacemng_hint), R.drawable.seller_ic_finacemng, new Runnable() {
					public void run() {
						if ( AppUtils.isLoggedIn()) {
							if (!loaded) {
								showAuthDialog();
							} else if (!refreshing) {
								showShopDialog();
							} else {
								Intent toFinance = new Intent(activity, FundIndexActivity.class);
								startActivity(toFinance);
							}
						} else {
							Intent intent = new Intent(activity, LoginActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivityForResult(intent, 1004);
						}
					}
				}));
			menuItems.add(MenuItem.create("信息管理","", R.drawable.ic_info_mng, new Runnable() {
				public void run() {
					if ( AppUtils.isLoggedIn()) {
						if (!loaded) {
							showAuthDialog();
						} else if (!refreshing) {
							showShopDialog();
						} else { //物流供应商
							Intent toMsg = new Intent(activity, MessageManageActivity.class);
							startActivity(toMsg);
						}
					} else {
						Intent intent = new Intent(activity, LoginActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivityForResult(intent, 1008);
					}
				}
			}));
			menuItems.add(MenuItem.create("店铺资料", "店铺资料",R.drawable.ic_shop_info, new Runnable(){
					@Override
					public void run() {
						if ( AppUtils.isLoggedIn()) {
							if (!loaded) {
								showAuthDialog();
							} else if (!refreshing) {
								showShopDialog();
							} else {
								Intent shopBasic = new Intent(activity, ShopPageActivity.class);
								shopBasic.putExtra("shopId", userId);
								shopBasic.putExtra("isShopEdit", true);
								shopBasic.putExtra("shopSourceId", pageIndex);
								startActivity(shopBasic);
							}
						} else {
							Intent intent = new Intent(activity, LoginActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivityForResult(intent, 1011);
						}
					}
				}));
			// The favorites, share and settings items skip the login gate and act at once.
			menuItems.add(MenuItem.create(getString(R.string.service_favorite_title), getString(R.string.service_favorite_description), R.drawable.icon_favorite, new Runnable() {
				@Override
				public void run() {
					startActivity(new Intent(activity, MyFavoriteActivity.class));
				}
			}));
			menuItems.add(MenuItem.create(getString(R.string.service_share_title), getString(R.string.service_share_description), R.drawable.icon_share, new Runnable() {
				@Override
				public void run() {
					// 分享应用
					String content = "强烈推荐大家下载禾苗汇交易和结算，真是再方便不过了！不但有物流供应商供您选择，还可以异地结算，点我立即下载禾苗汇！"+Constants.PHONE_DOWNLOAD_URL;
					// The shared text is the fixed message with Constants.PHONE_DOWNLOAD_URL
					// appended.
					AppUtils.shareChoiceDialog(activity,getString(R.string.service_share_title),"我在青田铺发现一个超好用的交易和结算软件，快来一起试试~~", content,null);
				}
			}));
			menuItems.add(MenuItem.create("设置", "设置",R.drawable.icon_setting, new Runnable(){
				@Override
				public void run() {
					Intent settingIntent = new Intent(activity, SettingActivity.class);
					startActivity(settingIntent);
				}
				
			}));
			menuAdapter = new ServiceListAdapter(activity, menuItems);
			// Flags are set by position. In this nine-item list, 1 is 线路管理 and 5 is 店铺资料, so
			// adding or reordering items means moving these indices.
			menuAdapter.items.get(1).checked = true;
			menuAdapter.items.get(5).checked = true;
		} else if (refreshing && (pageIndex == 5)) {
			menuItems.clear();
			menuItems.add(MenuItem.create("代购订单管理", "",R.drawable.icon_order_green, new Runnable(){
				public void run() {
					if ( AppUtils.isLoggedIn()) {
						if (!loaded) {
							showAuthDialog();
						} else if (!refreshing) {
							showShopDialog();
						} else {
							Intent toHome = new Intent(activity, PurchaseOrderManageActivity.class);
							// ek_userrole 2 is also sent by the 1013 replay, which likewise clears
							// orderType afterwards.
							toHome.putExtra("ek_userrole", 2);
							startActivity(toHome);
							orderType = "";
						}
					} else {
						Intent intent = new Intent(activity, LoginActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivityForResult(intent, 1013);
					}
				}
			}));
			menuItems.add(MenuItem.create(getString(R.string.seller_finace_manage), getString(R.string.seller_finacemng_hint), R.drawable.seller_ic_finacemng, new Runnable() {
				public void run() {
					if ( AppUtils.isLoggedIn()) {
						if (!loaded) {
							showAuthDialog();
						} else if (!refreshing) {
							showShopDialog();
						} else {
							Intent toFinance = new Intent(activity, FundIndexActivity.class);
							startActivity(toFinance);
						}
					} else {
						Intent intent = new Intent(activity, LoginActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivityForResult(intent, 1004);
					}
				}
			}));
			menuItems.add(MenuItem.create("信息管理","", R.drawable.ic_info_mng, new Runnable() {
				public void run() {
					if ( AppUtils.isLoggedIn()) {
						if (!loaded) {
							showAuthDialog();
						} else if (!refreshing) {
							showShopDialog();
						} else {
							Intent toMsg = new Intent(activity, MessageManageActivity.class);
							startActivity(toMsg);
						}
					} else {
						Intent intent = new Intent(activity, LoginActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivityForResult(intent, 1008);
					}
				}
			}));
			menuItems.add(MenuItem.create(getString(R.string.seller_refund_manage), getString(R.string.seller_refund_hint), R.drawable.seller_ic_refundmng, new Runnable() {
				public void run() {
					if ( AppUtils.isLoggedIn()) {
						if (!loaded) {
							showAuthDialog();
						} else if (!refreshing) {
							showShopDialog();
						} else {
							Intent toRefund = new Intent(activity, RefundActivity.class);
							startActivity(toRefund);
						}
					} else {
						Intent intent = new Intent(activity, LoginActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivityForResult(intent, 1005);
					}
				}
			}));
			menuItems.add(MenuItem.create("店铺资料", "店铺资料",R.drawable.ic_shop_info, new Runnable(){
					@Override
					public void run() {
						if ( AppUtils.isLoggedIn()) {
							if (!loaded) {
								showAuthDialog();
							} else if (!refreshing) {
								showShopDialog();
							} else {
								Intent shopBasic = new Intent(activity, ShopPageActivity.class);
								shopBasic.putExtra("shopId", userId);
								shopBasic.putExtra("isShopEdit", true);
								shopBasic.putExtra("shopSourceId", pageIndex);
								startActivity(shopBasic);
							}
						} else {
							Intent intent = new Intent(activity, LoginActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivityForResult(intent, 1011);
						}
					}
				}));
			menuItems.add(MenuItem.create(getString(R.string.service_favorite_title), getString(R.string.service_favorite_description), R.drawable.icon_favorite, new Runnable() {
				@Override
				public void run() {
					startActivity(new Intent(activity, MyFavoriteActivity.class));
				}
			}));
			menuItems.add(MenuItem.create(getString(R.string.service_share_title), getString(R.string.service_share_description), R.drawable.icon_share, new Runnable() {
				@Override
				public void run() {
					// 分享应用
					String content = "强烈推荐大家下载禾苗汇交易和结算，真是再方便不过了！不但有物流供应商供您选择，还可以异地结算，点我立即下载禾苗汇！"+Constants.PHONE_DOWNLOAD_URL;
					AppUtils.shareChoiceDialog(activity,getString(R.string.service_share_title),"我在青田铺发现一个超好用的交易和结算软件，快来一起试试~~", content,null);
				}
			}));

			menuItems.add(MenuItem.create("设置", "设置",R.drawable.icon_setting, new Runnable(){
				@Override
				public void run() {
					Intent settingIntent = new Intent(activity, SettingActivity.class);
					startActivity(settingIntent);
				}
				
			}));
			menuAdapter = new ServiceListAdapter(activity, menuItems);
			menuAdapter.items.get(1).checked = true;
			// In this eight-item list, 1 is the finance item and 4 is 店铺资料.
			menuAdapter.items.get(4).checked = true;
		} else {
			menuItems.clear();
			menuItems.add(	MenuItem.create(getString(R.string.seller_order_manage), getString(R.string.seller_ordermng_hint), R.drawable.seller_ic_ordermng, new Runnable() {
				public void run() {
					if ( AppUtils.isLoggedIn()) {
						if (!loaded) {
							showAuthDialog();
						} else if (!refreshing) {
							showShopDialog();
						} else if (pageIndex == 2 || pageIndex == 1 || pageIndex == 3 || pageIndex == 4) {
							Intent toOrder = new Intent(activity, OrderManageActivity.class);
							startActivity(toOrder);
						}
					} else {
						Intent intent = new Intent(activity, LoginActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivityForResult(intent,1003);
					}
				}
			}));
			menuItems.add(MenuItem.create(getString(R.string.seller_post_goods), getString(R.string.seller_post_hint), R.drawable.seller_ic_postgoods, new Runnable() {
				public void run() {
					if ( AppUtils.isLoggedIn()) {
						if (!loaded) {
							showAuthDialog();
						} else if (!refreshing) {
							showShopDialog();
						} else if (pageIndex == 2 || pageIndex == 1 || pageIndex == 3 || pageIndex == 4) {
							Intent toPostgood = new Intent(activity, PostGoodActivity.class);
							toPostgood.putExtra("from", "sale");
							startActivity(toPostgood);
						}
					} else {
						Intent intent = new Intent(activity, LoginActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivityForResult(intent,1001);
					}
				}
			}));
			menuItems.add(MenuItem.create(getString(R.string.seller_goods_manage), getString(R.string.seller_goodsmng_hint), R.drawable.seller_ic_goodsmng, new Runnable() {
				public void run() {
					if ( AppUtils.isLoggedIn()) {
						if (!loaded) {
							showAuthDialog();
						} else if (!refreshing) {
							showShopDialog();
						} else if (pageIndex == 2 || pageIndex == 1 || pageIndex == 3 || pageIndex == 4) {
							Intent toGoods = new Intent(activity, GoodsManageActivity.class);
							startActivity(toGoods);
						}
					} else {
						Intent intent = new Intent(activity, LoginActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivityForResult(intent,1002);
					}
				}
			}));
			menuItems.add(MenuItem.create(getString(R.string.seller_finace_manage), getString(R.string.seller_finacemng_hint), R.drawable.seller_ic_finacemng, new Runnable() {
				public void run() {
					if ( AppUtils.isLoggedIn()) {
						if (!loaded) {
							showAuthDialog();
						} else if (!refreshing) {
							showShopDialog();
						} else {
							Intent toFinance = new Intent(activity, FundIndexActivity.class);
							startActivity(toFinance);
						}
					} else {
						Intent intent = new Intent(activity, LoginActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivityForResult(intent,1004);
					}
				}
			}));
			menuItems.add(MenuItem.create("信息管理", "信息管理",R.drawable.ic_info_mng, new Runnable(){

				@Override
				public void run() {
					if ( AppUtils.isLoggedIn()) {
						if (!loaded) {
							showAuthDialog();
						} else if (!refreshing) {
							showShopDialog();
						} else {
							Intent toMsg = new Intent(activity, MessageManageActivity.class);
							startActivity(toMsg);
						}
					} else {
						Intent intent = new Intent(activity, LoginActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivityForResult(intent,1008);
					}
				}

			}));
			menuItems.add(MenuItem.create(getString(R.string.seller_refund_manage), getString(R.string.seller_refund_hint), R.drawable.seller_ic_refundmng, new Runnable() {
				public void run() {
					if ( AppUtils.isLoggedIn()) {
						if (!loaded) {
							showAuthDialog();
						} else if (!refreshing) {
							showShopDialog();
						} else {
							Intent toRefund = new Intent(activity, RefundActivity.class);
							startActivity(toRefund);
						}
					} else {
						Intent intent = new Intent(activity, LoginActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivityForResult(intent,1005);
					}
				}
			}));
			// The credit and shop-profile actions are separate Runnable classes that hold this
			// fragment and run the same gate chain.
			menuItems.add(MenuItem.create(getString(R.string.seller_credit_manage), getString(R.string.seller_credit_hint), R.drawable.seller_ic_creditmng, new CreditManageClick(this)));
			menuItems.add(MenuItem.create("店铺资料", "店铺资料",R.drawable.ic_shop_info, new ShopPageClick(this)));
			menuItems.add(MenuItem.create(getString(R.string.service_favorite_title), getString(R.string.service_favorite_description), R.drawable.icon_favorite, new Runnable() {
				@Override
				public void run() {
					startActivity(new Intent(activity, MyFavoriteActivity.class));
				}
			}));
			menuItems.add(MenuItem.create(getString(R.string.service_share_title), getString(R.string.service_share_description), R.drawable.icon_share, new Runnable() {
				@Override
				public void run() {
					// 分享应用
					String content = "强烈推荐大家下载禾苗汇交易和结算，真是再方便不过了！不但有物流供应商供您选择，还可以异地结算，点我立即下载禾苗汇！"+Constants.PHONE_DOWNLOAD_URL;
					AppUtils.shareChoiceDialog(activity,getString(R.string.service_share_title),"我在青田铺发现一个超好用的交易和结算软件，快来一起试试~~", content,null);
				}
			}));

			menuItems.add(MenuItem.create("设置", "设置",R.drawable.icon_setting, new Runnable(){
				@Override
				public void run() {
					Intent settingIntent = new Intent(activity, SettingActivity.class);
					startActivity(settingIntent);
				}
				
			}));
			menuAdapter = new ServiceListAdapter(activity, menuItems);
			menuAdapter.items.get(3).checked = true;
			// In this eleven-item list, 3 is the finance item and 7 is 店铺资料.
			menuAdapter.items.get(7).checked = true;
		}
		
		listView.setAdapter(menuAdapter);
		listView.setFocusable(false);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View magic, int position, long id) {
				// Positions at or past menuItems.size() are ignored; get(position) would otherwise
				// throw IndexOutOfBoundsException.
				if (position < menuItems.size()) menuItems.get(position).action.run();
			}
		});
	}
	@Override
	public final void onHiddenChanged(boolean state) {
		super.onHiddenChanged(state);
		// 切换时同步隐藏或显示头部fragment
		if (state) {
			getActivity().getSupportFragmentManager().beginTransaction().hide(headerFragment).commit();
		} else {
			getActivity().getSupportFragmentManager().beginTransaction().show(headerFragment).commit();
		}
	}
	// 登录成功返回后继续执行之前被拦截的操作
	public final void handlePendingRequest() {
		// Called from UserInfoReceiver while firstLoad is true. The login check is left out
		// because a code is stored only after a RESULT_OK login, but the loaded and refreshing
		// gates still apply.
		if (pendingRequestCode != 0) {
			switch (pendingRequestCode) {
			case 1001:
				{
					if (!loaded) {
						showAuthDialog();
					} else if (!refreshing) {
						showShopDialog();
					} else if (pageIndex == 2 || pageIndex == 1 || pageIndex == 3 || pageIndex == 4) {
						Intent toPostgood = new Intent(activity, PostGoodActivity.class);
						toPostgood.putExtra("from", "sale");
						startActivity(toPostgood);
					}
				} break;
			case 1002:
				{
					if (!loaded) {
						showAuthDialog();
					} else if (!refreshing) {
						showShopDialog();
					} else if (pageIndex == 2 || pageIndex == 1 || pageIndex == 3 || pageIndex == 4) {
						Intent toGoods = new Intent(activity, GoodsManageActivity.class);
						startActivity(toGoods);
					}
				} break;
			case 1003:
				{
					if (!loaded) {
						showAuthDialog();
					} else if (!refreshing) {
						showShopDialog();
					} else if (pageIndex == 2 || pageIndex == 1 || pageIndex == 3 || pageIndex == 4) {
						Intent toOrder = new Intent(activity, OrderManageActivity.class);
						// orderType holds the tag of the panel clicked while logged out. Clearing
						// it after use stops a later replay from sending it again.
						toOrder.putExtra("ek_ordertype", orderType);
						startActivity(toOrder);
						orderType = "";
					}
				} break;
			case 1004:
				{
					if (!loaded) {
						showAuthDialog();
					} else if (!refreshing) {
						showShopDialog();
					} else {
						Intent toFinance = new Intent(activity, FundIndexActivity.class);
						startActivity(toFinance);
					}
				} break;
			case 1005:
				{
					if (!loaded) {
						showAuthDialog();
					} else if (!refreshing) {
						showShopDialog();
					} else if (pageIndex == 2 || pageIndex == 1 || pageIndex == 3 || pageIndex == 4) {
						Intent toRefund = new Intent(activity, RefundActivity.class);
						startActivity(toRefund);
					}
				} break;
			// Code 1006 comes from the CreditManageClick login; this case opens
			// OrderManageActivity with order type 15.
			case 1006:
				{
					if (!loaded) {
						showAuthDialog();
					} else if (!refreshing) {
						showShopDialog();
					} else if (pageIndex == 2 || pageIndex == 1 || pageIndex == 3 || pageIndex == 4) {
						Intent toRefund = new Intent(activity, OrderManageActivity.class);
						toRefund.putExtra("ek_ordertype", "15");
						startActivity(toRefund);
					}
				} break;
			case 1008:
				{
					if (!loaded) {
						showAuthDialog();
					} else if (!refreshing) {
						showShopDialog();
					} else {
						Intent toMsg = new Intent(activity, MessageManageActivity.class);
						startActivity(toMsg);
					}
				}break;
			case 1009:
				{
					if (!loaded) {
						showAuthDialog();
					} else if (!refreshing) {
						showShopDialog();
					} else { //物流供应商
						// Lines and vehicles, like the logistics order list below, open only for
						// pageIndex 6 and otherwise do nothing.
						if (pageIndex == 6) {
							Intent toHome = new Intent(activity, LineManageActivity.class);
							toHome.putExtra("shopId", userId.longValue());
							startActivity(toHome);
						}
					}
				} break;
			case 1010:
				{
					if (!loaded) {
						showAuthDialog();
					} else if (!refreshing) {
						showShopDialog();
					} else { //物流供应商
						if (pageIndex == 6) {
							Intent toHome = new Intent(activity, VehicleManageActivity.class);
							toHome.putExtra("shopId", userId);
							startActivity(toHome);
						}
					}
				} break;
			case 1011:
				{
					if (!loaded) {
						showAuthDialog();
					} else if (!refreshing) {
						showShopDialog();
					} else {
						Intent shopBasic = new Intent(activity, ShopPageActivity.class);
						shopBasic.putExtra("shopId", userId);
						shopBasic.putExtra("isShopEdit", true);
						shopBasic.putExtra("shopSourceId", pageIndex);
						startActivity(shopBasic);
					}
				}break;	
			case 1012:
				{
					if (!loaded) {
						showAuthDialog();
					} else if (!refreshing) {
						showShopDialog();
					} else { //物流供应商
						if (pageIndex == 6) {
							Intent toHome = new Intent(getActivity(), MyLogisticsOrderActivity.class);
							startActivity(toHome);
						}
					}
				} break;
			case 1013:
				{
					if (!loaded) {
						showAuthDialog();
					} else if (!refreshing) {
						showShopDialog();
					} else if (pageIndex == 5) { //代购供应商
						Intent toHome = new Intent(activity, PurchaseOrderManageActivity.class);
						toHome.putExtra("ek_userrole", 2);
						startActivity(toHome);
						orderType = "";
					}
				} break;
			default:
				break;
			}
			// Cleared after every case, including unknown codes that fall to default, so each
			// login replays at most once even if a gate showed a dialog instead.
			pendingRequestCode = 0;
		}
	}
	/**
	 * Both null checks make this a no-op before onCreateView has created the header, or before the
	 * header has set shopMsgButton.
	 */
	public final void setCreditChecked(boolean isCheck) {
		if (headerFragment != null) {
			if (headerFragment.shopMsgButton != null) {
				headerFragment.shopMsgButton.setChecked(isCheck);
			}
		}
	}
	/**
	 * The four order-status panels share this handler and use their view tag as the order type.
	 * Each panel needs a tag, or toString() throws NullPointerException.
	 */
	@Override
	public final void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.ll_in_prepare:
		case R.id.ll_not_delivery:
		case R.id.ll_not_picked:
		case R.id.ll_not_paid:
			if (AppUtils.isLoggedIn()) {
				if (!loaded) {
					showAuthDialog();
				} else if (!refreshing) {
					showShopDialog();
				} else {
					intent = new Intent(activity, OrderManageActivity.class);
					intent.putExtra("ek_ordertype", v.getTag().toString());
					startActivity(intent);
				}
			} else {
				intent = new Intent(activity, LoginActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivityForResult(intent, 1003);
				// Stored so that the 1003 replay can send it as ek_ordertype after login.
				orderType = v.getTag().toString();
			}
			break;
		default:
			break;
		}
	}
	/**
	 * Runs refreshData on every resume, so counts update after returning from the screens opened
	 * here.
	 */
	@Override
	public final void onResume() {
		super.onResume();
		refreshData();
	}
	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in onCreateView. Unregistering a receiver that is not
		// registered throws IllegalArgumentException.
		activity.unregisterReceiver(infoReceiver);
	}
}
