/*
 * Holds one authorization entry of a product as plain mutable fields, each with a getter and
 * setter; SellerGoodDetail keeps a list of these in productAuth. No field is checked or converted,
 * so every value, null included, reads back exactly as it was set.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.product.model;

public class GoodAuth {

    /**
     * Kept as text and never parsed here, so any date format or ordering check falls to the
     * caller.
     */
    private String authEndTime;

    private String authIcon;

    private Long authId;

    private String authUrl;

    private String name;

    private Long pid;

    private Integer status;

    public String getAuthEndTime() {
        return authEndTime;
    }

    public void setAuthEndTime(String authEndTime) {
        this.authEndTime = authEndTime;
    }

    public String getAuthIcon() {
        return authIcon;
    }

    public void setAuthIcon(String authIcon) {
        this.authIcon = authIcon;
    }

    public Long getAuthId() {
        return authId;
    }

    public void setAuthId(Long authId) {
        this.authId = authId;
    }

    public String getAuthUrl() {
        return authUrl;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
