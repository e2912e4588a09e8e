/*
 * Right-button handler for the AUTHSTATE_AUTHFAIL dialog. It reads the stored user type, opens the
 * personal or enterprise verification screen that matches it, and then dismisses the owner's
 * dialog.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.EnterpriseAuthActivity;
import com.lanbedor.mobsite.PersonalAuthActivity;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.beans.GetUserInfoRespBean;

final class AuthFailStartListener implements View.OnClickListener {
    final SellerInfoFragment owner;

    AuthFailStartListener(SellerInfoFragment fragment) {
        owner = fragment;
    }
    
    public final void onClick(View view) {
        String userType = PrefsUtil.getString("user_type");
        // user_type must hold a decimal integer, or Integer.valueOf throws; a value that matches
        // neither constant opens nothing, but the dialog is still dismissed.
        if(Integer.valueOf(userType).equals(GetUserInfoRespBean.USERTYPE_PERSON)){
        	owner.startActivity(new Intent(owner.activity, PersonalAuthActivity.class));
        } else if(Integer.valueOf(userType).equals(GetUserInfoRespBean.USERTYPE_COMPANY)){
        	owner.startActivity(new Intent(owner.activity, EnterpriseAuthActivity.class));
        }
        owner.dialog.dismissDialog();
    }
}
