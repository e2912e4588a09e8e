/*
 * Handles the category request for CategoryActivity. A network failure or an unparsable body puts
 * the activity in its error state, each with its own retry listener. A parsed reply is appended to
 * activity.categories, and the activity then shows either the blank page or the list. Categories
 * passed in the launching intent under "category_list" are matched by equals and marked selected,
 * and then the adapter is refreshed.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.Category;
import com.lanbedor.pnr.seller.beans.CategoryResp;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/** 品名请求数据处理 */
final class CategoryResponseHandler extends ApiResponseHandler {
  /**
   * Fills activity.categories from the server reply, then marks the categories the caller passed
   * in as already selected.
   */
  final CategoryActivity activity;

  CategoryResponseHandler(CategoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onFailure(final int statusCode, Header[] headers, byte[] responseBody,
      Throwable error) {
    super.onFailure(statusCode, headers, responseBody, error);
    activity.setNeterror(new CategoryFailureRetryListener(this));
  }

  @Override
  public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    super.onSuccess(statusCode, headers, responseBody);
    CategoryResp resp = AppUtils.parseJson(CategoryResp.class, responseBody);
    if (resp == null) {
      activity.setNeterror(new CategoryParseRetryListener(this));
      return;
    }
    final List<Category> categorys = resp.getProductCategorys();
    if (categorys != null) {
      // Appends to whatever categories already holds; a null list adds nothing, so the blank page
      // shows only if categories was empty before.
      activity.categories.addAll(categorys);
    }
    if (activity.categories.size() == 0) {
      activity.setBlankData();
    } else {
      CategoryActivity.showList(activity);
    }

    @SuppressWarnings("unchecked")
    ArrayList<Category> preselectdCategories =
        (ArrayList<Category>) activity.getIntent().getSerializableExtra("category_list");
    if (preselectdCategories != null && preselectdCategories.size() > 0) {
      for (Category preselectdCategorie : preselectdCategories) {
        // indexOf matches by Category.equals; a preselected entry with no equal in the loaded list
        // returns -1 and is skipped.
        int position = activity.categories.indexOf(preselectdCategorie);
        if (position != -1) {
          activity.categories.get(position).setSelected(true);
        }
      }
    }
    // The refresh comes after the selection flags are set, so the check marks appear even when
    // showList already ran.
    activity.adapter.notifyDataSetChanged();
  }
}
