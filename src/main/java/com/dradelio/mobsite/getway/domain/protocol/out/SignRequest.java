/*
 * Adds a guard name and an Integer status to the common guard-operation request fields from
 * GuardOperateCommonReq. Both start as null and are stored as given, without checks.
 */
package com.dradelio.mobsite.getway.domain.protocol.out;

import com.dradelio.mobsite.getway.domain.protocol.saler.order.GuardOperateCommonReq;

public class SignRequest extends GuardOperateCommonReq {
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
