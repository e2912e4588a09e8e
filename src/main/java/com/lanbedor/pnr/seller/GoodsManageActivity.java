/*
 * Hosts three goods lists (in sale, waiting to go on sale, and review status) as fragments in
 * fl_content, switched by hiding one and showing another. tabIndex records which tab is shown as
 * 0, 1 or 2. editGoods keeps the chosen goods and opens EditGoodsInfoActivity for a result. Result
 * code 100 writes the new prices and stock into that same object and tells the current list to
 * refresh. The first tab comes from the TabIndex extra, and after recreation from the checked tab
 * button.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.beans.GoodsBean;
import com.lanbedor.pnr.seller.logistics.GoodsOnSaleFragment;
import com.lanbedor.pnr.seller.logistics.GoodsStatusFragment;
import com.lanbedor.pnr.seller.logistics.ListStateFragment;
import com.lanbedor.pnr.seller.logistics.OnSaleFragment;

/**
 * 货品管理
 */
public class GoodsManageActivity extends ThrottledActivity {

	private RadioButton inSaleButton;

	private RadioButton forSaleButton;

	private RadioButton reviewButton;
	
	/**
	 * 当前选中的商品
	 */
	private GoodsBean selectedGoods;
	
	/**
	 * 当前标签页：0在售，1待上架，2审核
	 */
	public int tabIndex;

	private OnSaleFragment onSaleFragment;

	private GoodsOnSaleFragment goodsOnSaleFragment;

	private GoodsStatusFragment goodsStatusFragment;

	private String insaleTag = "insale", forsaleTag = "forsale", goodsStatusTag = "goodsstatus";

	/**
	 * This is the visible list: the next showFragment hides it, and onActivityResult tells it
	 * about edits.
	 */
	public ListStateFragment currentFragment;

	/**
	 * 展示在售商品列表
	 * 
	 */
	private void showOnSale() {

		// Created on the first visit and then reused, so switching tabs hides and shows the same
		// instance.
		if (onSaleFragment == null) {
			onSaleFragment = new OnSaleFragment();
		}
		showFragment(onSaleFragment, insaleTag);
		tabIndex = 0;
	}

	/**
	 * Hides the current list, then shows the target or adds it with its tag on first use, all in
	 * one transaction. The tag lets onCreate find the fragment again after recreation.
	 */
	private void showFragment(ListStateFragment fragment, String tag) {
		// 开启事务
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		if (currentFragment != null && currentFragment.isAdded()) {
			transaction.hide(currentFragment);
		}

		if (fragment.isAdded()) {
			transaction.show(fragment);
		} else {
			transaction.add(R.id.fl_content, fragment, tag);
		}

		transaction.commit();
		currentFragment = fragment;
	}

	/**
	 * 展示待上架商品
	 * 
	 */
	private void showForSale() {

		if (goodsOnSaleFragment == null) {
			goodsOnSaleFragment = new GoodsOnSaleFragment();
		}
		showFragment(goodsOnSaleFragment, forsaleTag);
		tabIndex = 1;
	}

	/**
	 * 展示商品状态
	 * 
	 */
	private void showGoodsStatus() {

		if (goodsStatusFragment == null) {
			goodsStatusFragment = new GoodsStatusFragment();
		}

		showFragment(goodsStatusFragment, goodsStatusTag);
		tabIndex = 2;
	}

