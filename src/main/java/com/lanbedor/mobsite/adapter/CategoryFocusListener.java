/*
 * Keeps a category checkbox in step with the filter adapter's two id sets. Checking marks the
 * category focused, adds its id to selectedIds and drops it from focusedIds; unchecking does the
 * reverse.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;

final class CategoryFocusListener implements View.OnClickListener {
    final CategoryExpandableAdapter filter;
    final ProductCategory category;

    CategoryFocusListener(CategoryExpandableAdapter filter, ProductCategory category){
        this.filter = filter;
        this.category = category;
    }

    @Override
    public final void onClick(View v){
        // The cast assumes the listener is attached only to a CheckBox.
        CheckBox checkBox = (CheckBox)v;
        if(checkBox.isChecked()){
            category.setIsFocus(ProductCategory.FOCUS_YES);
            filter.selectedIds.add(category.getId());
            filter.focusedIds.remove(category.getId());
        }else{
            category.setIsFocus(ProductCategory.FOCUS_NO);
            filter.selectedIds.remove(category.getId());
            filter.focusedIds.add(category.getId());
        }
    }
}
