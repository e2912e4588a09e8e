/*
 * Carries a latitude and longitude for looking up a market. Both are boxed Doubles, so each may be
 * null, and no range check is done here.
 */
package com.dradelio.mobsite.getway.domain.protocol.market;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 按位置查市场请求消息
 */
public class GetMarketByLocationReq extends BaseReq {

    private Double latitude;

    private Double longitude;

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
