/*
 * Abstract base for message-detail screens that loads seller info for one message. onCreateView
 * copies the message id and type from the fragment arguments into fields, and buildRequest later
 * packs them into a GetSellerInfoReq for the fixed endpoint. isResponseEmpty treats a missing
 * response, or a response without detail, as no data.
 */
package com.lanbedor.mobsite.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.saler.user.GetSellerInfoReq;
import com.dradelio.mobsite.getway.domain.protocol.saler.user.GetSellerInfoResp;

public abstract class MsgDetailBaseFragment extends BaseRequestFragment {

    public static final String MESSAGE_ID_KEY = MsgDetailBaseFragment.class.getSimpleName() + ".extra.key.message_id";
    public static final String MESSAGE_TYPE_KEY = MsgDetailBaseFragment.class.getSimpleName() + ".extra.key.message_type";

    private Long messageId;
    private int messageType;

    public MsgDetailBaseFragment() {
        super(GetSellerInfoResp.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Missing arguments fall back to -1 for both values; before this runs, messageId is null
        // and messageType 0.
        messageId = getArguments().getLong(MESSAGE_ID_KEY, -1L);
        messageType = getArguments().getInt(MESSAGE_TYPE_KEY, -1);

        return rootView;
    }

    @Override
    protected final boolean isResponseEmpty(BaseResp resp) {
        GetSellerInfoResp mResp = (GetSellerInfoResp) resp;
        // A null response passes the cast, so the null check after it is still reached.
        return mResp == null || mResp.getSalerInfoDetail() == null;
    }

    @Override
    protected final String getUrl() {
        return "/mobsiteApp/seller/info/getSellerInfo.do";
    }

    @Override
    protected final String getNoDataText() {
        return "消息详情为空";
    }

    @Override
    protected final BaseReq buildRequest() {
        GetSellerInfoReq req = new GetSellerInfoReq();
        int type = -1;
        // Only 3, 4 and 5 pass through unchanged, the values MsgListFragment.onItemClick produces;
        // any other type, e.g. 7 or the -1 default, is sent as -1.
        switch (messageType) {
        case 3:
            type = 3;
            break;
        case 4:
            type = 4;
            break;
        case 5:
            type = 5;
            break;
        default:
            break;
        }
        req.setInfoType(type);
        req.setId(messageId);
        return req;
    }

}
