package com.lanbedor.pnr.seller;

import android.view.View;
import android.widget.AdapterView;

import com.lanbedor.pnr.seller.beans.Category;

/**
 * Toggles the selection of the tapped category.
 */
final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final CategoryActivity activity;

    CategoryItemClickListener(CategoryActivity paramCategoryActivity) {
        this.activity = paramCategoryActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView,
            int paramInt, long paramLong) {
        Category localCategory1 = (Category) paramAdapterView.getItemAtPosition(paramInt);
        // Looks up the same category in the activity's list so the list entry is the one changed.
        int i = activity.categories.indexOf(localCategory1);
        Category localCategory2 = (Category) activity.categories.get(i);
        // The new state is the opposite of the tapped item's current state.
        localCategory2.setSelected(!localCategory1.isSelected());
        // Redraws the list so the change in selection shows.
        activity.adapter.notifyDataSetChanged();
    }
}
