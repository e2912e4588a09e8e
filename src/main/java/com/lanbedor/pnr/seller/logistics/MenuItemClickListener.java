package com.lanbedor.pnr.seller.logistics;

import android.view.View;
import android.widget.AdapterView;

import com.lanbedor.mobsite.adapter.model.MenuItem;

/**
 * Each menu entry carries its own Runnable, so adding an entry needs no change here. Every adapter
 * item must be a MenuItem.
 */
final class MenuItemClickListener
		implements android.widget.AdapterView.OnItemClickListener
{

	MenuItemClickListener(UserCenterFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		fragment.menuAdapter.getItem(position).action.run();
	}

	final UserCenterFragment fragment;
}
