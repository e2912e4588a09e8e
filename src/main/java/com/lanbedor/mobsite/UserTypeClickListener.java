package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.sdk.common.util.StringUtils;

final class UserTypeClickListener implements View.OnClickListener {
    final CreditStateInfoActivity activity;

    UserTypeClickListener(CreditStateInfoActivity creditStateInfoActivity) {
        super();
        activity = creditStateInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        // A cached user type avoids a request and goes to startAuthActivity; with none cached,
        // requestUserIntroduction is called instead.
        String userType = PrefsUtil.getString("user_type");
        if (StringUtils.isEmpty(userType)) {
            CreditStateInfoActivity.requestUserIntroduction(activity);
        } else {
            CreditStateInfoActivity.startAuthActivity(activity, userType);
        }
    }
}
