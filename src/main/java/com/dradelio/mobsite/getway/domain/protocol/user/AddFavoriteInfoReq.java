/*
 * Request carrying the id and type of one item to add to favorites; both are boxed, so either may
 * be null when unset, and no infoType codes are defined here.
 */
package com.dradelio.mobsite.getway.domain.protocol.user;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class AddFavoriteInfoReq extends BaseReq {
    private Long infoId;
    private Integer infoType;
    
    public Long getInfoId() {
        return this.infoId;
    }
    
    public Integer getInfoType() {
        return this.infoType;
    }
    
    public void setInfoId(Long infoId) {
        this.infoId = infoId;
    }
    
    public void setInfoType(Integer infoType) {
        this.infoType = infoType;
    }
}
