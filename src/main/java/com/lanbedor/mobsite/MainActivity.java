package com.lanbedor.mobsite;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.lanbedor.analytics.MobDiliAgent;
import com.lanbedor.analytics.framework.LogDatabaseMonitor;
import com.lanbedor.mobsite.componets.BottomNavigator;
import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.componets.OnIndexSelectedListener;
import com.lanbedor.mobsite.componets.OnlineDialog;
import com.lanbedor.mobsite.db.TcpMessageDao;
import com.lanbedor.mobsite.fragments.ActionFragment;
import com.lanbedor.mobsite.fragments.HomeFragment;
import com.lanbedor.mobsite.fragments.MeFragment;
import com.lanbedor.mobsite.fragments.OnActionListener;
import com.lanbedor.mobsite.fragments.PostFragment;
import com.lanbedor.mobsite.fragments.PreSaleFragment;
import com.lanbedor.mobsite.fragments.SupplyBuyMsgFragment;
import com.lanbedor.mobsite.fragments.callback.Action;
import com.lanbedor.mobsite.fragments.callback.IndexHolder;
import com.lanbedor.mobsite.fragments.callback.Request;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.net.CheckVersionRequest;
import com.lanbedor.mobsite.util.AppExitPrompt;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.fragments.SellerMeFragment;
import com.lanbedor.pnr.seller.net.PostRequest;
import com.loopj.android.http.RequestParams;
import com.lanbedor.sdk.common.util.StringUtils;
import com.dradelio.mobsite.getway.domain.protocol.cart.GetCartNumReq;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 
 * 主页面
 * 
 */
