/*
 * Offers a call to the message creator's mobile number when the activity's content is a
 * MsgDetailFragment.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.fragments.MsgDetailFragment;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.sdk.common.util.StringUtils;
import com.dradelio.mobsite.getway.domain.protocol.supplyMsg.GetMsgDetailResp;

final class MessageDetailCallPhoneListener implements View.OnClickListener {
    final MessageDetailActivity activity;

    MessageDetailCallPhoneListener(MessageDetailActivity parent) {
        activity = parent;
    }

    @Override
    public final void onClick(View view) {
        if (activity.contentFragment instanceof MsgDetailFragment) {
            MsgDetailFragment fragment = (MsgDetailFragment)activity.contentFragment;
            // A response that isEmptyResponse judges empty yields an empty number, which skips the
            // call dialog just as a missing creator mobile does; fragments of any other type are
            // ignored.
            String phone = MsgDetailFragment.isEmptyResponse((GetMsgDetailResp) fragment.response)
                ? "" : ((GetMsgDetailResp) fragment.response).getDetail().getCreatorMobile();
            if (!StringUtils.isEmpty(phone)) {
                AppUtils.showCallDialog(activity, phone);
            }
        }
    }
}
