/*
 * Records a tap on a category checkbox. The category's focus flag follows the checkbox, and its id
 * is added to one of the owning adapter's checkedIds and focusedIds collections and removed from
 * the other.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;

final class FocusCheckListener
    implements android.view.View.OnClickListener
{

    FocusCheckListener(ProductCategoryAdapter owner, ProductCategory productCategory)
    {
        holder = owner;
        category = productCategory;
    }

    public final void onClick(View view)
    {
        // A CheckBox toggles itself before calling its click listener, so isChecked already gives
        // the new state.
        if(((CheckBox)view).isChecked())
        {
            category.setIsFocus(ProductCategory.FOCUS_YES);
            holder.checkedIds.add(category.getId());
            holder.focusedIds.remove(category.getId());
        } else
        {
            category.setIsFocus(ProductCategory.FOCUS_NO);
            holder.checkedIds.remove(category.getId());
            holder.focusedIds.add(category.getId());
        }
    }

    final ProductCategory category;
    final ProductCategoryAdapter holder;
}
