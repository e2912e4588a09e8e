/*
 * Lists all goods of one shop in a ShopGoodsFragment and re-sorts them from three buttons: all (no
 * sort), sales and price. Each button updates sortField and sortType, then refreshGoodsFragment
 * pushes them into the fragment's request, reloads the list and scrolls to the top. The sales and
 * price toggles keep separate states, so switching between them resumes each one's last direction.
 */
package com.lanbedor.mobsite;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.fragments.ShopGoodsFragment;
import com.lanbedor.mobsite.widget.Indicator;
import com.dradelio.mobsite.getway.domain.protocol.detail.GetShopProductReq;

@SuppressLint("NewApi")
public class ShopAllGoodsActivity extends BaseActivity implements View.OnClickListener {

	private Long shopId;
	private GetShopProductReq productRequest;
	/**
	 * -1 means never clicked; afterwards 0 goes with the ascending label and 1 with the descending
	 * one, and the value itself is sent as sortType.
	 */
	private int salesSortState = -1;
	private int priceSortState = -1;
	private String sortField = "";
	private Integer sortType = null;

	private HeaderBar headerBar;
	private Indicator indicator;
	private Button filterAllButton, salesSortButton, priceSortButton;
	private ShopGoodsFragment goodsFragment;

	/** 按当前排序条件刷新商品列表 */
	private void refreshGoodsFragment() {
		// Looked up by tag at click time; if the fragment is not attached yet, nothing is
		// reloaded. The request id comes from the fragment's own shopId, not from this activity's
		// field.
		ShopGoodsFragment fragment = (ShopGoodsFragment) getSupportFragmentManager()
				.findFragmentByTag("shop_all_goods_fragment");
		if (fragment != null) {
			fragment.request = productRequest;
			fragment.request.setSortField(sortField);
			fragment.request.setSortType(sortType);
			fragment.request.setId(fragment.shopId);
			fragment.loadGoods(fragment.request);
			fragment.listView.setSelection(0);
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shop_btn_filter_all: {
			indicator.selectItem(0);
			sortField = "";
			sortType = null;
			refreshGoodsFragment();
			break;
		}
		case R.id.shop_btn_sales_sort: {
			indicator.selectItem(1);
			sortField = "salesNum";
			// Trace: -1 becomes 1 on the first click with the label unchanged, then 1 becomes 0
			// (ascending label) and 0 becomes 1 (descending label) on later clicks.
			if (salesSortState == 1) {
				salesSortState = 0;
				salesSortButton.setText(getString(R.string.sale_num_asc));
			} else if (salesSortState == 0) {
				salesSortState = 1;
				salesSortButton.setText(getString(R.string.sale_num_desc));
			} else {
				salesSortState = 1;
			}
			sortType = salesSortState;
			refreshGoodsFragment();
			break;
		}
		case R.id.shop_btn_price_sort: {
			indicator.selectItem(2);
			sortField = "price";
			// Price starts the other way: -1 becomes 0 on the first click with the label
			// unchanged, then 0 becomes 1 (descending) and 1 becomes 0 (ascending).
			if (priceSortState == 0) {
				priceSortState = 1;
				priceSortButton.setText(getString(R.string.price_desc));
			} else if (priceSortState == 1) {
				priceSortState = 0;
				priceSortButton.setText(getString(R.string.price_asc));
			} else {
				priceSortState = 0;
			}
			sortType = priceSortState;
			refreshGoodsFragment();
			break;
		}
		case R.id.tv_headerbar_left: {
			finish();
			break;
		}

		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity is registered with the application here and removed again in onDestroy,
		// before the superclass teardown.
		BaseApplication.getInstance().addActivity(this);
		setContentView(R.layout.activity_shop_all_goods_list);
		// A missing extra gives shop id 0.
		shopId = getIntent().getLongExtra("shopId", 0);
		productRequest = new GetShopProductReq();
		productRequest.setId(shopId);

		headerBar = (HeaderBar) findViewById(R.id.shop_all_goods_header_bar_view);
		headerBar.setSetRightBtn2Visible(View.INVISIBLE);
		headerBar.setTitle("全部商品");
		headerBar.setBackLeftBtnClickListener(new ShopAllGoodsCloseListener(this));

		indicator = (Indicator) findViewById(R.id.indicator);
		filterAllButton = (Button) findViewById(R.id.shop_btn_filter_all);
		salesSortButton = (Button) findViewById(R.id.shop_btn_sales_sort);
		priceSortButton = (Button) findViewById(R.id.shop_btn_price_sort);
		filterAllButton.setOnClickListener(this);
		salesSortButton.setOnClickListener(this);
		priceSortButton.setOnClickListener(this);

		goodsFragment = new ShopGoodsFragment();
		getSupportFragmentManager().beginTransaction().replace(R.id.shop_fragment_container, goodsFragment, "shop_all_goods_fragment")
				.commit();
	}

	@Override
	protected void onDestroy() {
		BaseApplication.getInstance().removeActivity(this);
		super.onDestroy();
	}
}
