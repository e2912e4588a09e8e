/*
 * Describes the market an order sits in: its name and city, its address, and a contact name and
 * mobile number. All five are Strings set one at a time with no checks, so any of them may be
 * null.
 */
package com.dradelio.mobsite.getway.domain.protocol.order.model;

import java.io.Serializable;

/**
 * 订单所在市场信息
 */
public class MarketInfo implements Serializable {

    /**
     * Market name as shown.
     */
    private String marketName;

    /**
     * City name, as text rather than an id.
     */
    private String cityName;

    private String address;

    private String contactName;

    /**
     * Contact mobile held as a String, so any leading zeros or symbols are kept as given.
     */
    private String contactMobile;

    public String getAddress() {
        return address;
    }

    public String getCityName() {
        return cityName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getContactName() {
        return contactName;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }
}
