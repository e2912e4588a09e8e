/*
 * Response holding one page of StationMsg entries together with the highest page number, so a
 * client can compare its requested pageNum with maxPageNum to know when to stop paging.
 */
package com.dradelio.mobsite.getway.domain.protocol.msg;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.msg.model.StationMsg;

import java.util.List;

/**
 * 系统消息列表
 *
 */
public class GetStationMsgListResp extends BaseResp {

    /**
     * Boxed Integer, so it reads as null, not zero, when the server never sets it.
     */
    private Integer maxPageNum;

    private List<StationMsg> messages;

    public Integer getMaxPageNum() {
        return maxPageNum;
    }

    public List<StationMsg> getMessages() {
        return messages;
    }

    public void setMaxPageNum(Integer maxPageNum) {
        this.maxPageNum = maxPageNum;
    }

    public void setMessages(List<StationMsg> messages) {
        this.messages = messages;
    }
}
