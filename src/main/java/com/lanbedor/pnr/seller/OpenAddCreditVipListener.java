/*
 * Click handler on the credit settings screen that opens the screen for adding a credit VIP,
 * starting it plainly without waiting for a result.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.view.View;

final class OpenAddCreditVipListener implements View.OnClickListener {
    final CreditSettingActivity activity;
    OpenAddCreditVipListener(CreditSettingActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, AddCreditVipActivity.class);
        activity.startActivity(intent);
    }
}
