/*
 * OK button handler for the delete confirmation: it closes the dialog and sends a delete request
 * for the contact at the stored position, leaving the list update to DeleteContactResponseHandler.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.ContactPerson;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.request.DeleteContactPersonReq;

final class DeleteConfirmClickListener implements View.OnClickListener {
	final ContactPersonListFragment fragment;
	final ConfirmDialog dialog;
	final int position;

	DeleteConfirmClickListener(ContactPersonListFragment fragment,
			ConfirmDialog dialog, int position) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismissDialog();
		if (fragment.getActivity() != null) {
			fragment.showLoadingDialog();
			// The person object, not the index, goes to the reply handler, which removes it by
			// object match, so list changes before the reply do not shift the removal.
			ContactPerson person = fragment.persons.get(position);
			DeleteContactPersonReq requestVo=new DeleteContactPersonReq();
			requestVo.setId(person.getId());
			ApiClient.postJson(fragment.getActivity(),"/mobsiteApp/buyer/logistics/deleteContactPerson.do", requestVo, new DeleteContactResponseHandler(fragment, person));
		}
	}
}
