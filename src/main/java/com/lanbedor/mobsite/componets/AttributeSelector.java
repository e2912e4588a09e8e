package com.lanbedor.mobsite.componets;

import android.content.Context;
import android.widget.CheckBox;

import com.lanbedor.mobsite.GoodsDetailActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.domain.AttrItemModel;
import com.lanbedor.mobsite.third.widget.layout.AttrRowLayout;
import com.dradelio.mobsite.getway.domain.protocol.AttributeValue;

import java.util.ArrayList;
import java.util.List;

/**
 * One attribute row of the goods detail panel: a row of checkboxes, one per attribute value, in
 * value order. The checkbox tag is its index; checking one value unchecks the others
 * (SkuCheckListener). Invalid values are disabled.
 */
public final class AttributeSelector {
    final GoodsDetailActivity activity;
    final Context context;
    /** Added by the activity as the first child of the attribute group. */
    public final AttrRowLayout container;
    final List<CheckBox> checkBoxes = new ArrayList<CheckBox>();
    final List<Integer> selectedIndexes = new ArrayList<Integer>();
    final List<AttributeValue> values;
    /** Position of this row in the activity's selected SKU list. */
    final int selectedIndex;
    final boolean selectSingle;
    final boolean editable;
    /** Number of attribute rows of the goods. */
    final int columns;
    int pendingIndex = -1;
    final SkuCheckListener singleChoiceListener;

    public AttributeSelector(GoodsDetailActivity activity, List<AttrItemModel> items, int selectedIndex,
            List<AttributeValue> values, boolean selectSingle, boolean editable, int columns) {
        this.activity = activity;
        this.context = activity;
        this.values = values;
        this.selectedIndex = selectedIndex;
        this.selectSingle = selectSingle;
        this.editable = editable;
        this.columns = columns;
        this.singleChoiceListener = new SkuCheckListener(this);
        container = new AttrRowLayout(activity);
        for (int i = 0; i < items.size(); i++) {
            AttrItemModel item = items.get(i);
            CheckBox checkBox = (CheckBox) android.view.View.inflate(activity, R.layout.item_attr_checkbox, null);
            checkBox.setText(item.getText());
            checkBox.setTag(Integer.valueOf(i));
            checkBox.setEnabled(!item.isInvalid());
            checkBox.setOnCheckedChangeListener(singleChoiceListener);
            checkBoxes.add(checkBox);
            container.addView(checkBox);
        }
    }
}
