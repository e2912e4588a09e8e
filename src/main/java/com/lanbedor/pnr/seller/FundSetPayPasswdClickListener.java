/*
 * Sends the user from a ConfirmDialog to SetPayPasswdActivity. The "ek_jw" extra names the screen
 * the flow was heading to: CashOutIndexActivity for type 3 and ChargeActivity for type 2. Other
 * types get no extra.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class FundSetPayPasswdClickListener implements View.OnClickListener {
    final FundIndexActivity activity;
    final int type;
    final ConfirmDialog dialog;

    FundSetPayPasswdClickListener(FundIndexActivity activity, int type, ConfirmDialog dialog) {
        this.activity = activity;
        this.type = type;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        Intent intentSetPayPwd = new Intent(this.activity, SetPayPasswdActivity.class);
        if(this.type == 3) {
            intentSetPayPwd.putExtra("ek_jw", "CashOutIndexActivity");
        }
        else if(this.type == 2) {
            intentSetPayPwd.putExtra("ek_jw", "ChargeActivity");
        }

        activity.startActivity(intentSetPayPwd);
        // Called right after startActivity so the slide-up animation applies to that transition.
        this.activity.overridePendingTransition(R.anim.seller_slideup_in, R.anim.seller_slidehold);
        dialog.dismissDialog();
    }
}
