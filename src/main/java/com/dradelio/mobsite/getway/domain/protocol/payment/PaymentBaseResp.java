/*
 * Extends BaseResp with one String, signString, which is stored and returned as given and is null
 * until set.
 */
package com.dradelio.mobsite.getway.domain.protocol.payment;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class PaymentBaseResp extends BaseResp{
    private String signString;

    public String getSignString() {
        return signString;
    }

    public void setSignString(String signString) {
        this.signString = signString;
    }
}
