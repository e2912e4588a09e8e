/*
 * Carries the code of the topic requested, as a String.
 */
package com.dradelio.mobsite.getway.domain.protocol.topic;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 专题请求消息
 */
public class GetTopicReq extends BaseReq {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
