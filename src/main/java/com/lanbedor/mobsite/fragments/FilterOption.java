/*
 * Pairs a filter's type key and owning FilterCategoryFragment with a mutable checked flag.
 * FilterCategoryFragment creates these options in setFilters or toggleFilter and flips checked in
 * place.
 */
package com.lanbedor.mobsite.fragments;

import com.lanbedor.mobsite.fragments.callback.Request;

/**
* Checked state of one filter label.
*/
public final class FilterOption implements Request {

    final FilterCategoryFragment owner;

    public boolean checked;

    private String type;

    public FilterOption(FilterCategoryFragment owner, String type, boolean checked) {
        this.owner = owner;
        this.type = type;
        this.checked = checked;
    }

}
