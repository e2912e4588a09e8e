/*
 * Turns row actions from the contact list into work on its ContactPersonListFragment. An "edit" id
 * passes the position and its person to the hosting FreightOrderAddressActivity, a "delete" id
 * asks for confirmation first, and any other id does nothing.
 */
package com.lanbedor.mobsite.fragments;

import com.lanbedor.mobsite.FreightOrderAddressActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.ContactActionListener;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class AddressActionListener implements ContactActionListener {
	final ContactPersonListFragment fragment;

	AddressActionListener(ContactPersonListFragment contactPersonListFragment) {
		this.fragment = contactPersonListFragment;
	}

	@Override
	public final void onContactAction(String id,int position) {
		// Nothing happens once the fragment has no activity, because both branches need it.
		if (fragment.getActivity() != null) {
			if ("edit".equals(id)) {
				((FreightOrderAddressActivity) fragment.getActivity())
						.editContact(position,fragment.persons.get(position));

			} else if ("delete".equals(id)) {
				// An out-of-range position opens no dialog; the confirm listener later reads
				// persons at this same position.
				if(fragment.persons!=null && fragment.persons.size()>position && position>=0){
					final ConfirmDialog dialog = new ConfirmDialog(
							fragment.getActivity());
					dialog.setMessage("是否要删除该收货人?");
					dialog.setLeftText(fragment.getString(R.string.button_ok));
					dialog.setRightText(fragment.getString(R.string.seller_cancel));
					dialog.setCancelable(true);
					dialog.displayDialog();
					dialog.getLeftButton().setOnClickListener(
							new DeleteConfirmClickListener(fragment, dialog, position));
					dialog.getRightButton().setOnClickListener(
							new DeleteCancelClickListener(fragment, dialog));
				}
			}
		}
	}
}
