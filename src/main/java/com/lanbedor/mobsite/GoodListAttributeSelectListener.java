/*
 * Applies an attribute chosen in GoodListActivity's filter and reloads the products. With a real
 * marketId (neither null nor "-1"), type picks the field: "1" or "3" sets place, "2" or "4" sets
 * location, and any other type sets nothing. Without a market, currentIndex picks it: tab 0 opens
 * the place drop-down and returns without reloading, tab 2 sets curCity, and tabs 1 and 3 set
 * location.
 */
package com.lanbedor.mobsite;

import com.dradelio.mobsite.getway.domain.protocol.AttributeValue;
import com.lanbedor.mobsite.componets.OnAttributeSelectedListener;

final class GoodListAttributeSelectListener implements OnAttributeSelectedListener {

    final GoodListActivity activity;

    GoodListAttributeSelectListener(GoodListActivity goodListActivity) {
        activity = goodListActivity;
    }

    @Override
    public final void onAttributeSelected(AttributeValue attributeValue) {
        if (activity.marketId != null && !"-1".equals(activity.marketId)) {
            if (activity.type != null) {
                if ("1".equals(activity.type) || "3".equals(activity.type)) {
                    GoodListActivity.applyAttributeSelection(activity, attributeValue, "place");
                } else if ("2".equals(activity.type) || "4".equals(activity.type)) {
                    GoodListActivity.applyAttributeSelection(activity, attributeValue, "location");
                }
            }
        } else if (activity.currentIndex == 0) {
            activity.showPlaceDropDown();
            return;
        } else if (activity.currentIndex == 2) {
            GoodListActivity.applyAttributeSelection(activity, attributeValue, "curCity");
        } else if (activity.currentIndex == 1 || activity.currentIndex == 3) {
            GoodListActivity.applyAttributeSelection(activity, attributeValue, "location");
        }
        // Every path except tab 0 without a market reaches this reload, even when no field was
        // set.
        activity.loadProducts(activity.buildSearchRequest());
    }
}
