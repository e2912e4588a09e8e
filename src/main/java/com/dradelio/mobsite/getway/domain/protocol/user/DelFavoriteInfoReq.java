/*
 * Request that removes several items from favorites, listed by id, with one infoType for the whole
 * list; the list is kept by reference and is not checked here for null or empty.
 */
package com.dradelio.mobsite.getway.domain.protocol.user;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

import java.util.List;

public class DelFavoriteInfoReq extends BaseReq {
    private List<Long> infoIds;
    private Integer infoType;
    
    public List<Long> getInfoIds() {
        return this.infoIds;
    }
    
    public Integer getInfoType() {
        return this.infoType;
    }
    
    public void setInfoIds(List<Long> infoIds) {
        this.infoIds = infoIds;
    }
    
    public void setInfoType(Integer infoType) {
        this.infoType = infoType;
    }
}
