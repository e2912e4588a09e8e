/*
 * Runs a category picker for FilterGoodsDetailActivity that walks down a BaseTree hierarchy inside
 * the single categoryAdapter. A top-level node (pid 0 with children) swaps the adapter to its
 * children. A node whose hasNext is 1 swaps it to its own children. Any other tap is a final
 * choice that marks the row and returns the node through finishWithResult. At each step down, an
 * entry standing for the parent itself is put at the head of the new list so the whole parent can
 * be chosen.
 */
package com.lanbedor.mobsite;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dradelio.mobsite.getway.domain.base.BaseTree;

import java.util.ArrayList;

final class FilterCategoryItemClickListener implements AdapterView.OnItemClickListener {

    final FilterGoodsDetailActivity activity;

    FilterCategoryItemClickListener(FilterGoodsDetailActivity filterGoodsDetailActivity) {
        activity = filterGoodsDetailActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
        TextView textView = (TextView) view.findViewById(R.id.attr_id_tv);
        BaseTree baseInfo = (BaseTree) parent.getAdapter().getItem(position);
        String id = "" + textView.getText();
        String name = "";
        if (baseInfo.getHasNext() != null && baseInfo.getPid() != null && baseInfo.getPid() == 0 && baseInfo.getTrees() != null) {
            // The node's own trees list is used, not a copy, so the inserted head entry is added
            // to the node's children list as well.
            activity.secondaryCategories = (ArrayList<BaseTree>) baseInfo.getTrees();
            name = baseInfo.getName();
            // The parent entry copies the parent's id and name, takes the parent id as pid and has
            // hasNext 2, so a tap on it fails both tests for going down and reaches the
            // final-choice branch.
            BaseTree all = new BaseTree();
            all.setId(baseInfo.getId());
            all.setName(name);
            all.setPid(baseInfo.getId());
            all.setHasNext(2);
            // An empty child list still gets the parent entry.
            if (activity.secondaryCategories.isEmpty() || activity.secondaryCategories.get(0).getId() != all.getId())
                activity.secondaryCategories.add(0, all);

            activity.categoryAdapter.items = activity.secondaryCategories;
            activity.categoryAdapter.notifyDataSetChanged();
        } else if (baseInfo.getHasNext() != null && baseInfo.getHasNext().intValue() == 1 && baseInfo.getTrees() != null) {
            activity.tertiaryCategories = (ArrayList<BaseTree>) baseInfo.getTrees();
            name = baseInfo.getName();
            BaseTree all = new BaseTree();
            all.setId(baseInfo.getId());
            all.setName(name);
            all.setPid(baseInfo.getId());
            all.setHasNext(2);
            if (activity.tertiaryCategories.get(0).getId() != all.getId())
                activity.tertiaryCategories.add(0, all);

            activity.categoryAdapter.items = activity.tertiaryCategories;
            activity.categoryAdapter.notifyDataSetChanged();
        } else {
            // Only a final choice changes selectedId; going down a level leaves the earlier
            // selection as it was.
            activity.categoryAdapter.selectedId = Long.parseLong(id);
            activity.categoryAdapter.notifyDataSetChanged();
            activity.finishWithResult(baseInfo);
        }
    }
}
