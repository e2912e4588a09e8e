/*
 * Lets the user edit shop-list filters: a main-product category, a business type, credit-grade
 * checkboxes and two on/off switches. onCreate reads the current selections and option lists from
 * the launching intent, and hides any section whose list is missing or empty. Choosing a category
 * or business type opens ShopFilterDetailActivity, and its returned "id" and "name" arrive in
 * onActivityResult. The header confirm button sends every value back with RESULT_OK and closes.
 * The reset button only clears the screen and the fields, so a confirm is still needed to send
 * them back.
 */
package com.lanbedor.mobsite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lanbedor.mobsite.adapter.GradeFilterAdapter;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.third.swtichbtn.UISwitchButton;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopFilterActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Held as text, and onCreate turns it into the switch state with Boolean.valueOf, so only
	 * "true" in any letter case shows as on.
	 */
	String honesty;//诚信标志
	String soptAuth; //摊位认证标志
	private ArrayList<HashMap<String, Object>> categoryList; //主营商品
	private ArrayList<HashMap<String, Object>> manageTypeList;//经营方式
	/**
	 * ShopListActivity builds this as a single map from grade id to grade name, wrapped in the
	 * list.
	 */
	private ArrayList<HashMap<Long, String>> gradeList;//信誉等级
	/** 选中的查询结果 */	
    public ArrayList<HashMap<Long, Boolean>> selectedGrades;
	private String categoryName;//所选主营商品value
    private String categoryId;//所选主营商品id
    private String mangerName;//所选经营方式value
	private String mangerId;//所选经营方式id
	private HeaderBar headerBar;//页头
	private TextView leftButton;//取消
	private TextView categoryValueView;//主营商品值
	private TextView saleTypeValueView;//经营方式值
	private GradeFilterAdapter gradeAdapter;
	private GridView gradeGridView;
	/**
	 * onActivityResult uses these codes to tell which detail screen answered.
	 */
	private int categoryRequestCode = 10002;//主营商品
	private int manageRequestCode = 10003;//经营方式

	UISwitchButton creditToggle;
	UISwitchButton soptAuthToggle;
	/**
	 * Acts only when data came back, and the request code decides whether the business-type pair
	 * or the category pair is replaced and shown. The detail screen returns "全部" with id "-1" for
	 * its all row, so that text also becomes the label. The result code is not checked.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The detail screen's back button finishes without a result, which arrives here as null
		// data and leaves the previous choice in place.
		if (data != null) {
			if (requestCode == manageRequestCode) {
				
				mangerId = data.getStringExtra("id");
				mangerName = data.getStringExtra("name");
				saleTypeValueView.setText(mangerName);
			} else if(requestCode == categoryRequestCode){
								
				categoryId = data.getStringExtra("id");
				categoryName = data.getStringExtra("name");	
				categoryValueView.setText(categoryName);
			}
		}
	}
	/**
	 * Finishing without setResult gives the caller RESULT_CANCELED and no data, so its filters
	 * stay as they were.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_list_filter);
		headerBar = (HeaderBar) findViewById(R.id.shop_filter_header);
		leftButton = (TextView) findViewById(R.id.tv_headerbar_left);
		// This second right-hand header button is the confirm ("确定") action handled in onClick.
		findViewById(R.id.tv_haderbar_right2).setVisibility(View.VISIBLE);
		
		gradeGridView = (GridView) findViewById(R.id.shop_credit_level_gridview);
		categoryValueView = (TextView) findViewById(R.id.shop_filter_category_selected_value_tv);
		//诚信
		creditToggle = (UISwitchButton) findViewById(R.id.credit_toggleBtn);
		//摊位认证
		soptAuthToggle = (UISwitchButton) findViewById(R.id.soptauth_toggleBtn);		
		saleTypeValueView = (TextView) findViewById(R.id.sale_type_selected_value_tv);

		leftButton.setOnClickListener(this);
		findViewById(R.id.tv_haderbar_right2).setOnClickListener(this);		
		findViewById(R.id.shop_filter_category_enter).setOnClickListener(this);
		findViewById(R.id.shop_filter_sale_enter).setOnClickListener(this);
		findViewById(R.id.cancel_btn).setOnClickListener(this);
		headerBar.setTitle("筛选");
		headerBar.setRightBtn2Text("确定");
		headerBar.setSetRightTextColor(getResources().getColor(R.color.msg_title_text_green));
		Intent intent = getIntent();		
		honesty = intent.getStringExtra("honesty");
		soptAuth = intent.getStringExtra("soptAuth");
		mangerId = intent.getStringExtra("mangerId");
		mangerName = intent.getStringExtra("mangerName");
		categoryName = intent.getStringExtra("categoryName");
		categoryId = intent.getStringExtra("categoryId");
		categoryList = (ArrayList<HashMap<String, Object>>) intent.getSerializableExtra("ShopCategory");
		manageTypeList = (ArrayList<HashMap<String, Object>>) intent.getSerializableExtra("ManageTypes");
		gradeList = (ArrayList<HashMap<Long, String>>)intent.getSerializableExtra("Grade");		
		// The caller passes back its previous grade selection here, and it may be null.
		selectedGrades = (ArrayList<HashMap<Long, Boolean>>) intent.getSerializableExtra("gradeList");
		if(categoryName != null)
		{
			categoryValueView.setText(categoryName);
		}
		if(mangerName != null){
			saleTypeValueView.setText(mangerName);
		}
		
		// Without options the entry row would open an empty detail list, so the row is hidden.
		if (categoryList == null ||categoryList.size() <= 0) {
			findViewById(R.id.shop_filter_category_enter).setVisibility(View.GONE);
		}

		if (manageTypeList == null ||manageTypeList.size() <= 0) {
			findViewById(R.id.shop_filter_sale_enter).setVisibility(View.GONE);
		}
		if (honesty != null) {
			creditToggle.setChecked(Boolean.valueOf(honesty));
		} else {
			creditToggle.setChecked(false);
		}
		creditToggle
				.setOnCheckedChangeListener(new ShopFilterCheckListener(this));
		
		if (soptAuth != null) {
			soptAuthToggle.setChecked(Boolean.valueOf(soptAuth));
		} else {
			soptAuthToggle.setChecked(false);
		}
		soptAuthToggle
				.setOnCheckedChangeListener(new ShopFilterSecondCheckListener(this));
		
		// With no grades the adapter is never created, and onClick checks it for null before
		// reading selections.
		if (gradeList == null || gradeList.size() <= 0) {			
			findViewById(R.id.shop_grade_layout).setVisibility(View.GONE);
		} else {
			gradeAdapter = new GradeFilterAdapter(this, gradeList,selectedGrades);
			
			gradeGridView.setAdapter(gradeAdapter);
		}
		
	}

	/**
	 * 点击事件回调.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {

		// Passes the current id so the detail list can mark it. The "type" value tells the detail
		// screen which list to show.
		case R.id.shop_filter_category_enter:
			intent = new Intent();
			intent.putExtra("categoryId", categoryId); //点击时选中的主营商品id传连过去
			intent.putExtra("Category", categoryList); // 主营商品列表
			intent.putExtra("type", "ShopCategory");
			intent.setClass(this, ShopFilterDetailActivity.class);
			startActivityForResult(intent, categoryRequestCode);
			overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
			break;
		case R.id.shop_filter_sale_enter:
			intent = new Intent();
			intent.putExtra("ManageTypes", manageTypeList);// 经营方式列表传递过
			intent.putExtra("mangerId", mangerId);//选中的经营方式id传连过去
			intent.putExtra("type", "manageTypes");
			intent.setClass(this, ShopFilterDetailActivity.class);
			startActivityForResult(intent, manageRequestCode);
			overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
			break;
		case R.id.tv_headerbar_left:
			finish();
			break;
		// The grade extra is added only when the adapter exists; otherwise the caller reads null
		// for grades. Category and business type go back as both id and name, because the caller
		// queries by id and passes the names back in when this screen reopens.
		case R.id.tv_haderbar_right2:					
			intent = new Intent();//添加筛选页的数据传递给上一页面
			if (gradeAdapter != null)
			{
				selectedGrades = gradeAdapter.getCheckedMaps();
				intent.putExtra("gradeList", selectedGrades);	
			}
			intent.putExtra("soptAuth", soptAuth);
			intent.putExtra("honesty", honesty);
			intent.putExtra("categoryId", categoryId);
			intent.putExtra("mangerId", mangerId);
			intent.putExtra("mangerName", mangerName);
			intent.putExtra("categoryId", categoryId);
			intent.putExtra("categoryName", categoryName);
			setResult(Activity.RESULT_OK, intent);
			finish();
			break;
		// Sets both labels to the "all" text and both switches to off. It then empties the first
		// map and the list returned by getCheckedMaps and redraws the grid.
		case R.id.cancel_btn:		
			categoryValueView.setText(getString(R.string.category_all));
			saleTypeValueView.setText(getString(R.string.category_all));			
			creditToggle.setChecked(false);
			soptAuthToggle.setChecked(false);
			if (gradeAdapter != null)
			{
				selectedGrades = gradeAdapter.getCheckedMaps();
				if (selectedGrades != null && selectedGrades.size() >0)
				{
					selectedGrades.get(0).clear();
					selectedGrades.clear();					
				}
				gradeAdapter.notifyDataSetChanged();				
			}
			// These fields are nulled after the switches are reset, so they end up null whatever
			// the switches' listeners wrote into them.
			honesty = null;
			soptAuth = null;
			categoryId = null;
			categoryName  = null;
			mangerId = null;
			mangerName = null;			
			break;			
		default:
			break;
		}

	}
	
		
}
