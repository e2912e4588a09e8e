/*
 * Handles a product-category response for SelectCategoryTwoLevelActivity, and the level given at
 * construction decides where the list goes. Level 2 fills the second-level list and, when
 * autoExpand is set, requests level 3 for the first category. Level 3 fills the expandable list.
 * Level 4 adds one group's children to the map that the expandable adapter shares. Only a status
 * of 200 is parsed, and onFailure does nothing.
 */
package com.lanbedor.mobsite;

import android.util.SparseArray;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;
import com.dradelio.mobsite.getway.domain.protocol.common.GetProductCategoryResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.Header;

import com.lanbedor.mobsite.adapter.SelectCategoryExpandableAdapter;
import com.lanbedor.mobsite.adapter.SelectCategoryTwoLevelAdapter;

final class CategoryResponseHandler extends AsyncHttpResponseHandler {
    final SelectCategoryTwoLevelActivity activity;
    final int level;
    
    CategoryResponseHandler(SelectCategoryTwoLevelActivity selectCategoryTwoLevelActivity, int level) {
        this.activity = selectCategoryTwoLevelActivity;
        this.level = level;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] body) {
        String content;
        try {
            content = new String(body, "utf-8");

            if (statusCode == 200) {
                GetProductCategoryResp resp = JSON.parseObject(content, GetProductCategoryResp.class);
                if (level == 2) {
                    activity.levelTwoAdapter = new SelectCategoryTwoLevelAdapter(activity, resp.getProductCategorys());
                    activity.levelTwoList.setAdapter(activity.levelTwoAdapter);
                    // The emptiness check keeps get(0) from throwing when the server returns no
                    // categories.
                    if (activity.autoExpand && !resp.getProductCategorys().isEmpty()) {
                        activity.loadCategories(resp.getProductCategorys().get(0).getId(), 3);
                    }
                } else if (level == 3) {
                    // The sparse array is created once and handed to the expandable adapter, so
                    // level-4 results put into it later show up in that adapter.
                    if (activity.childCategories == null) {
                        activity.childCategories = new SparseArray<List<ProductCategory>>();
                    }
                    activity.levelThreeAdapter = new SelectCategoryExpandableAdapter(activity, resp.getProductCategorys(), activity.childCategories);
                    activity.levelThreeList.setAdapter(activity.levelThreeAdapter);
                } else if (level == 4) {
                    // Children are keyed by the activity's levelCount as it stands when the
                    // response arrives; notifyDataSetChanged then redraws the expandable list with
                    // them.
                    activity.childCategories.put(activity.levelCount, resp.getProductCategorys());
                    activity.levelThreeAdapter.childrenMap = activity.childCategories;
                    activity.levelThreeAdapter.notifyDataSetChanged();
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
