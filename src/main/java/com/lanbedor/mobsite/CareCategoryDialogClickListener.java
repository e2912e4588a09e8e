/*
 * Click listener that only dismisses the CommonDialog it was given; it keeps a reference to the
 * care categories activity but does not call into it.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

final class CareCategoryDialogClickListener implements View.OnClickListener {
    final CareCategoriesActivity activity;
    final CommonDialog dialog;

    CareCategoryDialogClickListener(CareCategoriesActivity careCategoriesActivity, CommonDialog commonDialog) {
	this.activity = careCategoriesActivity;
	this.dialog = commonDialog;
    }

    public final void onClick(View v) {
	dialog.dismissDialog();
    }
}
