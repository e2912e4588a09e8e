package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.lanbedor.mobsite.fragments.callback.DefaultNavigation;

/**
 * Empty-state button for the goods list. It dispatches a default navigation and then finishes getActivity().
 */
final class EmptyViewLoginClickListener implements android.view.View.OnClickListener {

	final FavoriteGoodsFragment fragment;
	
	EmptyViewLoginClickListener(FavoriteGoodsFragment f) {
		fragment = f;
	}

	@Override
	public final void onClick(View v) {
		// The action is dispatched before finish() is called.
		fragment.dispatchAction(new DefaultNavigation(fragment.getActivity()));
		fragment.getActivity().finish();
	}
}
