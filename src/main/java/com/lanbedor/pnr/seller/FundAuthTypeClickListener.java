/*
 * Opens the auth screen that matches the stored user type, PersonalAuthActivity for a person and
 * EnterpriseAuthActivity for a company, then dismisses the dialog. Any other type opens nothing.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.EnterpriseAuthActivity;
import com.lanbedor.mobsite.PersonalAuthActivity;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.beans.GetUserInfoRespBean;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class FundAuthTypeClickListener implements View.OnClickListener {
    final FundIndexActivity activity;
    final ConfirmDialog dialog;

    FundAuthTypeClickListener(FundIndexActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // A stored value that is not a decimal integer makes Integer.valueOf throw
        // NumberFormatException, and the dialog is then not dismissed.
        String type = PrefsUtil.getString("user_type");
        if(Integer.valueOf(type) == GetUserInfoRespBean.USERTYPE_PERSON) {
            activity.startActivity(new Intent(activity, PersonalAuthActivity.class));
        }
        else if(Integer.valueOf(type) == GetUserInfoRespBean.USERTYPE_COMPANY) {
            activity.startActivity(new Intent(activity, EnterpriseAuthActivity.class));
        }

        dialog.dismissDialog();
    }
}
