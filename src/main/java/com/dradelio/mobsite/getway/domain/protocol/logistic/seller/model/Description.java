/*
 * Holds one line of text for a logistics order's track. It is Serializable with a single String
 * field.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model;

import java.io.Serializable;

/**
 * 物流订单跟踪的一条描述
 */
public class Description implements Serializable {

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
