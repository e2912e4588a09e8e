/*
 * Response carrying the home-page messages; it adds to BaseResp only a list of HomeMsgInfo
 * entries, which stays null until the setter is called.
 */
package com.dradelio.mobsite.getway.domain.protocol.msg;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.msg.model.HomeMsgInfo;

import java.util.List;

public class GetHomeInfoResp extends BaseResp {

    private List<HomeMsgInfo> tcpMessages;

    public List<HomeMsgInfo> getTcpMessages() {
        return tcpMessages;
    }

    public void setTcpMessages(List<HomeMsgInfo> tcpMessages) {
        this.tcpMessages = tcpMessages;
    }
}
