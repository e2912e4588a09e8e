/*
 * Backs a two-level expandable list of product categories. Groups come from a list, and each
 * group's children come from a SparseArray keyed by group position. Both row kinds show the
 * category name and a checkbox that is hidden when the category has further levels. The box is
 * ticked when the category is marked FOCUS_YES or its id is in selectedIds. Group rows also show
 * an up or down arrow for expandable categories. Checkbox clicks go to
 * ProductCategoryCheckListener for child rows and to CategoryFocusListener for group rows. Row
 * views are inflated once and reused through holders kept in their tags.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;

import java.util.List;
import java.util.Set;

public final class CategoryExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * 分组的分类集合
     */
    public List<ProductCategory> groups;
    /**
     * 按分组位置存放的子分类集合
     */
    public SparseArray<List<ProductCategory>> childrenByGroup;

    /**
     * 选中的分类
     */
    Set<Long> selectedIds;

    Set<Long> focusedIds;

    public CategoryExpandableAdapter(final Context context,
            final List<ProductCategory> groups,
            final SparseArray<List<ProductCategory>> childrenByGroup, final Set<Long> selectedIds,
            final Set<Long> focusedIds) {
        this.context = context;
        this.groups = groups;
        this.childrenByGroup = childrenByGroup;
        this.selectedIds = selectedIds;
        this.focusedIds = focusedIds;
    }

    @Override
    public Object getChild(final int groupPosition, final int childPosition) {
        // Unlike getChildrenCount, this does not guard a missing entry, so it may only be called
        // for groups whose children are present.
        return childrenByGroup.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(final int groupPosition, final int childPosition) {
        // Child ids are positions within a group and repeat across groups, in line with
        // hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
            final boolean isLastChild, View convertView, final ViewGroup parent) {
        TextCheckHolder holder = null;

        if (convertView == null) {
            holder = new TextCheckHolder();
            convertView =
                    LayoutInflater.from(context).inflate(
                            R.layout.add_category_four_level_list_item, null);
            holder.text = (TextView) convertView.findViewById(R.id.tv_category_name);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.check_flag);

            convertView.setTag(holder);
        } else {
            holder = (TextCheckHolder) convertView.getTag();
        }

        final ProductCategory category = (ProductCategory) getChild(groupPosition, childPosition);

        holder.text.setText(category.getName());
        // Categories with deeper levels are not ticked directly, so only leaf children show a
        // checkbox.
        if (ProductCategory.HASNEXT_YES.equals(category.getHasNext())) {
            holder.checkBox.setVisibility(View.GONE);
        } else {
            holder.checkBox.setVisibility(View.VISIBLE);
        }

        // Checked state is set on every bind because a recycled row would otherwise keep the
        // previous category's tick.
        if (ProductCategory.FOCUS_YES.equals(category.getIsFocus())
                || selectedIds.contains(category.getId())) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        // A fresh listener is attached on each bind so a reused checkbox acts on the category now
        // shown, not the one it showed before.
        holder.checkBox.setOnClickListener(new ProductCategoryCheckListener(this, category));

        return convertView;
    }

    @Override
    public int getChildrenCount(final int groupPosition) {
        // A group with no entry in childrenByGroup, for example one not yet loaded, reports 0
        // children.
        return childrenByGroup.get(groupPosition) != null ? childrenByGroup.get(groupPosition)
                .size() : 0;
    }

    @Override
    public Object getGroup(final int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(final int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded,
            final View convertView, final ViewGroup parent) {
        CheckablePlaceViewHolder holder = null;
        // convertView is final here, so the view to fill or inflate is kept in a separate
        // variable.
        View view = convertView;
        if (view == null) {
            holder = new CheckablePlaceViewHolder();
            view =
                    LayoutInflater.from(context).inflate(
                            R.layout.add_category_three_level_list_item, null);
            holder.nameView = (TextView) view.findViewById(R.id.tv_category_name);
            holder.arrowView = (ImageView) view.findViewById(R.id.iv_arrow);
            holder.checkBox = (CheckBox) view.findViewById(R.id.check_flag);

            view.setTag(holder);
        } else {
            holder = (CheckablePlaceViewHolder) view.getTag();
        }

        final ProductCategory category = groups.get(groupPosition);
        holder.nameView.setText(category.getName());
        // An expandable category shows the arrow instead of the checkbox, and the arrow points up
        // while the group is expanded. A leaf category shows the checkbox and hides the arrow.
        if (ProductCategory.HASNEXT_YES.equals(category.getHasNext())) {

            holder.arrowView.setVisibility(View.VISIBLE);
            holder.checkBox.setVisibility(View.GONE);

            if (isExpanded) {
                holder.arrowView.setImageResource(R.drawable.arrow_up_3x);
            } else {
                holder.arrowView.setImageResource(R.drawable.arrow_down_3x);
            }
        } else {
            holder.arrowView.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.VISIBLE);
        }

        if (ProductCategory.FOCUS_YES.equals(category.getIsFocus())
                || selectedIds.contains(category.getId())) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        // Group checkboxes get a CategoryFocusListener, while child rows use
        // ProductCategoryCheckListener.
        holder.checkBox.setOnClickListener(new CategoryFocusListener(this, category));

        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(final int groupPosition, final int childPosition) {
        // Every child can be selected, so child taps reach the list's OnChildClickListener.
        return true;
    }
}
