package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.lanbedor.mobsite.CountrySelectionActivity;

/**
 * Left tag. Starts a transaction, passes the activity's overseaFragment to hide and inlandFragment
 * to show, then calls commit. TagRightClickListener swaps the two fragments.
 */
final class TagLeftClickListener implements View.OnClickListener
{

	TagLeftClickListener( CountryParentFragment countryParentFragment )
	{
		parentFragment = countryParentFragment;
	}

	@Override
	public final void onClick( View view )
	{
		CountrySelectionActivity activity = (CountrySelectionActivity)parentFragment.getActivity();
		android.support.v4.app.FragmentTransaction transaction = activity.fragmentManager.beginTransaction();
		transaction.hide(activity.overseaFragment);
		transaction.show(activity.inlandFragment);
		transaction.commit();
	}

	CountryParentFragment parentFragment;
}
