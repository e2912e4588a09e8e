package com.dradelio.mobsite.getway.domain.protocol;

/**
 * The request token of the market API: the seller beans' Token (version, market, user, device,
 * key, request time, system version) plus the device's position.
 */
public class Token extends com.lanbedor.pnr.seller.beans.Token {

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
