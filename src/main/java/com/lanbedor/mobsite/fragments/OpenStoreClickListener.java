package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.view.View;

import com.lanbedor.pnr.seller.OpenStoreTypeChooserActivity;

/**
 * 开店：跳转到开店类型选择页面
 */
final class OpenStoreClickListener implements View.OnClickListener {
    final MeFragment owner;
    
    OpenStoreClickListener(final MeFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View v) {
        // owner.getActivity() supplies the Context. The chooser is opened with startActivity,
        // without a request code.
        final Intent intent = new Intent().setClass(owner.getActivity(), OpenStoreTypeChooserActivity.class);
        owner.startActivity(intent);
    }
};
