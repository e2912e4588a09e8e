package com.dradelio.mobsite.getway.domain.protocol.common;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 系统配置请求消息: the config code, e.g. Client_Service_Hot_Line.
 */
public class GetSystemConfigReq extends BaseReq {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
