/*
 * Keeps a category's focus flag and the owning adapter's two id sets in step with a checkbox. A
 * checked box marks the category focused, adds its id to selectedIds and removes it from
 * focusedIds. An unchecked box reverses all three.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;

final class ProductCategoryCheckListener implements View.OnClickListener {

    final ProductCategory category;


    final CategoryExpandableAdapter owner;

    ProductCategoryCheckListener(CategoryExpandableAdapter owner, ProductCategory category) {
        this.category = category;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view must be a CheckBox. A CheckBox toggles before it calls its click
        // listener, so isChecked already gives the new state.
        CheckBox checkBox = (CheckBox) v;
        if (checkBox.isChecked()) {
            category.setIsFocus(ProductCategory.FOCUS_YES);
            // One id moves between the two sets in opposite directions. Checking category 7 adds 7
            // to selectedIds and removes it from focusedIds, and unchecking moves it back.
            owner.selectedIds.add(category.getId());
            owner.focusedIds.remove(category.getId());
        } else {
            category.setIsFocus(ProductCategory.FOCUS_NO);
            owner.selectedIds.remove(category.getId());
            owner.focusedIds.add(category.getId());
        }
    }
}
