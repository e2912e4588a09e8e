/*
 * Request that names a product model by a single modelCode string; the three constants are the
 * codes defined here, but setModelCode accepts any string or null.
 */
package com.dradelio.mobsite.getway.domain.protocol.topic;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class GetTopicProductsReq extends BaseReq {
    public static final String MODEL_CODE_NFYX = "NFYX";
    public static final String MODEL_CODE_TOPIC1 = "TOPIC1";
    public static final String MODEL_CODE_TOPIC2 = "TOPIC2";
    private String modelCode;
    
    public String getModelCode() {
        return this.modelCode;
    }
    
    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }
}
