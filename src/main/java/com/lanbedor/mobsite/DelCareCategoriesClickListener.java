/*
 * Runs when deletion is confirmed: closes the dialog and sends the keys of selectedCategories as
 * one delete request through the activity's requester. With no network it sends nothing and
 * reports -1 to onHttpFinish, but only while the activity is alive.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.net.DelCareCategoryResponseHandler;
import com.lanbedor.mobsite.net.OrderUserRequester;
import com.dradelio.mobsite.getway.domain.protocol.user.DelCareCategoryReq;

import java.util.Arrays;
import java.util.List;

final class DelCareCategoriesClickListener implements View.OnClickListener {
    final CareCategoriesActivity activity;
    final CommonDialog dialog;

    DelCareCategoriesClickListener(CareCategoriesActivity careCategoriesActivity, CommonDialog commonDialog) {
	this.activity = careCategoriesActivity;
	this.dialog = commonDialog;
    }

    public final void onClick(View v) {
	dialog.dismissDialog();
	int i = activity.selectedCategories.size();
	// Sized to the key count so toArray fills this array instead of allocating a new one.
	Long[] carecategoryIds = new Long[i];
	activity.selectedCategories.keySet().toArray(carecategoryIds);
	OrderUserRequester orderUserRequester = activity.requester;
	List<Long> careCategoryIds = Arrays.asList(carecategoryIds);
	if (OrderUserRequester.isNetworkAvailable()) {
	    DelCareCategoryReq delCareCategoryReq = new DelCareCategoryReq();
	    delCareCategoryReq.setCategoryIds(careCategoryIds);
	    ApiClient.postJson(orderUserRequester.activity, "/mobsiteApp/care/delCareCategory.do", delCareCategoryReq, new DelCareCategoryResponseHandler(orderUserRequester));
	} else if (OrderUserRequester.isActivityAlive(orderUserRequester.activity)) {
	    // A request code of -1 with a null result is how the activity learns the call was skipped
	    // for lack of network.
	    orderUserRequester.activity.onHttpFinish(-1, null);
	}
    }
}
