/*
 * Sends a single registration number string on top of the BaseReq fields; the value is stored and
 * returned unchanged, and is null if unset.
 */
package com.dradelio.mobsite.getway.domain.protocol.index;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 绑定注册号请求请求消息
 */
public class BindRegisterNoReq extends BaseReq{

    private String registerNo;
    
    public String getRegisterNo() {
        return registerNo;
    }

    public void setRegisterNo(String registerNo) {
        this.registerNo = registerNo;
    }
    
}
