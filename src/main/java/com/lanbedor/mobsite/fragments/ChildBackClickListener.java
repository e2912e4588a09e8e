package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.lanbedor.mobsite.CountrySelectionActivity;

/**
 * Back button. Delegates to the host's navigateBack, so the host must be a CountrySelectionActivity.
 */
final class ChildBackClickListener implements View.OnClickListener
{

	 ChildBackClickListener( CountryChildFragment countryChildFragment )
	{
		fragment = countryChildFragment;
	}

	@Override
	public final void onClick( View view )
	{
		((CountrySelectionActivity)fragment.getActivity()).navigateBack();
	}

	CountryChildFragment fragment;
}
