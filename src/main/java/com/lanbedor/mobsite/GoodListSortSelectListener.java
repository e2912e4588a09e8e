package com.lanbedor.mobsite;

import com.lanbedor.mobsite.componets.SortSelectListener;

final class GoodListSortSelectListener implements SortSelectListener {
    final GoodListActivity activity;

    GoodListSortSelectListener(GoodListActivity goodListActivity) {
        activity = goodListActivity;
    }

    @Override
    public final void onSortSelected(int index, String name) {
        // index is stored as priceSortType and mapped to a field and direction. For example, 2 gives
        // price with sortType 1 and 3 gives price with sortType 0.
        activity.priceSortType = index;
        activity.priceSortButton.setText(name);
        switch(index) {
            case 0:
                activity.sortField = "default";
                activity.sortType = 0;
                break;

            case 1:
                activity.sortField = "onsaleTime";
                activity.sortType = 1;
                break;

            case 2:
                activity.sortField = "price";
                activity.sortType = 1;
                break;

            case 3:
                activity.sortField = "price";
                activity.sortType = 0;
                break;

            case 4:
                activity.sortField = "salesNum";
                activity.sortType = 1;
                break;

            case 5:
                activity.sortField = "salesNum";
                activity.sortType = 0;
                break;
        }
        // An index outside 0..5 keeps the previous field and type but still reloads.
        activity.loadProducts(activity.buildSearchRequest());
    }
}
