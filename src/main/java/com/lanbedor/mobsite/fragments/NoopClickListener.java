/*
 * Click listener whose onClick has an empty body. ShopPageFragment attaches it to its error view.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

final class NoopClickListener implements View.OnClickListener
{

	 NoopClickListener( ShopPageFragment fragment )
	{
		parentFragment = fragment;
	}

	@Override
	public final void onClick( View view )
	{
	}

	 ShopPageFragment parentFragment;
}
