/*
 * Holds a guard's id, name and status on top of the BaseDomain fields, with plain accessors and no
 * checks.
 */
package com.dradelio.mobsite.getway.domain;

import com.dradelio.website.util.domain.BaseDomain;

public class GuardLogMapper extends BaseDomain {
    private Long guardId;
    private String guardName;
    private Integer status;
    public Long getGuardId() {
        return guardId;
    }
    public String getGuardName() {
        return guardName;
    }
    public Integer getStatus() {
        return status;
    }
    public void setGuardId(Long guardId) {
        this.guardId = guardId;
    }
    public void setGuardName(String guardName) {
        this.guardName = guardName;
    }
    public void setStatus(Integer status) {
        this.status = status;
    }
    /**
     * Prints only the three fields declared here and puts the name in single quotes, so a null
     * name appears as 'null'. The inherited BaseDomain fields are left out.
     */
    @Override
    public String toString() {
        return "GuardLogMapper{" +
               "guardId=" + guardId +
               ", guardName='" + guardName + '\'' +
               ", status=" + status +
               '}';
    }
}
