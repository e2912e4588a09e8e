/*
 * Carries the groupType, as a String, of the station messages to mark as read.
 */
package com.dradelio.mobsite.getway.domain.protocol.msg;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 站内信标为已读请求消息
 */
public class MarkStationMsgReq extends BaseReq {

    private String groupType;

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }
}
