/*
 * Request that covers several user ids at once, with one platform code for all of them; the id
 * list is kept by reference and is not checked for null, empty or duplicate ids.
 */
package com.dradelio.mobsite.getway.domain.protocol.user;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

import java.util.List;

public class GetRegisterNobyUidsReq extends BaseReq {
    private Integer platform;
    private List<Long> userIds;
    
    public Integer getPlatform() {
        return this.platform;
    }
    
    public List<Long> getUserIds() {
        return this.userIds;
    }
    
    public void setPlatform(Integer platform) {
        this.platform = platform;
    }
    
    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }
}
