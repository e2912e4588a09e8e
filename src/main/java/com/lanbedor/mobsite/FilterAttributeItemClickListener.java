/*
 * Handles a tap on an attribute row in FilterGoodsDetailActivity: it marks the row as selected in
 * attributeAdapter, redraws the list and returns the chosen AttributeValue through
 * finishWithResult.
 */
package com.lanbedor.mobsite;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dradelio.mobsite.getway.domain.protocol.AttributeValue;

final class FilterAttributeItemClickListener implements AdapterView.OnItemClickListener {

    final FilterGoodsDetailActivity activity;

    FilterAttributeItemClickListener(FilterGoodsDetailActivity filterGoodsDetailActivity) {
        activity = filterGoodsDetailActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
        TextView textView = (TextView) view.findViewById(R.id.attr_id_tv);
        AttributeValue attributeValue = (AttributeValue) parent.getAdapter().getItem(position);
        // The selected id comes from the row's attr_id_tv text rather than rowId, so that text
        // must be a plain decimal number for Long.parseLong.
        String id = "" + textView.getText();
        activity.attributeAdapter.selectedId = Long.parseLong(id);
        activity.attributeAdapter.notifyDataSetChanged();
        activity.finishWithResult(attributeValue);
    }
}
