/*
 * Response to extending the self pickup time; it adds to BaseResp only the new pickup time, a
 * boxed Long that stays null unless set.
 */
package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 【延长自提时间】接口域，响应协议
 *
 */
public class DelayPickUpResp extends BaseResp {

    /**
     * 新的提货时间
     */
    private Long newPickupTime;

    public Long getNewPickupTime() {
        return newPickupTime;
    }

    public void setNewPickupTime(Long newPickupTime) {
        this.newPickupTime = newPickupTime;
    }


}
