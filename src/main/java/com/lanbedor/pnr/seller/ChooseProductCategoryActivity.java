/*
 * Shows product categories in two linked lists: the first level, and the children of one
 * first-level category. onCreate loads the first level under parent id 0. Each response handler is
 * told which level it serves. onFirstLevelLoaded then either loads the children of the first
 * category or clears the second list. Row taps are handled by the two listener fields, not by this
 * class's own onItemClick. returnCategory sends the chosen id and name text back with RESULT_OK.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.pnr.seller.ChooseCategoryActivity.LocalCategory;
import com.lanbedor.pnr.seller.adapter.CategoryAdapter;
import com.lanbedor.pnr.seller.adapter.ChooseCategoryAdapter;
import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;
import com.dradelio.mobsite.getway.domain.protocol.common.GetProductCategoryReq;

import java.util.ArrayList;
import java.util.List;

public class ChooseProductCategoryActivity extends ThrottledActivity implements AdapterView.OnItemClickListener {

    /**
     * Both lists are shared with the adapters built in onCreate, so they are changed in place
     * rather than replaced.
     */
    List<LocalCategory> firstLevel = new ArrayList<LocalCategory>(), secondLevel = new ArrayList<LocalCategory>();
    CategoryAdapter secondLevelAdapter;
    ChooseCategoryAdapter firstLevelAdapter;
    String selectedName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_product_category);
        initHeaderBar(R.layout.activity_choose_product_category);
        ListView firstListView = (ListView)findViewById(R.id.lv_first_level);
        firstListView.setOnItemClickListener(firstLevelListener);
        firstLevelAdapter = new ChooseCategoryAdapter(this, firstLevel, (byte) 0);
        firstListView.setAdapter(firstLevelAdapter);

        ListView secondListView = (ListView)findViewById(R.id.lv_second_level);
        secondListView.setOnItemClickListener(secondLevelListener);
        secondLevelAdapter = new CategoryAdapter(this, secondLevel, (byte) 0);
        secondListView.setAdapter(secondLevelAdapter);
        loadCategories(0L, 1);
    }

    /**
     * Not attached to either list; both lists use the listener fields below. Those fields are set
     * at construction, so they exist before onCreate attaches them.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * 商品分类第一级监听器。
     */
    AdapterView.OnItemClickListener firstLevelListener = new ProductCategoryItemClickListener(this);
    
    /**
     * 商品分类第二级监听器。
     */
    AdapterView.OnItemClickListener secondLevelListener = new ProductCategoryDefaultClickListener(this);

    /**
     * 加载商品分类信息。
     * 
     * @param parentId 上级商品分类ID
     * @param level 分类级别
     */
    final void loadCategories(long parentId, int level) {
        // Only a second-level load clears its list first, which drops the children of the earlier
        // category before new ones arrive. The first level is never cleared here.
        if (level == 2) {
            secondLevel.clear();
        } 
        GetProductCategoryReq req = new GetProductCategoryReq();
        req.setId(parentId);
        req.setRange(GetProductCategoryReq.RANGE_STANDARD);
        ProductCategoryResponseHandler handler = new ProductCategoryResponseHandler(this, level);

        ApiClient.postJson(this, "/mobsiteApp/goods/getProductCategory.do", req, handler);

    }

    /**
     * 返回选中的商品分类并关闭页面。
     */
    static void returnCategory(ChooseProductCategoryActivity activity, ProductCategory category, String nameCount) {
        Intent intent = new Intent();
        intent.putExtra("category_id", category.getId());
        intent.putExtra("category_nameCount", nameCount);
        activity.setResult(RESULT_OK, intent);
        activity.finish();
    }

    /**
     * 一级分类加载完成后，加载第一个分类的下级分类；没有数据时显示网络错误。
     */
    static void onFirstLevelLoaded(ChooseProductCategoryActivity activity) {
        if (activity.firstLevel.size() > 0) {
            // Only the first first-level category is inspected. If the server marks it as having
            // no children, the second list is emptied at once. Otherwise its children are fetched
            // and it is marked as selected in the first-level adapter.
            Integer hasNext = activity.firstLevel.get(0).getHasNext();
            if (ProductCategory.HASNEXT_NO.equals(hasNext)) {
                activity.secondLevel.clear();
                activity.secondLevelAdapter.notifyDataSetChanged();
            } else {
                activity.loadCategories(activity.firstLevel.get(0).getId(), 2);
                activity.firstLevelAdapter.selectedCategoryId = activity.firstLevel.get(0).getId();
            }
        } else {
            // An empty first level is treated as a failed load and shows the network-error view.
            activity.setNeterror(new ProductCategoryRootClickListener(activity));
        }
    }

}
