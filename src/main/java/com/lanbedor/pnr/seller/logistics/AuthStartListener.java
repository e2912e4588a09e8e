/*
 * Right-button handler for the AUTHSTATE_UNAUTH dialog. It reads the stored user type, starts the
 * personal or enterprise verification activity that matches it, and then dismisses the owner's
 * dialog.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.EnterpriseAuthActivity;
import com.lanbedor.mobsite.PersonalAuthActivity;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.beans.GetUserInfoRespBean;

final class AuthStartListener implements View.OnClickListener {
    final SellerInfoFragment owner;

    AuthStartListener(SellerInfoFragment fragment) {
        owner = fragment;
    }
    
    public final void onClick(View view) {
        String userType = PrefsUtil.getString("user_type");
        // The stored user_type must parse as an integer, or Integer.valueOf throws; any other
        // number starts no activity but still dismisses the dialog.
        if(Integer.valueOf(userType).equals(GetUserInfoRespBean.USERTYPE_PERSON)){
        	owner.startActivity(new Intent(owner.activity, PersonalAuthActivity.class));
        } else if(Integer.valueOf(userType).equals(GetUserInfoRespBean.USERTYPE_COMPANY)){
        	owner.startActivity(new Intent(owner.activity, EnterpriseAuthActivity.class));
        }
        owner.dialog.dismissDialog();
    }
}
