/*
 * Base for request objects that reads device, location, market and user fields from its Token,
 * each getter returning null while no token is set.
 */
package com.dradelio.mobsite.getway.domain.protocol;

import com.dradelio.website.util.security.Validator;

import java.io.Serializable;

public class BaseReq implements Serializable {
    @Deprecated
    private String deviceId;

    private Token token;

    public String getDeviceId(){
        // Prefers the deprecated deviceId field when set; otherwise it falls back to the token's
        // device id, or null without a token.
        return deviceId != null?deviceId:token == null?null:getToken().getDeviceId();
    }

    public Integer getDeviceType(){
        return token == null ? null:token.getDeviceType();
    }

    public Double getLatitude() {
        return token == null ? null:token.getLatitude();
    }

    public Double getLongitude() {
        return token == null ? null:token.getLongitude();
    }

    public Long getMarketId() {
        return token == null ? null:token.getMarketId();
    }

    public Token getToken() {
        return token;
    }

    public Long getUserId(){
        return token == null ? null:token.getUserId();
    }

    @Deprecated
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setToken(Token token) {
        this.token = token;
    }

    /**
     * Creates and attaches an empty Token first when none exists, so the user id is never dropped.
     */
    public void setUserId(Long userId){
        Token token = this.token;
        if(Validator.isNull(token)){
            token = new Token();
            setToken(token);
        }
        token.setUserId(userId);
    }
}
