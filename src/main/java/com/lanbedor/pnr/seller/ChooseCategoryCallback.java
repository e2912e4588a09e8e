/*
 * Receives category events for ChooseCategoryActivity. In multi-select mode a picked category
 * toggles in selectedCategories, except that a locked one cannot be removed. In single mode the
 * category id and nameCount go back as the OK result and the activity closes. When the list loads,
 * it is copied into categoryList, selectedIndex is resolved from categoryId, and the header title
 * and arrow are set.
 */
package com.lanbedor.pnr.seller;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.logistics.CategorySelectListener;

import java.util.ArrayList;
import java.util.List;

final class ChooseCategoryCallback implements CategorySelectListener {
  final ChooseCategoryActivity activity;

  ChooseCategoryCallback(ChooseCategoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCategorySelected(ChooseCategoryActivity.LocalCategory category,
      String nameCount) {
    if (activity.multiSelect) {
      // contains and remove rely on LocalCategory.equals; an unlocked category already present is
      // removed, and a locked one stays selected.
      if (activity.selectedCategories.contains(category)) {
        if (!category.locked) {
          activity.selectedCategories.remove(category);
        }
      } else {
        activity.selectedCategories.add(category);
      }
    } else {
      Intent intent = new Intent();
      intent.putExtra("category_id", category.getId());
      intent.putExtra("category_nameCount", nameCount);
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
    }
  }

  @Override
  public final void onCategoriesLoaded(List<ChooseCategoryActivity.LocalCategory> categories) {
    if (activity.categoryList == null) {
      activity.categoryList = new ArrayList<ChooseCategoryActivity.LocalCategory>();
    }
    // Clearing first makes a reload replace the list instead of appending to it.
    activity.categoryList.clear();
    activity.categoryList.addAll(categories);
    // A non-empty categoryId must be a numeric string here, or Long.parseLong throws.
    if (!TextUtils.isEmpty(activity.categoryId)) {
      activity.selectedIndex = activity.indexOfCategory(Long.parseLong(activity.categoryId));
    }
    // For a list that isDefaultList accepts, categoryId is forced to "-8", and both selectedIndex
    // and the title follow that id, overriding any earlier choice.
    if (ChooseCategoryActivity.isDefaultList(categories)) {
      activity.categoryId = "-8";
      activity.selectedIndex = activity.indexOfCategory(Long.parseLong(activity.categoryId));
      activity.headerBar.setTitle(activity.nameOfCategory(Long.parseLong(activity.categoryId)));
    } else if (!TextUtils.isEmpty(activity.categoryId)) {
      activity.headerBar.setTitle(activity.nameOfCategory(Long.parseLong(activity.categoryId)));
    } else {
      // 如果未选择过任何品类，选中第一个品类
      activity.headerBar.setTitle(categories.get(0).getName());
    }
    activity.headerBar.setCenterTextDrawable(R.drawable.title_arrow_down);
  }
}
