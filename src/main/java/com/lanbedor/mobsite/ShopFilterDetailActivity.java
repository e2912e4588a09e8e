/*
 * Shows one list of filter options and returns the tapped one to the caller. The "type" extra
 * picks either the business-type list or the category list. onCreate gives that list and the
 * current selected id, which defaults to "-1", to GoodsPlaceFilterAdapter. A tap puts "name" and
 * "id" into a RESULT_OK intent and finishes with a slide-right animation, while the header back
 * button finishes with no result.
 */
package com.lanbedor.mobsite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbedor.mobsite.adapter.GoodsPlaceFilterAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopFilterDetailActivity extends BaseActivity implements View.OnClickListener {
	private TextView backButton;
	private TextView titleView;
	private TextView rightButton;
	private ListView valuesListView;
	private GoodsPlaceFilterAdapter filterAdapter;
	private ArrayList<HashMap<String, Object>> categoryList;//主营商品列表
	private ArrayList<HashMap<String,Object>> manageTypeList;//经营方式
	private String categoryId;//选中的主营商品
	private String mangerId;//选中的经营方式
	private String filterType;
	
	AdapterView.OnItemClickListener itemClickListener =new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
					Intent intent = null;
					if ("manageTypes".equals(filterType)) {
						intent = new Intent();
						mangerId = String.valueOf(id);
						// The row id is its position. A positive value is a real option and its
						// row is read from the list by position, so adapter rows must line up with
						// list entries. Zero is the "all" entry, which returns "-1".
						if(parent.getAdapter().getItemId(position) > Long.valueOf(0))
						{
							
							// 当选中项不为全部时为查询时的pname和pcode
							String pname = (String) (manageTypeList.get(position).get("name"));
							// The id value is sent back as text, which is what ShopFilterActivity
							// reads with getStringExtra.
							String pcode = manageTypeList.get(position).get("id").toString();
							
							intent.putExtra("name", pname);
							intent.putExtra("id", pcode);
						}else if(parent.getAdapter().getItemId(position) <= Long.valueOf(0)){
							intent.putExtra("name","全部");
						    intent.putExtra("id","-1");
						}

						setResult(Activity.RESULT_OK, intent);
					} else if ("ShopCategory".equals(filterType)) {
						categoryId = String.valueOf(id);
						intent = new Intent();
						// Follows the same rule as the business-type branch: a positive row id
						// reads the entry at that position, and any other id returns the "all"
						// values.
						if (parent.getAdapter().getItemId(position) > 0) {
							String name = (String) (categoryList.get(position).get("name"));
							String code = categoryList.get(position).get("id").toString();

							// 当选中项不为全部时为查询时的pname和pcode
							intent.putExtra("name", name);
							intent.putExtra("id", code);
						}else if (parent.getAdapter().getItemId(position) <= 0) {
							intent.putExtra("name", "全部");
							intent.putExtra("id", "-1");
						}
						setResult(Activity.RESULT_OK, intent);
					}
					// When the type matches neither list no result is set, so the caller receives
					// null data and ignores it.
					finish();
					overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
				}

			};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filterdetaillayout);
		Intent intent = getIntent();
		// With no intent every value stays null, and the type then matches neither branch below.
		if(intent != null){
		 filterType = intent.getStringExtra("type");
		 categoryId = intent.getStringExtra("categoryId");
		 mangerId = intent.getStringExtra("mangerId");
		 manageTypeList = (ArrayList<HashMap<String,Object>>) intent.getSerializableExtra("ManageTypes");
		 categoryList = (ArrayList<HashMap<String, Object>>) intent.getSerializableExtra("Category");
		}
		backButton = (TextView) findViewById(R.id.tv_headerbar_left);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_headerbar_title);
		titleView.setText(getResources().getString(R.string.seg_text4));
		rightButton =(TextView) findViewById(R.id.tv_haderbar_right2);
		valuesListView = (ListView) findViewById(R.id.category_values_listview);
		rightButton.setCompoundDrawables(null, null, null, null);	
		rightButton.setOnClickListener(this);
		// No current selection is treated as "-1", the id the all row returns. Long.parseLong
		// throws for an id that is not a whole number.
		if("manageTypes".equals(filterType))
		{
			if(mangerId == null)
			{
				mangerId = "-1";
			}
			// Without a list the adapter stays null, and setAdapter(null) leaves the list empty.
			if(manageTypeList != null){
			filterAdapter = new GoodsPlaceFilterAdapter(
					manageTypeList,
					Long.parseLong(mangerId),
					ShopFilterDetailActivity.this);
			}
		 }else if ("ShopCategory".equals(filterType)){
			 if(categoryId == null)
		     {
			  	categoryId = "-1";
		     }
			 if(categoryList != null){
			 filterAdapter = new GoodsPlaceFilterAdapter(
					categoryList,
					Long.parseLong(categoryId),
					ShopFilterDetailActivity.this);
			 }
		 }
		valuesListView.setAdapter(filterAdapter);
		
		valuesListView.setOnItemClickListener(itemClickListener);
	}
	@Override
	public void onClick(View v) {
		// Back finishes without setResult, so ShopFilterActivity gets null data and keeps its
		// earlier choice.
		switch(v.getId()){
		case R.id.tv_headerbar_left:
			finish();
			break;
		}
	}

}
