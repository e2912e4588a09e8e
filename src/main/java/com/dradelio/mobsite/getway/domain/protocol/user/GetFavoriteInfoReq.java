/*
 * Paged list request for favorite items, narrowed by infoType, an Integer that stays null until
 * set.
 */
package com.dradelio.mobsite.getway.domain.protocol.user;

import com.dradelio.mobsite.getway.domain.base.BaseListReq;

/**
 * 收藏的信息列表请求消息
 */
public class GetFavoriteInfoReq extends BaseListReq {

    private Integer infoType;

    public Integer getInfoType() {
        return infoType;
    }

    public void setInfoType(Integer infoType) {
        this.infoType = infoType;
    }
}
