/*
 * Shows a shop's profile in two tabs that share one fragment container: details, and credit
 * qualification. The launch intent's "isShopEdit" flag picks either an editable ShopDetailFragment
 * or a read-only ShopInfoFragment for the details tab. The credit fragment is created only on the
 * first tap of its tab. Each fragment is first looked up by tag, so one restored by the
 * FragmentManager is reused instead of added again, and this activity becomes its action listener.
 * onAction runs requests that are Actions, and onNewIntent forwards a chosen place to the edit
 * fragment.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.domain.PlaceModel;
import com.lanbedor.mobsite.fragments.ActionFragment;
import com.lanbedor.mobsite.fragments.OnActionListener;
import com.lanbedor.mobsite.fragments.ShopCreditFragment;
import com.lanbedor.mobsite.fragments.ShopInfoFragment;
import com.lanbedor.mobsite.fragments.callback.Action;
import com.lanbedor.mobsite.fragments.callback.Request;
import com.lanbedor.mobsite.net.ShopRequester;
import com.lanbedor.mobsite.widget.Indicator;
import com.lanbedor.pnr.seller.logistics.ShopDetailFragment;

/**
 * 店铺信息页面
 */
public class ShopInfoActivity extends BaseActivity implements View.OnClickListener, OnActionListener {

	private ShopRequester shopInfoHelper;
	private Long shopId;
	private Long sellerId;
	/**
	 * Starts at 0 and is overwritten from the launch intent, where a missing extra also gives 0.
	 */
	private Integer shopSourceId = 0;
	private ShopInfoFragment infoFragment;
	private ShopCreditFragment qualificationFragment;
	private ShopDetailFragment editFragment;

	/**
	 * Reused for whichever fragment is being created at that moment.
	 */
	private Bundle args;
	private Indicator tabIndicator;
	private boolean isShopEdit;

	HeaderBar headerBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_info);

		headerBar = (HeaderBar) findViewById(R.id.shop_info_header_bar);
		headerBar.setSetRightBtn2Visible(View.INVISIBLE);
		headerBar.setBackLeftBtnClickListener(new ShopInfoCloseClickListener(this));
		headerBar.setTitleCenterTxtVisible(View.VISIBLE);
		headerBar.setTitle("店铺资料");
		headerBar.setSetRightBtn2Visible(View.INVISIBLE);
		headerBar.setRightBtn2ClickListener(new ShopInfoCopyClickListener(this));

		findViewById(R.id.button_shop_credit_qualification).setOnClickListener(this);
		findViewById(R.id.button_shop_detail_info).setOnClickListener(this);

		tabIndicator = (Indicator) findViewById(R.id.shop_info_indicator);

		// Missing extras give 0 for both ids.
		shopId = getIntent().getLongExtra("shopId", 0L);
		sellerId = getIntent().getLongExtra("sellerId", 0L);
		isShopEdit = getIntent().getBooleanExtra("isShopEdit", false);
		shopSourceId = getIntent().getIntExtra("shopSourceId", 0);

		// The tags let a recreated activity pick up the fragment the FragmentManager restored. A
		// new fragment is made and added only when none exists.
		if (isShopEdit) {
			editFragment = (ShopDetailFragment) getSupportFragmentManager().findFragmentByTag("shopEdit");
			if (editFragment == null) {
				editFragment = new ShopDetailFragment();
				args = new Bundle();
				args.putLong("shopId", shopId);
				args.putInt("shopSourceId", shopSourceId);
				editFragment.setArguments(args);
				getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, editFragment, "shopEdit").commit();
			}
			// A restored fragment is a fresh instance, so the listener is set on every creation,
			// not only when the fragment is new.
			editFragment.actionListener = this;
		} else {
			infoFragment = (ShopInfoFragment) getSupportFragmentManager().findFragmentByTag("shopInfo");
			if (infoFragment == null) {
				infoFragment = new ShopInfoFragment();
				args = new Bundle();
				args.putLong("shopId", shopId);
				args.putInt("shopSourceId", shopSourceId);
				infoFragment.setArguments(args);
				getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, infoFragment, "shopInfo").commit();
			}
			infoFragment.actionListener = this;
		}
		// The credit fragment is only looked up here and stays null until its tab is first tapped.
		qualificationFragment = (ShopCreditFragment) getSupportFragmentManager().findFragmentByTag("shopCredit");
		if (qualificationFragment != null) {
			qualificationFragment.actionListener = this;
		}

		if (shopInfoHelper == null) {
			shopInfoHelper = new ShopRequester(ShopInfoActivity.this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_shop_detail_info:
			tabIndicator.selectItem(0);
			// Before the credit tab has been opened, the details fragment is the only one added,
			// so there is nothing to swap.
			if (qualificationFragment != null) {
				if (isShopEdit) {
					getSupportFragmentManager().beginTransaction().hide(qualificationFragment).show(editFragment).commit();
				} else {
					getSupportFragmentManager().beginTransaction().hide(qualificationFragment).show(infoFragment).commit();
				}
			}
			break;

		case R.id.button_shop_credit_qualification:
			tabIndicator.selectItem(1);
			// On the first tap this builds the credit fragment with shop and seller ids read again
			// from the intent, and adds it to the same container under the "shopCredit" tag. Later
			// taps only hide and show.
			if (qualificationFragment == null) {
				qualificationFragment = new ShopCreditFragment();
				shopId = getIntent().getLongExtra("shopId", 0L);
				sellerId = getIntent().getLongExtra("sellerId", 0L);
				args = new Bundle();
				args.putLong("shopId", shopId);
				args.putLong("sellerId", sellerId);
				qualificationFragment.setArguments(args);
				qualificationFragment.actionListener = this;
				getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, qualificationFragment, "shopCredit").commit();
			} else {
				if (isShopEdit) {
					getSupportFragmentManager().beginTransaction().hide(editFragment).show(qualificationFragment).commit();
				} else {
					getSupportFragmentManager().beginTransaction().hide(infoFragment).show(qualificationFragment).commit();
				}
			}
			break;

		default:
			break;
		}

	}

	/**
	 * Requests that are not Action instances are ignored.
	 */
	@Override
	public final void onAction(ActionFragment provider, Request action) {
		if (action instanceof Action) {
			((Action) action).execute();
		}
	}

	/**
	 * editFragment is set only in edit mode, so in the other mode a new intent is ignored. The
	 * "market_model" extra is passed on as it is, which is null when the extra is absent.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (editFragment != null) {
			PlaceModel model = (PlaceModel) intent.getSerializableExtra("market_model");
			editFragment.onPlaceChosen(model);
		}
	}

}
