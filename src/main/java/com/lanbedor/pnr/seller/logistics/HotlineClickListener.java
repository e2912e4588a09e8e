/*
 * Click handler on the contact view that opens a call dialog for the comment fragment's service
 * hotline. It does nothing while no hotline has been loaded.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.sdk.common.util.StringUtils;

final class HotlineClickListener implements View.OnClickListener {
    
    final CommentDialogFragment fragment;
    
    HotlineClickListener(CommentDialogFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        if (!StringUtils.isEmpty(fragment.serviceHotline)) {
            AppUtils.showCallDialog(fragment.getActivity(), fragment.serviceHotline);
        }
    }
}
