package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.lanbedor.mobsite.CountrySelectionActivity;

/**
 * Back button of the region picker. Calls navigateBack only while the back stack holds at most 2 entries;
 * otherwise the tap does nothing.
 */
final class ParentBackClickListener implements View.OnClickListener
{

	 ParentBackClickListener( CountryParentFragment countryParentFragment )
	{
		parentFragment = countryParentFragment;
	}

	@Override
	public final void onClick( View view )
	{
		int count = ((CountrySelectionActivity)parentFragment.getActivity()).fragmentManager.getBackStackEntryCount();
		if(count <= 2){
			((CountrySelectionActivity)parentFragment.getActivity()).navigateBack();
		}
	}

	CountryParentFragment parentFragment;
}
