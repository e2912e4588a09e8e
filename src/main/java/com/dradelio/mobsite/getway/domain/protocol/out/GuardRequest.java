/*
 * Extends GuardBaseQueryReq with a guard name and a status for a guard query. Both fields are
 * boxed and stay null until set, so callers can leave either one unset.
 */
package com.dradelio.mobsite.getway.domain.protocol.out;

import com.dradelio.mobsite.getway.domain.protocol.saler.order.GuardBaseQueryReq;

public class GuardRequest extends GuardBaseQueryReq {
    private String guardName;
    private Integer status;

    public String getGuardName() {
        return guardName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setGuardName(String guardName) {
        this.guardName = guardName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
