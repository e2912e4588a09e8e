/*
 * Request dispatched by BuyOnOtherListFragment after a reply with categories, carrying that
 * fragment to the receiver.
 */
package com.lanbedor.mobsite.fragments;

import com.lanbedor.mobsite.fragments.callback.Request;

public final class CategoryLoadedCallback implements Request
{
    public CategoryLoadedCallback(BuyOnOtherListFragment fragment)
    {
        this.outer = fragment;
    }
    final BuyOnOtherListFragment outer;
}
