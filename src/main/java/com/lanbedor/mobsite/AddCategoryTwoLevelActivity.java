/*
 * Second step of choosing categories to follow. It loads the children of the category id passed in
 * and shows them in twoLevelList, with a third level in the expandable threeLevelList.
 * loadCategories posts the request, and its reply handler is given the level to fill. Item, group
 * and child clicks go to listener objects that hold this activity and work on its fields,
 * including the two selected-id sets. A reply with request code 40 clears those sets and returns
 * to CareCategoriesActivity.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.lanbedor.mobsite.adapter.CategoryExpandableAdapter;
import com.lanbedor.mobsite.adapter.ProductCategoryAdapter;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.net.OrderUserRequester;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;
import com.dradelio.mobsite.getway.domain.protocol.common.GetProductCategoryReq;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 添加关注品类：二级品类列表及三级品类树状列表
 */
public class AddCategoryTwoLevelActivity extends BaseActivity implements View.OnClickListener{

	ListView twoLevelList;
	ProductCategoryAdapter twoLevelAdapter;
	ExpandableListView threeLevelList;
	CategoryExpandableAdapter threeLevelAdapter;
	/**
	 * Lists of child categories stored under int keys, as SparseArray requires.
	 */
	SparseArray<List<ProductCategory>> childCategories;
	/**一级品类ID*/
	private long categoryId;
	/**顶栏*/
	private HeaderBar headerBar;
	/**当前展示的为二级品类还是三级品类*/
	int currentLevel;
	private LightProgressDialog loadingDialog;
	/**是否支持自动展开二级品类列表中的三级品类*/
	boolean autoExpand = true;
	/*已经选择的品类*/
	Set<Long> selectedLevelTwoIds = new HashSet<Long>();
	/**
	 * Level-two and level-three selections are kept in separate sets; the confirm button adds
	 * their sizes, and a successful follow reply empties both.
	 */
	Set<Long> selectedLevelThreeIds = new HashSet<Long>();
	
	private OrderUserRequester dataLoader = null;

	/**
	 * 打开该品类的商品列表
	 */
	static void showCategoryGoods(AddCategoryTwoLevelActivity activity, ProductCategory category) {
		// Opens the goods list filtered by this category; the id is converted to a String before
		// it is put in the extras.
		Intent intent = new Intent();
		intent.setClass(activity, GoodListActivity.class);
		intent.putExtra("search_type", "category");
		intent.putExtra("categoryName", category.getName());
		intent.putExtra("category_id", "" + category.getId());
		activity.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_add_category_two_level);
		loadingDialog = LightProgressDialog.create(this);
		headerBar = (HeaderBar) findViewById(R.id.header_bar);
		headerBar.setTitle(getResources().getString(
				R.string.label_user_fav_category));
		headerBar.setRightBtn2Text(R.string.button_ok);
		headerBar.setBackLeftBtnClickListener(this);
		headerBar.setRightBtn2ClickListener(this); 
		twoLevelList = (ListView) findViewById(R.id.lv_two_level);
		twoLevelList.setOnItemClickListener(twoLevelItemClickListener);
		
		threeLevelList = (ExpandableListView) findViewById(R.id.lv_three_level);
		// A null indicator removes the default group arrow.
		threeLevelList.setGroupIndicator(null);
		threeLevelList.setOnGroupClickListener(groupClickListener);
		threeLevelList.setOnChildClickListener(childClickListener);
		
		// A missing extra gives 0, and then no request is sent and both lists stay empty.
		categoryId = getIntent().getLongExtra("key_category_id", 0);
		
		if(categoryId != 0){
			// The level value is passed on to ProductCategoryResponseHandler together with the
			// reply.
			loadCategories(categoryId,2);//请求并显示品类列表
		}
		
		// The first load uses ApiClient and not dataLoader, so it does not depend on dataLoader
		// being created after it.
		dataLoader = new OrderUserRequester(this);
	}
	
	public final void loadCategories(long categoryId,int level){
		// Asks for the RANGE_ALL range of categories under the given id.
		GetProductCategoryReq req = new GetProductCategoryReq();
		req.setId(categoryId);
		req.setRange(GetProductCategoryReq.RANGE_ALL);
		ApiClient.postJson(this, "/mobsiteApp/goods/getProductCategory.do",
		        req, new ProductCategoryResponseHandler(this,level));
	}
	
	/**
	 * 点击二级品类时响应
	 */
	AdapterView.OnItemClickListener twoLevelItemClickListener = new AddCategoryTwoLevelItemClickListener(this);
	
    
	/**
	 * 三级品类分组点击事件
	 */
	ExpandableListView.OnGroupClickListener groupClickListener = new GroupClickListener(this);
    
	/**
	 * 三级品类点击事件
	 */
	ExpandableListView.OnChildClickListener childClickListener = new ChildClickListener(this);
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_headerbar_left:
			finish();
			break;
		case R.id.tv_haderbar_right2:
			// At least one id must be selected across both levels; with none, a toast is shown and
			// the method returns.
			int size1 = selectedLevelTwoIds.size();
			int size2 = selectedLevelThreeIds.size();
			if( size1 + size2 == 0 ){
				AppUtils.showToastRes(R.string.error_tip_nochose_data);
				return;
			}
			Long[] ids = new Long[size1];
			selectedLevelTwoIds.toArray(ids);
			Long[] ids2 = new Long[size2];
			selectedLevelThreeIds.toArray(ids2);
			List<Long> listIds = Arrays.asList(ids);
			List<Long> listIds2 = Arrays.asList(ids2);
		    break;

		default:
			break;
		}
	}
	
	@Override
	public void onHttpFinish(int requestCode, Bundle headerValuesBundle) {
		super.onHttpFinish(requestCode, headerValuesBundle);
		// A null bundle means there was no usable reply, and a server-busy toast is shown.
		if (headerValuesBundle == null) {
			AppUtils.showLongToast(this.getResources().getString(
					R.string.server_busy));
		} else {

			// getInt returns 0 when the key is missing, and 0 counts as success below.
			int errorCode = headerValuesBundle.getInt("errorCode");
			switch (requestCode) {
			case 40: // 添加关注品类
				if (errorCode > 0) {
					AppUtils.showLongToast(this.getResources().getString(
							R.string.server_busy));
				} else {
					String response = headerValuesBundle.getString("json");
                    
					// Both selection sets are emptied before the success toast and the move to the
					// followed-categories screen.
					selectedLevelThreeIds.clear();
					selectedLevelTwoIds.clear();
					AppUtils.showToastRes(R.string.tip_add_care_success);
					Intent intent = new Intent();
					intent.setClass(this, CareCategoriesActivity.class);
					// FLAG_ACTIVITY_CLEAR_TOP brings an existing CareCategoriesActivity in the
					// task to the front and finishes the activities above it, instead of stacking
					// a new copy.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					this.startActivity(intent);
				}
				break;
			}
		}
	}
}
