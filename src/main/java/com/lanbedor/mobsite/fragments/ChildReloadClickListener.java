/*
 * Retry handler for a CountryChildFragment: it removes the fragment's no-network view, then
 * requests the regions again for the fragment's stored cityId.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

final class ChildReloadClickListener implements View.OnClickListener
{

	 ChildReloadClickListener( CountryChildFragment countryChildFragment )
	{
		fragment = countryChildFragment;
	}

	@Override
	public final void onClick( View view )
	{
		fragment.removeNoNetworkView();
		fragment.loadCountries(fragment.cityId);
	}

	CountryChildFragment fragment;
}
