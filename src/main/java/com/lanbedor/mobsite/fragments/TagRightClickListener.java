package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.lanbedor.mobsite.CountrySelectionActivity;

/**
 * Right tag, the mirror of TagLeftClickListener: inlandFragment goes to hide and overseaFragment
 * to show.
 */
final class TagRightClickListener implements View.OnClickListener
{

	 TagRightClickListener( CountryParentFragment countryParentFragment )
	{
		parentFragment = countryParentFragment;
	}

	@Override
	public final void onClick( View view )
	{
		int count = ((CountrySelectionActivity)parentFragment.getActivity()).fragmentManager.getBackStackEntryCount();
		// Acts only while fragmentManager.getBackStackEntryCount() returns 2 or less; above that the
		// tap is ignored.
		if(count <= 2){
			CountrySelectionActivity activity = (CountrySelectionActivity)parentFragment.getActivity();
			android.support.v4.app.FragmentTransaction transaction = activity.fragmentManager.beginTransaction();
			transaction.hide(activity.inlandFragment);
			transaction.show(activity.overseaFragment);
			transaction.commit();
		}
	}

	CountryParentFragment parentFragment;
}
