/*
 * Opens SearchActivity when the home screen's disabled search box is tapped, going through
 * HomeFragment.startActivityOnce so the single-launch guard applies.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.SearchActivity;

final class SearchClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    SearchClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.startActivityOnce(new Intent(
                fragment.getActivity(), SearchActivity.class));
    }
}
