/*
 * Handles the category request for one level, given at construction. It decodes the body as UTF-8
 * JSON into GetProductCategoryResp and updates the activity. Level 2 fills the second-level list,
 * level 3 builds the expandable third-level adapter, and level 4 stores children for one parent
 * and refreshes that adapter. Level 4 depends on an earlier level 3 response, because it uses
 * childrenMap and threeLevelAdapter without creating them. Failures and unknown levels change
 * nothing.
 */
package com.lanbedor.mobsite;

import android.util.SparseArray;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.adapter.CategoryTwoLevelExpandableAdapter;
import com.lanbedor.mobsite.adapter.CategoryTwoLevelAdapter;
import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;
import com.dradelio.mobsite.getway.domain.protocol.common.GetProductCategoryResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

final class CategoryTwoLevelResponseHandler extends AsyncHttpResponseHandler {
    final CategoryTwoLevelActivity activity;
    final int level;

    CategoryTwoLevelResponseHandler(CategoryTwoLevelActivity categoryTwoLevelActivity, int i) {
        this.activity = categoryTwoLevelActivity;
        this.level = i;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            String jsonResponse = new String(responseBody, "utf-8");
            // Only status 200 updates the lists; other success codes are decoded and then left
            // unused.
            if (statusCode == HttpStatus.SC_OK) {
                GetProductCategoryResp productRsp;
                productRsp = JSON.parseObject(jsonResponse, GetProductCategoryResp.class);
                // 二级品名
                if (level == 2) {
                    activity.twoLevelAdapter = new CategoryTwoLevelAdapter(activity, productRsp.getProductCategorys());
                    activity.twoLevelListView.setAdapter(activity.twoLevelAdapter);

                    // With autoLoadFirst set, the first second-level category's children are
                    // requested at once as level 3, when the list is not empty.
                    if (activity.autoLoadFirst && !productRsp.getProductCategorys().isEmpty()) {
                        activity.loadCategories(productRsp.getProductCategorys().get(0).getId(), 3);
                    }
                }
                // 三级品名
                else if (level == 3) {
                    // The map is created only once and then reused by later level 3 responses, so
                    // children loaded earlier stay cached.
                    if (activity.childrenMap == null) {
                        activity.childrenMap = new SparseArray<List<ProductCategory>>();
                    }
                    activity.threeLevelAdapter = new CategoryTwoLevelExpandableAdapter(activity, productRsp.getProductCategorys(),
                            activity.childrenMap);
                    activity.threeLevelListView.setAdapter(activity.threeLevelAdapter);
                } else if (level == 4) {
                    // Keyed by the activity's currentParentId when this response arrives, and a
                    // repeated parent replaces its earlier children.
                    activity.childrenMap.put(activity.currentParentId, productRsp.getProductCategorys());
                    activity.threeLevelAdapter.childrenMap = activity.childrenMap;
                    activity.threeLevelAdapter.notifyDataSetChanged();

                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
