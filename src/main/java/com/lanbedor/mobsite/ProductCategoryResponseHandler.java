/*
 * Receives one level of category data from the server and pushes it into the category-picking
 * activity. Level 2 fills the left list and, when auto-expand is on, requests level 3 for the
 * first entry. Level 3 fills the expandable list's groups, and level 4 stores children under the
 * group key held in the activity's currentLevel. Each adapter is created on its first response and
 * later reused by swapping in the new data and notifying it. A level-4 response relies on an
 * earlier level-3 response, because it writes into the child map and adapter that level 3 creates.
 */
package com.lanbedor.mobsite;

import android.util.SparseArray;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.adapter.CategoryExpandableAdapter;
import com.lanbedor.mobsite.adapter.ProductCategoryAdapter;
import com.lanbedor.pnr.seller.util.NetworkUtil;
import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;
import com.dradelio.mobsite.getway.domain.protocol.common.GetProductCategoryResp;
import com.lanbedor.mobsite.util.AppUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

final class ProductCategoryResponseHandler extends AsyncHttpResponseHandler {
    final AddCategoryTwoLevelActivity activity;
    /**
     * Category level this request was made for: 2, 3 or 4; a response for any other value is
     * parsed and then ignored.
     */
    final int level;

    ProductCategoryResponseHandler(AddCategoryTwoLevelActivity activity, int level) {
        this.activity = activity;
        this.level = level;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Evaluated as (status 0 and no headers) or no connectivity; either case shows the
        // no-network toast, and any other failure shows the status code.
        if ((statusCode == 0) && (headers == null) || !NetworkUtil.isConnected(activity)) {
            AppUtils.showLongToast("无网络，请检查您的本地网络");
        } else {
            AppUtils.showLongToast("添加关注品类失败，statusCode:" + statusCode);
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            // The body is decoded as UTF-8, and only status 200 is parsed; other statuses do
            // nothing.
            String data = new String(responseBody, "utf-8");
            if (statusCode == 200) {
                GetProductCategoryResp getProductCategoryResp = JSON.parseObject(data, GetProductCategoryResp.class);

                if (level == 2) {// 二级
                    if (activity.twoLevelAdapter == null) {
                        activity.twoLevelAdapter = new ProductCategoryAdapter(
                                activity, getProductCategoryResp.getProductCategorys(),
                                activity.selectedLevelTwoIds, activity.selectedLevelThreeIds);
                        activity.twoLevelList.setAdapter(activity.twoLevelAdapter);
                    } else {
                        activity.twoLevelAdapter.categories = getProductCategoryResp.getProductCategorys();
                        activity.twoLevelAdapter.notifyDataSetChanged();
                    }
                    // The first category becomes the default to expand; an empty list yields null,
                    // so no level-3 load starts.
                    ProductCategory defSelect = getProductCategoryResp.getProductCategorys().isEmpty()
                            ? null : getProductCategoryResp.getProductCategorys().get(0);
                    if (activity.autoExpand && defSelect != null) {// 默认展开第一项
                        // 加载三级
                        activity.loadCategories(defSelect.getId(), 3);
                    }
                } else if (level == 3) {// 三级
                    // The child map is created once and handed to the three-level adapter, so
                    // later level-4 puts land in the same map.
                    if (activity.childCategories == null) {
                        activity.childCategories = new SparseArray<>();
                    }
                    if (activity.threeLevelAdapter == null) {
                        activity.threeLevelAdapter = new CategoryExpandableAdapter(
                                activity,
                                getProductCategoryResp.getProductCategorys(),
                                activity.childCategories,
                                activity.selectedLevelTwoIds,
                                activity.selectedLevelThreeIds);
                        activity.threeLevelList.setAdapter(activity.threeLevelAdapter);
                    } else {
                        activity.threeLevelAdapter.groups = getProductCategoryResp.getProductCategorys();
                        activity.threeLevelAdapter.notifyDataSetChanged();
                    }
                } else if (level == 4) {// 四级
                    // Children are filed under activity.currentLevel, so that field decides which
                    // group they appear under.
                    activity.childCategories.put(activity.currentLevel, getProductCategoryResp.getProductCategorys());
                    activity.threeLevelAdapter.childrenByGroup = activity.childCategories;
                    activity.threeLevelAdapter.notifyDataSetChanged();
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
