/*
 * Response describing one authentication record: an id, a name, a state code and a list of picture
 * strings, each with a plain getter and setter.
 */
package com.dradelio.mobsite.getway.domain.protocol.user;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

import java.util.List;

public class GetAuthInfoResp extends BaseResp {
    private String authId;
    private String authName;
    /**
     * Boxed, so a null state means it was never set; this class defines no state codes.
     */
    private Integer authState;
    private List<String> pictures;
    
    public String getAuthId() {
        return this.authId;
    }
    
    public String getAuthName() {
        return this.authName;
    }
    
    public Integer getAuthState() {
        return this.authState;
    }
    
    public List<String> getPictures() {
        return this.pictures;
    }
    
    public void setAuthId(String authId) {
        this.authId = authId;
    }
    
    public void setAuthName(String authName) {
        this.authName = authName;
    }
    
    public void setAuthState(Integer authState) {
        this.authState = authState;
    }
    
    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }
}
