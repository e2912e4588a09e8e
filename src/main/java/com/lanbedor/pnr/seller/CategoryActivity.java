/*
 * Lets the user pick product categories from a list loaded at creation and returns them to the
 * caller. loadCategories posts a request with id 0 and the standard range, and hands the response
 * to a handler built around this activity. The adapter and the header's right button share the
 * categories list. The button gathers the selected items and finishes with RESULT_OK. Blank and
 * network-error states hide the list.
 */
package com.lanbedor.pnr.seller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.adapter.CategoryCheckAdapter;
import com.lanbedor.pnr.seller.beans.Category;
import com.lanbedor.pnr.seller.beans.CategoryReq;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.dradelio.mobsite.getway.domain.protocol.common.GetProductCategoryReq;

import java.util.ArrayList;

public class CategoryActivity extends ThrottledActivity {

	ListView listView;
	CategoryCheckAdapter adapter;
	ArrayList<Category> categories = new ArrayList<Category>();
	
	private ApiClient request;

	// Hides the blank view and shows the category list
	static void showList(CategoryActivity activity) {
		activity.mBlankV.setVisibility(View.GONE);
		activity.listView.setVisibility(View.VISIBLE);
	}

	public final void loadCategories() {
		CategoryReq req = new CategoryReq();
		req.setId(0L);
		req.setRange(GetProductCategoryReq.RANGE_STANDARD);
		if(request==null){
			request = new ApiClient(this, "/mobsiteApp/goods/getProductCategory.do");
		}
		request.showDialog = true;
		// The loading dialog is made cancelable, so the user can dismiss it while the request
		// runs.
		request.cancelable = true;
		request.requestJson(req, new CategoryResponseHandler(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sell_category);
		initHeaderBar(R.layout.activity_sell_category);
		listView = (ListView) findViewById(R.id.listview);
		// The adapter wraps the same list object that onHeaderRightClicked scans, so the selected
		// flag on each Category is read straight from the items shown.
		adapter = new CategoryCheckAdapter(categories, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CategoryItemClickListener(this));
		
		loadCategories();
		
	}
	
	/*
	 * Close category selection and get back to parent with chosen categories in the selected list
	 */
	@Override
	public void onHeaderRightClicked() {
		// An empty list and a list with nothing selected end in the same toast and leave the
		// screen open.
		if(categories != null && categories.size() > 0 ){
			ArrayList<Category> selectedCategories = new ArrayList<Category>();
			
			for(Category category : categories){
				if( category.isSelected()){
					selectedCategories.add(category);
				}
			}
			
			if(selectedCategories.size() > 0){
				// The result reuses the launching intent, so any extras it arrived with go back
				// along with category_list.
				Intent intent = getIntent();
				intent.putExtra("category_list", selectedCategories);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}else{
				AppUtils.showToast("请选择品类");	
			}
		}else{
			AppUtils.showToast("请选择品类");	
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	protected void setBlankData() {
		super.setBlankData();
		// The base class shows its blank state, and the list is hidden so the two never appear
		// together.
		listView.setVisibility(View.GONE);
	}
	@Override
	public void setNeterror(View.OnClickListener listener) {
		super.setNeterror(listener);
		listView.setVisibility(View.GONE);
	}
}
