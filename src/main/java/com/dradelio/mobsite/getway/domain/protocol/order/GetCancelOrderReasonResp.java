/*
 * Returns the cancel reasons as a list of plain strings. The list is stored and returned by
 * reference.
 */
package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

import java.util.List;

/**
 * 取消订单原因返回消息
 */
public class GetCancelOrderReasonResp extends BaseResp {

    private List<String> reasons;

    public List<String> getReasons() {
        return reasons;
    }

    public void setReasons(List<String> reasons) {
        this.reasons = reasons;
    }
}