public class MainActivity extends BaseActivity implements
		OnIndexSelectedListener, OnActionListener {
	/**
	 * Order is fixed and equals tab position: home 0, search 1, message 2, cart 3, me 4, seller me
	 * 5. Index 5 has no tab of its own and is only reached through position 4.
	 */
	private Stack<Fragment> fragmentStack;
	private BottomNavigator bottomNavigator;
	int selectedTab;
	CommonDialog updateDialog;
	OnlineDialog cartFloatWindow;
	private int currentTab;
	private final String TAG = "MainActivity";

	/**
	 * The slide animation is used only when tab 4 is re-selected while already on tab 4, as when
	 * switching between the me and seller pages.
	 */
	private FragmentTransaction beginTabTransaction(int position) {
		FragmentTransaction t = getSupportFragmentManager()
				.beginTransaction();
		if (currentTab == 4 && position == 4) {
			// 做动画
			t.setCustomAnimations(R.anim.slide_top_in, R.anim.slide_bottom_out);

		}
		return t;
	}

	private HomeFragment homeFragment = null;
	private SupplyBuyMsgFragment searchFragment = null;
	private PostFragment messageFragment = null;
	private PreSaleFragment cartFragment = null;
	private MeFragment meFragment = null;
	private SellerMeFragment smeFragment =null;
	String homeTag = "tag_f_home";
	String searchTag = "tag_f_search";
	String messageTag = "tag_f_msg";
	String cartTag = "tag_f_cart";
	String meTag = "tag_f_me";
	String smeTag = "tag_f_sme";
	/**
	 * Decides which page tab 4 shows. It defaults to the me page, and only goToSellGoods switches
	 * it to the seller page.
	 */
	private String selectedTag = meTag;
	private int speechRequestCode = 12;

	/**
	 * When the navigator has no selection (-1), the -1 is passed through unchanged. Otherwise the
	 * application-wide currentTabIndex is applied.
	 */
	private void syncNavigatorSelection() {
		int index = BaseApplication.currentTabIndex;
		if (bottomNavigator.getCurrentIndex() == -1) {
			bottomNavigator.setSelectedState(bottomNavigator.getCurrentIndex());
		} else {
			bottomNavigator.setSelectedState(index);
		}
	}

	/**
	 * Both me pages are updated because either one may be the page shown on tab 4. They are
	 * null-checked because a tag lookup after a restore can return null.
	 */
	public void refreshLoginState() {
		if (!AppUtils.isLoggedIn()) {
			bottomNavigator.hideUnreadTip();
			if (meFragment != null) {
				meFragment.setMessageChecked(false);
			}
			if (smeFragment !=null) {
				
				smeFragment.showUnreadTip(false);
			}

			return;
		}
		TcpMessageDao dao = new TcpMessageDao();
		String userId = PrefsUtil.getString("user_id");
		long msgCount = dao.countUnread(userId);
		if (msgCount == 0) {
			bottomNavigator.hideUnreadTip();
			if (meFragment != null) {
				meFragment.setMessageChecked(false);
			}
			if (smeFragment !=null) {
				
				smeFragment.showUnreadTip(false);
			}
			return;
		}
		// The tip is shown only when logged in with a non-zero message count.
		bottomNavigator.unreadTip.setVisibility(View.VISIBLE);
		if (meFragment != null) {
			meFragment.setMessageChecked(true);
		}
		if (smeFragment !=null) {
			
			smeFragment.showUnreadTip(true);
		}
	}

	@Override
	public void onIndexSelected(int position) {
		selectedTab = position;
		if (selectedTab == 0) {
			// The cart button belongs to tab 0 only.
			showCartButton();
		} else {
			hideCartButton();
		}
		FragmentTransaction t = beginTabTransaction(position);
		// Hiding every fragment first leaves exactly one visible.
		for (Fragment f : fragmentStack) {
			t.hide(f);
		}
		Fragment f = fragmentStack.get(position);
		// 卖家页面排在我的页面之后
		if(selectedTag.equals(smeTag) && position ==4){
			// Position 4 with smeTag maps to index 5, the seller page.
			f = fragmentStack.get(position+1);
		}
		t.show(f);
		// This also runs from onCreate and other callbacks, possibly after the state is saved. A
		// plain commit would throw there; this one may lose the switch instead.
		t.commitAllowingStateLoss();
		// Updated only after the transaction is built, so beginTabTransaction compares against the
		// previous tab.
		currentTab = position;
	}

	@Override
	public void onAction(ActionFragment from, Request req) {
		// Only requests from homeFragment are acted on, although meFragment registers this
		// listener too.
		if (from.equals(homeFragment)) {
			if (req instanceof Action) {
				Action action = (Action) req;
				action.execute();
			} else if (req instanceof IndexHolder) {
				IndexHolder indexHolder = (IndexHolder) req;
				int index = indexHolder.index;
				bottomNavigator.setSelectedState(index);
			}
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler();

	public void goToSellGoods() {
		// skip_type stays stored, and onCreate reads it, so a later launch repeats this jump.
		PrefsUtil.putString("skip_type", "sell_goods");
		selectedTag = smeTag;
		onIndexSelected(4);
	}

	public void goToBuyGoods() {
		PrefsUtil.putString("skip_type", "buy_goods");
		selectedTag = meTag;
		onIndexSelected(4);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (requestCode == speechRequestCode && resultCode == RESULT_OK) {
			ArrayList<String> results = data
					.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			if (results == null) {
				AppUtils.showToast("没有识别到结果，确定你说话了？？？");
			} else {
				// Only the first recognition result is shown.
				String result = results.get(0);
				AppUtils.showToast(result);
			}
		}

		// Request codes 2001 and 3001 are passed to cartFragment, and super is still called
		// afterwards.
		if (requestCode == 2001) {
			cartFragment.onActivityResult(requestCode, resultCode, data);
		}

		if (requestCode == 3001) {
			cartFragment.onActivityResult(requestCode, resultCode, data);
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		bottomNavigator = (BottomNavigator) findViewById(R.id.pager_indicator);
		bottomNavigator.setOnItemChangedListener(this);
		// PushMSG
		IntentFilter pushMessageFilter = new IntentFilter();
		pushMessageFilter.addAction("action_new_system_msg");
		// Unregistered in onDestroy.
		registerReceiver(messageReceiver, pushMessageFilter);

		// On a fresh start all six fragments are added. After a restore the FragmentManager
		// already holds them, so they are looked up by tag instead of being added twice.
		if (savedInstanceState == null) {
			FragmentTransaction trans = beginTabTransaction(0);
			fragmentStack = new Stack<Fragment>();
			homeFragment = new HomeFragment();
			homeFragment.actionListener = this;
			trans.add(R.id.content_view, homeFragment, homeTag);
			// 供求
			searchFragment = new SupplyBuyMsgFragment();
			trans.add(R.id.content_view, searchFragment, searchTag);
			messageFragment = new PostFragment();
			trans.add(R.id.content_view, messageFragment, messageTag);
			cartFragment = new PreSaleFragment();
			trans.add(R.id.content_view, cartFragment, cartTag);
			meFragment = new MeFragment();
			meFragment.actionListener = this;
			trans.add(R.id.content_view, meFragment, meTag);
			smeFragment =new SellerMeFragment();
			trans.add(R.id.content_view, smeFragment, smeTag);
			trans.commit();
			fragmentStack.add(homeFragment);
			fragmentStack.add(searchFragment);
			fragmentStack.add(messageFragment);
			fragmentStack.add(cartFragment);
			fragmentStack.add(meFragment);
			fragmentStack.add(smeFragment);
		} else {
			FragmentManager fm = getSupportFragmentManager();
			homeFragment = (HomeFragment) fm.findFragmentByTag(homeTag);
			searchFragment = (SupplyBuyMsgFragment) fm.findFragmentByTag(searchTag);
			messageFragment = (PostFragment) fm.findFragmentByTag(messageTag);
			cartFragment = (PreSaleFragment) fm.findFragmentByTag(cartTag);
			meFragment = (MeFragment) fm.findFragmentByTag(meTag);
			smeFragment =(SellerMeFragment) fm.findFragmentByTag(smeTag);
			homeFragment.actionListener = this;
			meFragment.actionListener = this;
			if (fragmentStack != null) {
				fragmentStack.clear();
				fragmentStack = null;
			}
			fragmentStack = new Stack<Fragment>();
			// Must keep the same order as the fresh-start branch, since indices are tab positions.
			fragmentStack.add(homeFragment);
			fragmentStack.add(searchFragment);
			fragmentStack.add(messageFragment);
			fragmentStack.add(cartFragment);
			fragmentStack.add(meFragment);
			fragmentStack.add(smeFragment);
		}

		String skipType = PrefsUtil.getString("skip_type");
		boolean isguided = PrefsUtil.getBoolean("isguided");

		if (!StringUtils.isEmpty(skipType)) {
			if (skipType.equals("sell_goods")) {
				goToSellGoods();
				// Only before the first guided launch is the application-wide tab forced to 4 so
				// the navigator highlights it. buy_goods does not do this.
				if (isguided == false) {
					BaseApplication.currentTabIndex = 4;
				}
			}
			if (skipType.equals("buy_goods")) {
				goToBuyGoods();
			}
		}
		// Set on every create, so the forcing above happens at most once.
		PrefsUtil.putBoolean("isguided", true);
		// Runs after the skip jumps so the navigator reflects them.
		syncNavigatorSelection();
		
		MobDiliAgent.SessionAccumulate(this, 1);
		MobDiliAgent.flushEvent(this);
		LogDatabaseMonitor.getMonitor().startMonitorLog(getApplicationContext());
		MobDiliAgent.onError(this);
	}
	/**
	 * A field initializer runs at construction, before onCreate registers this receiver.
	 */
	private BroadcastReceiver messageReceiver = new SystemMessageReceiver(this);

	@Override
	protected void onDestroy() {
		// Pending callbacks and requests are dropped, and dialogs are dismissed, so nothing
		// touches this activity after it is destroyed.
		handler.removeCallbacksAndMessages(null);
		ApiClient.cancelRequests(this);
		if (updateDialog != null) {
			updateDialog.dismiss();
			updateDialog = null;
		}

		if (cartFloatWindow != null) {
			cartFloatWindow.dialog.dismiss();
			cartFloatWindow.showing = false;
			cartFloatWindow = null;
		}

		if (messageReceiver != null) {
			unregisterReceiver(messageReceiver);
		}
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		boolean isMsgFlag = intent.getBooleanExtra("msg_flag", false);
		// Intents flagged as messages leave the tab selection alone.
		if (!isMsgFlag) {
			syncNavigatorSelection();
		}
		super.onNewIntent(intent);
	}

	@Override
	protected void onResume() {
		// A level-2 response sets skipVersionCheck, so later resumes stop checking. Level 1 keeps
		// checking on every resume, though not while the dialog is showing.
		if (!BaseApplication.skipVersionCheck) {
			if (updateDialog == null || !updateDialog.showing) {
				CheckVersionRequest request = new CheckVersionRequest(this);
				request.checkVersion();
			}
		}
		new PostRequest(this, "/mobsiteApp/common/getNotice.do")
				.execute((RequestParams) null, new NoticeResponseHandler(this));
		if (AppUtils.isLoggedIn()) {
			if (AppUtils.isLoggedIn()) {
				GetCartNumReq cartNumReq = new GetCartNumReq();
				ApiClient.postJson(this, "/mobsiteApp/cart/getCartNum.do", cartNumReq,
						new MainCartNumHandler(this));
			} else {
				BaseApplication.getInstance().cartCount = 0;
			}
		} else {
			// Logged out: the cart float opens, and the cart button follows the tab-0 rule.
			openCartFloat(true);
			if (selectedTab == 0) {
				showCartButton();
			} else {
				hideCartButton();
			}
		}
		refreshLoginState();
		super.onResume();
	}

	@Override
	public void onHttpFinish(int command, Bundle res) {
		super.onHttpFinish(command, res);
		String upInfo = null, upUrl = null;
		switch (command) {
		// Command 12 carries the upgrade response. A null bundle or a positive errorCode shows
		// nothing. A missing errorCode reads as 0 and counts as success.
		case 12:
			if (res == null) {
				return;
			}
			int errorCode = res.getInt("errorCode");
			if (errorCode > 0) {
				return;
			}
			updateDialog = new CommonDialog(MainActivity.this);
			int level = res.getInt("upgradeLevel");
			upInfo = res.getString("upInfo");
			upUrl = res.getString("upUrl");
			// Any level other than 1 or 2 creates the dialog but never shows it, so the next
			// resume checks again.
			switch (level) {
			case 1:
				BaseApplication.skipVersionCheck = false;
				// Level 1 cannot be dismissed: it is not cancelable and has no negative button.
				updateDialog.setCancelable(false);
				updateDialog
						.setTitle(getResources().getString(R.string.dialog_title_update_tip));
				updateDialog.setMessage(upInfo);
				updateDialog
						.setLeftButtonText(getResources().getString(R.string.dialog_button_update_label_now));
				updateDialog.getLeftButton().setOnClickListener(new UpgradeClickListener(this, level, upInfo,
						upUrl));
				updateDialog.setCanceledOnTouchOutside(false);
				updateDialog.getRightButton().setVisibility(View.GONE);
				updateDialog.show();
				break;
			case 2:
				BaseApplication.skipVersionCheck = true;
				updateDialog.setCancelable(true);
				updateDialog.setCanceledOnTouchOutside(true);
				updateDialog
						.setTitle(getResources().getString(R.string.dialog_title_update_tip));
				updateDialog.setMessage(upInfo);
				updateDialog.setLeftButtonText(getResources().getString(R.string.dialog_button_update_label_now));
				updateDialog.setRightButtonText(getResources().getString(R.string.dialog_button_update_label_later));
				updateDialog.getRightButton().setOnClickListener(new MainMenuClickListener(this));
				updateDialog.getLeftButton().setOnClickListener(new UpgradeClickListener(this, level, upInfo,
						upUrl));
				updateDialog.show();
				break;
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back never reaches super, so the activity is not finished here; AppExitPrompt handles it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AppExitPrompt.getInstance(this)
					.showToast(2000, null);
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

}
