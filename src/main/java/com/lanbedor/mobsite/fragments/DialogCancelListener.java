/*
 * Cancel handler for a DeletableListFragment dialog. It calls ApiClient.cancelAllRequests, which
 * takes no argument, so the cancel is not limited to this fragment.
 */
package com.lanbedor.mobsite.fragments;

import android.content.DialogInterface;

import com.lanbedor.mobsite.net.ApiClient;

final class DialogCancelListener implements DialogInterface.OnCancelListener
{
    public final void onCancel(DialogInterface dialog)
    {
      ApiClient.cancelAllRequests();
    }
    final DeletableListFragment outer;

	DialogCancelListener(DeletableListFragment deletableListFragment){
		outer = deletableListFragment;
	}
}
