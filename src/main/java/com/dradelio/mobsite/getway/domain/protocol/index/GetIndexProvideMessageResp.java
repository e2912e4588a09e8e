/*
 * Returns the list of supply messages as a BaseResp; the setter keeps the caller's list itself, so
 * the field is null until set and reflects later changes made to that list.
 */
package com.dradelio.mobsite.getway.domain.protocol.index;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.ProvideMessage;

import java.util.List;

/**
 * 供应消息列表请求响应消息
 */
public class GetIndexProvideMessageResp extends BaseResp {
    private List<ProvideMessage> provideMessages;

    public List<ProvideMessage> getProvideMessages() {
        return provideMessages;
    }

    public void setProvideMessages(List<ProvideMessage> provideMessages) {
        this.provideMessages = provideMessages;
    }
}
