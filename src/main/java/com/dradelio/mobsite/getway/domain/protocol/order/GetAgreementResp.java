/*
 * Returns the agreement text as one String in content. It is null until set.
 */
package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 协议内容返回消息
 */
public class GetAgreementResp extends BaseResp {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
