/*
 * On a successful home-info reply, turns each message in it into a TcpMessage tagged with the
 * stored user id. It replaces the stored messages with that list and broadcasts
 * action_new_system_msg. Failure callbacks are left to ApiResponseHandler. A reply that parses to
 * null, carries a non-success code or has no message list changes nothing.
 */
package com.lanbedor.mobsite;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.db.TcpMessageDao;
import com.lanbedor.mobsite.db.model.TcpMessage;
import com.lanbedor.mobsite.util.KeyboardUtil;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.dradelio.mobsite.getway.domain.protocol.msg.GetHomeInfoResp;
import com.dradelio.mobsite.getway.domain.protocol.msg.model.HomeMsgInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.Header;

/** 主页 消息请求结果 */
final class HomeMessageResponseHandler extends ApiResponseHandler {
    final LoginActivity activity;

    HomeMessageResponseHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        try {
            // The body is decoded as UTF-8 before fastjson parses it. The Java platform always
            // supports that charset, so the checked encoding exception is only caught to satisfy
            // the compiler.
            String result = new String(responseBody, "utf-8");
            GetHomeInfoResp getHomeInfoResp = JSON.parseObject(result, GetHomeInfoResp.class);
            if (getHomeInfoResp != null && getHomeInfoResp.getCode().intValue() == ResultCode.SUCCESS) {
                List tcpMessages = getHomeInfoResp.getTcpMessages();
                List list = new ArrayList<>();
                // The user id is read once, outside the loop, so every stored message carries the
                // same user id.
                String userId = PrefsUtil.getString("user_id");
                if (tcpMessages != null) {
                    Iterator iterator = tcpMessages.iterator();
                    while (iterator.hasNext()) {
                        HomeMsgInfo msgInfo = (HomeMsgInfo) iterator.next();
                        TcpMessage tcpMessage = new TcpMessage();
                        tcpMessage.setGroupType(msgInfo.getGroupType());
                        tcpMessage.setGroupName(msgInfo.getGroupName());
                        tcpMessage.setContent(msgInfo.getContent());
                        tcpMessage.setContentTitle(msgInfo.getContentTitle());
                        tcpMessage.setTime(msgInfo.getTime());
                        tcpMessage.setUserId(userId);
                        // sendUserId is copied only when present; otherwise the TcpMessage keeps
                        // whatever default it has.
                        if (msgInfo.getSendUserId() != null)
                            tcpMessage.setSendUserId(msgInfo.getSendUserId());
                        tcpMessage.setIsRead(msgInfo.getIsRead());
                        list.add(tcpMessage);
                    }
                    // An empty but non-null message list still reaches here, so the stored
                    // messages are replaced by nothing and the broadcast is still sent.
                    new TcpMessageDao().replaceAll(list);
                    KeyboardUtil.sendBroadcast(activity, "action_new_system_msg");
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
