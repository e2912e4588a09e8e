/*
 * Shows the second-level categories under the category id and name passed in the launching intent,
 * with an expandable list for the level below. loadCategories posts a GetProductCategoryReq with
 * the standard range to the category endpoint. The request carries a CategoryResponseHandler that
 * is told which level is being fetched, so one method serves both lists. Clicks on either list go
 * to separate listener objects that hold this activity. finishWithCategory is the common exit: it
 * returns the chosen name and id with RESULT_OK, which SelectCategoryActivity then forwards to its
 * own caller.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbedor.mobsite.adapter.SelectCategoryExpandableAdapter;
import com.lanbedor.mobsite.adapter.SelectCategoryTwoLevelAdapter;
import com.lanbedor.mobsite.net.ApiClient;
import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;
import com.dradelio.mobsite.getway.domain.protocol.common.GetProductCategoryReq;

import java.util.List;

/**
 * 选择二级、三级品类界面
 */
public class SelectCategoryTwoLevelActivity extends BaseActivity implements View.OnClickListener {

    ListView levelTwoList;
    SelectCategoryTwoLevelAdapter levelTwoAdapter;
    ExpandableListView levelThreeList;
    SelectCategoryExpandableAdapter levelThreeAdapter;
    SparseArray<List<ProductCategory>> childCategories;
    private TextView leftView, titleView, rightView;
    private long categoryId;
    int levelCount;
    boolean autoExpand = true;

    /**
     * 把选中的品类作为结果返回并关闭界面
     */
    static void finishWithCategory(SelectCategoryTwoLevelActivity activity, ProductCategory category) {
        // The result uses the same two keys this screen was launched with, "key_category_name" and
        // "key_category_id". Being static and taking the activity as a parameter lets the listener
        // classes end the screen directly.
        Intent intent = new Intent();
        intent.putExtra("key_category_name", category.getName());
        intent.putExtra("key_category_id", category.getId());
        activity.setResult(RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_select_category_two_level);

        leftView = (TextView) findViewById(R.id.tv_headerbar_left);
        leftView.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.tv_headerbar_title);
        rightView = (TextView) findViewById(R.id.tv_haderbar_right2);
        rightView.setVisibility(View.GONE);

        levelTwoList = (ListView) findViewById(R.id.lv_two_level);
        levelTwoList.setOnItemClickListener(levelTwoItemListener);

        levelThreeList = (ExpandableListView) findViewById(R.id.lv_three_level);
        // A null indicator removes the default expand arrow from the group rows.
        levelThreeList.setGroupIndicator(null);
        levelThreeList.setOnGroupClickListener(groupClickListener);
        levelThreeList.setOnChildClickListener(childClickListener);

        // An id of 0 means the extra was missing. No request is made then, so both lists stay
        // empty while the title is still set.
        categoryId = getIntent().getLongExtra("key_category_id", 0);
        if (categoryId != 0) {
            loadCategories(categoryId, 2);
        }
        // Set after the load starts; a missing name extra leaves the title empty.
        titleView.setText(getIntent().getStringExtra("key_category_name"));
    }

    /**
     * Fires an asynchronous post and returns at once. The lists are filled later by
     * CategoryResponseHandler, using the level given here, for example 2 from onCreate.
     */
    public final void loadCategories(long id, int level) {
        GetProductCategoryReq req = new GetProductCategoryReq();
        req.setId(id);
        req.setRange(GetProductCategoryReq.RANGE_STANDARD);
        ApiClient.postJson(SelectCategoryTwoLevelActivity.this, "/mobsiteApp/goods/getProductCategory.do", req,
                new CategoryResponseHandler(SelectCategoryTwoLevelActivity.this, level));
    }

    /**
     * 二级品类的listview点击事件
     */
    AdapterView.OnItemClickListener levelTwoItemListener = new LevelTwoItemClickListener(SelectCategoryTwoLevelActivity.this);

    /**
     * Handles taps on the group rows of the expandable list. Like the other listener fields, it is
     * built when the activity object is constructed, before onCreate binds it to its view.
     */
    ExpandableListView.OnGroupClickListener groupClickListener = new LevelTwoGroupClickListener(SelectCategoryTwoLevelActivity.this);
    /**
     * 三级品类的listview点击事件
     */
    ExpandableListView.OnChildClickListener childClickListener = new LevelTwoChildClickListener(SelectCategoryTwoLevelActivity.this);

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

}