	/**
	 * 编辑商品
	 * 
	 * @param goods
	 *            商品对象
	 */
	public final void editGoods(GoodsBean goods) {

		Intent intent = new Intent();

		// 保存货品对象
		selectedGoods = goods;

		// These extras feed EditGoodsInfoActivity. The price type is sent under two keys,
		// ek_price_type and priceType.
		intent.putExtra("productName", selectedGoods.getProductName());
		intent.putExtra("defaultPic", selectedGoods.getDefaultPic());

		intent.putExtra("ek_goods_id", selectedGoods.getPid());
		intent.putExtra("ek_unit_name", selectedGoods.getUnit());
		intent.putExtra("ek_fail_reason", selectedGoods.getFailedReason());
		intent.putExtra("ek_price_type", selectedGoods.getPriceType());
		intent.putExtra("minPrice", selectedGoods.getMinPrice());
		intent.putExtra("maxPrice", selectedGoods.getMaxPrice());
		intent.putExtra("minWholeSale", selectedGoods.getMinWholesale());

		intent.putExtra("totalStore", selectedGoods.getTotalStore());

		intent.putExtra("priceType", selectedGoods.getPriceType());

		intent.setClass(this, EditGoodsInfoActivity.class);
		// Uses request code 0, which onActivityResult never checks; it acts on the result code
		// alone.
		startActivityForResult(intent, 0);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only result code 100 updates the goods; RESULT_OK, a cancel or any other code leaves
		// them unchanged. A missing extra reads as 0.
		if (resultCode == 100) {
			selectedGoods.setMinPrice(data.getLongExtra("minPrice", 0));
			selectedGoods.setMaxPrice(data.getLongExtra("maxPrice", 0));
			selectedGoods.setTotalStore(data.getLongExtra("totalStore", 0));
			// The current list is told to refresh after the goods object was changed in place.
			currentFragment.notifyGoodsChanged();
		}
	}

	/**
	 * 顶部按钮
	 * 
	 * @param view
	 */
	public void onClick(View view) {
		// Each tab button maps to one of the three show methods, and any other id does nothing.
		switch (view.getId()) {
		// 在售商品
		case R.id.rb_insale:
			// 展示在售商品
			showOnSale();
			break;
		// 待上架商品
		case R.id.rb_forsale:
			// 展示待上架商品
			showForSale();
			break;
		// 审核商品
		case R.id.rb_review:
			// 展示商品状态
			showGoodsStatus();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goodsmanage);
		initHeaderBar(R.layout.activity_goodsmanage);
		inSaleButton = (RadioButton) findViewById(R.id.rb_insale);
		
		forSaleButton = (RadioButton) findViewById(R.id.rb_forsale);
		reviewButton = (RadioButton) findViewById(R.id.rb_review);

		// Lists restored by the fragment manager after recreation are taken back into their fields
		// and hidden, as this support library shows them all again; onRestoreInstanceState shows
		// the tab whose button is checked again.
		if (savedInstanceState != null) {
			onSaleFragment = (OnSaleFragment) getSupportFragmentManager().findFragmentByTag(insaleTag);
			goodsOnSaleFragment = (GoodsOnSaleFragment) getSupportFragmentManager().findFragmentByTag(forsaleTag);
			goodsStatusFragment = (GoodsStatusFragment) getSupportFragmentManager().findFragmentByTag(goodsStatusTag);
			FragmentTransaction restoreTransaction = getSupportFragmentManager().beginTransaction();
			if (onSaleFragment != null) {
				restoreTransaction.hide(onSaleFragment);
			}
			if (goodsOnSaleFragment != null) {
				restoreTransaction.hide(goodsOnSaleFragment);
			}
			if (goodsStatusFragment != null) {
				restoreTransaction.hide(goodsStatusFragment);
			}
			restoreTransaction.commit();
		}

		// This also runs after recreation, before onRestoreInstanceState switches to the tab whose
		// button is checked.
		Intent intent = getIntent();
		// TabIndex outside 0–2 falls back to 0 (in sale). Without the extra, the in-sale list is
		// shown with the button the layout checks.
		if (intent != null && intent.hasExtra("TabIndex")) {
			tabIndex = intent.getIntExtra("TabIndex", 0);
			if (tabIndex < 0 || tabIndex > 2) {
				tabIndex = 0;
			}
			
			// Each case checks its button before showing its list, so the two match. For example,
			// TabIndex 1 checks the for-sale button, shows that list and sets tabIndex to 1.
			switch (tabIndex) {
			case 0:
				inSaleButton.setChecked(true);
				showOnSale();
				break;

			case 1:
				forSaleButton.setChecked(true);
				showForSale();
				
				break;
			case 2:
				reviewButton.setChecked(true);
				showGoodsStatus();
				break;
			}
		}else{
			showOnSale();
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// The tab buttons have their checked state back by now.
		if (forSaleButton.isChecked()) {
			showForSale();
		} else if (reviewButton.isChecked()) {
			showGoodsStatus();
		} else {
			showOnSale();
		}
	}
}
