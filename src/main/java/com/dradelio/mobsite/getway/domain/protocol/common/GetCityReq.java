package com.dradelio.mobsite.getway.domain.protocol.common;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 地区列表请求消息: the parent region id.
 */
public class GetCityReq extends BaseReq {

    private Long cityId;

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }
}
