/*
 * Marks a message as read in the local database after a mark-read request to the server. If the
 * request fails, the message is still marked read locally. If it succeeds, the message is marked
 * only when the reply decodes and carries the success code.
 */
package com.lanbedor.mobsite;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.db.TcpMessageDao;
import com.dradelio.mobsite.getway.domain.protocol.msg.MarkStationMsgResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

final class MarkStationMsgCallback extends AsyncHttpResponseHandler {
    final MsgDetailActivity activity;
    final String userId;

    MarkStationMsgCallback(MsgDetailActivity parent, String msgCode) {
        activity = parent;
        // The argument named msgCode is stored under userId and passed to markAsRead as the second
        // key, after the activity's own userId.
        userId = msgCode;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody,
        Throwable error) {
        (new TcpMessageDao()).markAsRead(activity.userId, userId);
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            String result = new String(responseBody, "utf-8");
            MarkStationMsgResp response =
                    JSON.parseObject(result, MarkStationMsgResp.class);
            if (response != null && response.getCode().intValue() == ResultCode.SUCCESS) {
                (new TcpMessageDao()).markAsRead(activity.userId, userId);
            }
        } catch (UnsupportedEncodingException ignored) {
            ignored.printStackTrace();
        }
    }
}
