/*
 * Carries the id of the logistics order to delete. The id stays null until set.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.seller.request;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class DelLogisticsOrderReq extends BaseReq {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
