/*
 * Click handler shared by the rows of BaseListActivity's itemContainer; it finds the clicked
 * view's child index and reports it through onChildClicked.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class ChildIndexClickListener implements View.OnClickListener {
	final BaseListActivity owner;
	
	ChildIndexClickListener (BaseListActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		for (int i = 0; i < owner.itemContainer.getChildCount(); i++) {
			// If the view is not among the children, nothing is reported.
			if (v.equals(owner.itemContainer.getChildAt(i))) {
				owner.onChildClicked(i);
				break;
			}
		}
	}
}
