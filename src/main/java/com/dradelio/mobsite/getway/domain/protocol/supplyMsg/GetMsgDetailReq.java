package com.dradelio.mobsite.getway.domain.protocol.supplyMsg;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 供求信息详情请求消息
 */
public class GetMsgDetailReq extends BaseReq {

    /**
     * Identifies one supply or demand message by id. msgType travels with it, so the same id can
     * be read under the given type.
     */
    private Long id;

    /**
     * Boxed Integer, so it is null until set.
     */
    private Integer msgType;

    public Long getId() {
        return id;
    }

    public Integer getMsgType() {
        return msgType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }
}
