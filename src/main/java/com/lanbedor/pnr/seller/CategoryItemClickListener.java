/*
 * Toggles the selected flag of a tapped category in CategoryActivity's list, then tells the
 * adapter to redraw the rows.
 */
package com.lanbedor.pnr.seller;

import android.view.View;
import android.widget.AdapterView;

import com.lanbedor.pnr.seller.beans.Category;

final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final CategoryActivity activity;

    CategoryItemClickListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        Category tappedCategory = (Category) parent.getItemAtPosition(position);
        // The tapped item must be in activity.categories by equals. Otherwise indexOf returns -1
        // and get throws IndexOutOfBoundsException.
        int i = activity.categories.indexOf(tappedCategory);
        Category listedCategory = activity.categories.get(i);
        // The new flag is the opposite of the tapped item's current flag, so tapping twice
        // restores the original state.
        listedCategory.setSelected(!tappedCategory.isSelected());
        activity.adapter.notifyDataSetChanged();
    }
}
