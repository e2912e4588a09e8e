/*
 * Fills the category lists of ChooseProductCategoryActivity from a JSON reply. listType picks the
 * target: 1 replaces firstLevel, refreshes its adapter and then calls onFirstLevelLoaded; 2
 * replaces secondLevel and refreshes its adapter; any other value parses the reply but changes
 * nothing. Each ProductCategory is copied field by field into a new LocalCategory. A failed
 * request, or a body that cannot be decoded as UTF-8, shows the error page with a retry that
 * reloads the first level.
 */
package com.lanbedor.pnr.seller;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;
import com.dradelio.mobsite.getway.domain.protocol.common.GetProductCategoryResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

/** 品名请求数据处理 */
final class ProductCategoryResponseHandler extends AsyncHttpResponseHandler {
  final ChooseProductCategoryActivity activity;
  // 品类列表类型
  final int listType;

  ProductCategoryResponseHandler(ChooseProductCategoryActivity activity, int listType) {
    this.activity = activity;
    this.listType = listType;
  }

  @Override
  public final void onFailure(int statusCode, Header[] headers, byte[] responseBody,
      Throwable error) {
    activity.setNeterror(new ProductCategoryFailureRetryListener(this));
  }

  @Override
  public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    try {
      // Only the UnsupportedEncodingException from this decoding is caught below.
      String responseString = new String(responseBody, "utf-8");
      // Only status 200 is handled; any other success status leaves the lists and the error page
      // unchanged.
      if (statusCode == 200) {
        activity.hideErrorPage();
        GetProductCategoryResp resp =
            JSON.parseObject(responseString, GetProductCategoryResp.class);
        if (listType == 1) {
          // Clearing first means a null or empty category list leaves this level empty, and its
          // adapter then shows nothing.
          activity.firstLevel.clear();
          if (resp.getProductCategorys() != null && resp.getProductCategorys().size() > 0) {
            for (ProductCategory category : resp.getProductCategorys()) {
              ChooseCategoryActivity.LocalCategory localCategory =
                  new ChooseCategoryActivity.LocalCategory();
              localCategory.setHasNext(category.getHasNext());
              localCategory.setName(category.getName());
              localCategory.setId(category.getId());
              localCategory.setLevel(category.getLevel());
              localCategory.setImgUrl(category.getImgUrl());
              localCategory.setPid(category.getPid());
              localCategory.setRelateId(category.getRelateId());
              activity.firstLevel.add(localCategory);
            }
          }
          activity.firstLevelAdapter.notifyDataSetChanged();
          // The first level also gets onFirstLevelLoaded after its adapter update.
          ChooseProductCategoryActivity.onFirstLevelLoaded(activity);
        } else if (listType == 2) {
          // As with the first level, clearing first means an empty reply empties the second level.
          activity.secondLevel.clear();
          if (resp.getProductCategorys() != null && resp.getProductCategorys().size() > 0) {
            for (ProductCategory category : resp.getProductCategorys()) {
              ChooseCategoryActivity.LocalCategory localCategory =
                  new ChooseCategoryActivity.LocalCategory();
              localCategory.setHasNext(category.getHasNext());
              localCategory.setName(category.getName());
              localCategory.setId(category.getId());
              localCategory.setLevel(category.getLevel());
              localCategory.setImgUrl(category.getImgUrl());
              localCategory.setPid(category.getPid());
              localCategory.setRelateId(category.getRelateId());
              activity.secondLevel.add(localCategory);
            }
          }
          activity.secondLevelAdapter.notifyDataSetChanged();
        }
      }
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
      activity.setNeterror(new ProductCategoryEncodingRetryListener(this));
    }
  }
}
