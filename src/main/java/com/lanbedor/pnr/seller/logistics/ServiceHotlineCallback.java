/*
 * Receives the system config reply requested by CommentDialogFragment, settles the fragment's
 * serviceHotline and redraws the given contact view through showServiceHotline. Non-empty content
 * from the server wins. When the content is empty or the request fails, a contact phone saved in
 * preferences under IntentKeys.contactPhoneKey is used if present.
 */
package com.lanbedor.pnr.seller.logistics;

import android.widget.TextView;

import com.lanbedor.mobsite.net.ReportingJsonHandler;
import com.lanbedor.mobsite.util.IntentKeys;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.sdk.common.util.StringUtils;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.common.GetSystemConfigResp;

final class ServiceHotlineCallback extends ReportingJsonHandler {
    
    final CommentDialogFragment fragment;
    final TextView hotlineView;

    ServiceHotlineCallback(CommentDialogFragment fragment,
            Class responseClass, TextView hotlineView) {
        super(responseClass);
        this.fragment = fragment;
        this.hotlineView = hotlineView;
    }

    @Override
    public final void onResponse(BaseResp response) {
        // The handler was built with GetSystemConfigResp.class, so the parsed response is cast
        // back to that type.
        GetSystemConfigResp resp = (GetSystemConfigResp) response;
        if (StringUtils.isEmpty(resp.getContent())) {
            // With neither source available, serviceHotline keeps its earlier value, and
            // showServiceHotline hides the view if that value is empty.
            String hotline = PrefsUtil.getString(IntentKeys.contactPhoneKey);
            if (!StringUtils.isEmpty(hotline)) {
                fragment.serviceHotline = hotline;
            }
            fragment.showServiceHotline(hotlineView);
        } else {
            fragment.serviceHotline = resp.getContent();
            fragment.showServiceHotline(hotlineView);
        }
    }

    @Override
    public final void onErrorMessage(String message) {
        // The same preference fallback applies when the request fails, so the view is still
        // redrawn.
        String hotline = PrefsUtil.getString(IntentKeys.contactPhoneKey);
        if (!StringUtils.isEmpty(hotline)) {
            fragment.serviceHotline = hotline;
        }
        fragment.showServiceHotline(hotlineView);
    }
}
