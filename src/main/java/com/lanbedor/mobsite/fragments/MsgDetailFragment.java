/*
 * Fetches one message's detail for a subclass to display. The id and type read from the fragment
 * arguments in onCreateView are packed into a GetMsgDetailReq by buildRequest, which the base
 * request fragment posts to getUrl and parses as GetMsgDetailResp. The parsed reply is then read
 * through the inherited response field, where a null reply or one without a detail counts as
 * empty.
 */
package com.lanbedor.mobsite.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.supplyMsg.GetMsgDetailReq;
import com.dradelio.mobsite.getway.domain.protocol.supplyMsg.GetMsgDetailResp;
import com.dradelio.mobsite.getway.domain.protocol.supplyMsg.model.MsgDetail;

abstract public class MsgDetailFragment extends BaseRequestFragment {

    public final static String MESSAGE_ID_KEY = MsgDetailFragment.class.getSimpleName()
            + ".extra.key.message_id";

    public final static String MESSAGE_TYPE_KEY = MsgDetailFragment.class.getSimpleName()
            + ".extra.key.message_type";

    private Long messageId;

    private int messageType;

    public MsgDetailFragment() {
        super(GetMsgDetailResp.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // buildRequest reads these two fields, so an id or type missing from the arguments is sent
        // as -1.
        messageId = getArguments().getLong(MESSAGE_ID_KEY, -1);
        messageType = getArguments().getInt(MESSAGE_TYPE_KEY, -1);

        return view;
    }

    @Override
    protected final boolean isResponseEmpty(BaseResp response) {
        return isEmptyResponse((GetMsgDetailResp) response);
    }

    /**
     * Static, so the same emptiness rule can be applied to any GetMsgDetailResp: true for null or
     * for a reply whose detail is null.
     */
    public static boolean isEmptyResponse(GetMsgDetailResp response) {
        return response == null || response.getDetail() == null;
    }

    /**
     * False until a non-empty reply has arrived; after that, true only when the detail's favorites
     * flag equals FAVORITESFLAG_YES.
     */
    public final boolean isFavorite() {
        if (isEmptyResponse((GetMsgDetailResp) response)) {
            return false;
        } else {
            GetMsgDetailResp resp = (GetMsgDetailResp) response;
            return resp.getDetail().getFavoritesFlag() == MsgDetail.FAVORITESFLAG_YES;
        }
    }

    @Override
    protected final String getUrl() {
        return "/mobsiteApp/supply/getMsgDetailById.do";
    }

    @Override
    protected final String getNoDataText() {
        return "消息详情为空";
    }

    @Override
    protected final BaseReq buildRequest() {
        GetMsgDetailReq req = new GetMsgDetailReq();
        req.setMsgType(messageType);
        req.setId(messageId);
        return req;
    }

}
