/*
 * Request whose only field, code, defaults to "TOPIC_CATEGORY", so callers need not set it, though
 * the setter can replace it.
 */
package com.dradelio.mobsite.getway.domain.protocol.topic;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class GetTopicCategoryReq extends BaseReq {
    private String code = "TOPIC_CATEGORY";
    
    public String getCode() {
        return this.code;
    }
    
    public void setCode(String code) {
        this.code = code;
    }
}
