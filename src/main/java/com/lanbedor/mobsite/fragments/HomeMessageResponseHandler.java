/*
 * Handles the home info response for MessageFragment by decoding the body as UTF-8 JSON and
 * copying each returned message into a TcpMessage tagged with the stored user id. The copies then
 * replace the locally stored messages through TcpMessageDao. After that write, it broadcasts
 * action_new_system_msg through the fragment's activity. Nothing is written or broadcast when the
 * result code is not success or the message list is null.
 */
package com.lanbedor.mobsite.fragments;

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
import java.util.List;

import org.apache.http.Header;

/**
 * 首页拿到消息，更新本地入库数据
 * 并发送新系统消息的通知
 */
final class HomeMessageResponseHandler extends ApiResponseHandler {
    final MessageFragment fragment;

    HomeMessageResponseHandler(final MessageFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] data) {
        super.onSuccess(statusCode, headers, data);
        try {
            String response = new String(data, "utf-8");
            GetHomeInfoResp res = JSON.parseObject(response,GetHomeInfoResp.class);
            if (res != null && res.getCode().intValue() == ResultCode.SUCCESS) {
                List<HomeMsgInfo> list = res.getTcpMessages();
                List<TcpMessage> messages = new ArrayList<TcpMessage>();
                // This is the same prefs user id that MessageFragment passes to listByUser when it
                // reloads.
                String userId = PrefsUtil.getString("user_id");
                if (list != null) {
                    for (HomeMsgInfo msg : list) {
                        TcpMessage message = new TcpMessage();
                        message.setGroupType(msg.getGroupType());
                        message.setGroupName(msg.getGroupName());
                        message.setContent(msg.getContent());
                        message.setContentTitle(msg.getContentTitle());
                        message.setTime(msg.getTime());
                        message.setUserId(userId);
                        // A null sender id is skipped, so the TcpMessage keeps whatever value it
                        // had.
                        if (msg.getSendUserId()!= null) {
                            message.setSendUserId(msg.getSendUserId());
                        }
                        message.setIsRead(msg.getIsRead());
                        messages.add(message);
                    }
                    TcpMessageDao messageDao = new TcpMessageDao();
                    // An empty but non-null list still reaches replaceAll and the broadcast.
                    messageDao.replaceAll(messages);
                    KeyboardUtil.sendBroadcast(fragment.activity, "action_new_system_msg");
                }
            }
        } catch (UnsupportedEncodingException e) {
            // Only a failed UTF-8 decode is caught here; it is logged, and nothing is stored or
            // broadcast.
            e.printStackTrace();
        }
    }
}
