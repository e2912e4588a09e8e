/*
 * Lists the top-level product categories and opens the second-level screen for a tapped category
 * that has children. onCreate shows a progress dialog and asks OrderUserRequester for the
 * categories. The reply comes back through onHttpFinish, which hides the dialog, parses the JSON
 * and attaches the list adapter.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.adapter.CategoryOneLevelAdapter;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.net.OrderUserRequester;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.StringUtil;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;
import com.dradelio.mobsite.getway.domain.protocol.common.GetProductCategoryResp;

import java.util.List;

public class AddCareCategoryActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private HeaderBar headerBar;
	private LightProgressDialog loadingDialog;
	private OrderUserRequester dataLoader = null;
	private CategoryOneLevelAdapter adapter;
	private ListView listView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_add_carecategory);
		headerBar = (HeaderBar) findViewById(R.id.header_bar);
		headerBar.setTitle(getResources().getString(
				R.string.label_user_fav_category));
		headerBar.setRightBtn2Text(R.string.button_ok);
		headerBar.setBackLeftBtnClickListener(this);
		// The right header button gets a label but is kept invisible on this screen.
		headerBar.setSetRightBtn2Visible(View.INVISIBLE);
		listView = (ListView) findViewById(R.id.lv_one_level);
		listView.setOnItemClickListener(this);
		dataLoader = new OrderUserRequester(this);
		loadingDialog = LightProgressDialog.create(this);
		// The dialog is shown before the request, and onHttpFinish dismisses it whatever the
		// outcome.
		loadingDialog.show();
		dataLoader.getProductCategory();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_headerbar_left:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onHttpFinish(int type, Bundle bundle) {
		super.onHttpFinish(type, bundle);
		loadingDialog.dismiss();
		// A null bundle means there was no usable reply, and a server-busy toast is shown.
		if (bundle == null) {
			AppUtils.showLongToast(this.getResources().getString(
					R.string.server_busy));
		} else {
			switch (type) {
			// Type 15 carries the category list as JSON under the "json" key; an empty string or
			// an empty list leaves the list view without an adapter.
			case 15: // 获取品类列表
				String result = bundle.getString("json");
				if (!StringUtil.isEmpty(result)) {
					GetProductCategoryResp resp = JSON.parseObject(result,
							GetProductCategoryResp.class);
					List<ProductCategory> productCategories = resp
							.getProductCategorys();
					if (productCategories != null && productCategories.size() > 0) {
						adapter = new CategoryOneLevelAdapter(this,productCategories);
						listView.setAdapter(adapter);
					}
					
				}
				break;
			}
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ProductCategory category = (ProductCategory) parent.getItemAtPosition(position);
		// Taps on categories without children do nothing; calling equals on the constant means a
		// null hasNext simply fails the test.
		if(ProductCategory.HASNEXT_YES.equals(category.getHasNext())){
			Intent intent = new Intent();
			intent.setClass(this, AddCategoryTwoLevelActivity.class);
			// AddCategoryTwoLevelActivity reads this id with getLongExtra and does not load
			// anything when it gets 0.
			intent.putExtra("key_category_id", category.getId());
			intent.putExtra("key_category_name", category.getName());
			startActivity(intent);
		}
	}
}
