/*
 * Response returning a person's identity authentication data: a state code, the id card number,
 * the name on it and a list of picture strings.
 */
package com.dradelio.mobsite.getway.domain.protocol.user;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

import java.util.List;

public class GetIdentityAuthResp extends BaseResp {
    /**
     * Boxed and without a default, so a response built without calling setAuthState carries null
     * here.
     */
    private Integer authState;
    private String idCard;
    private String idName;
    private List<String> pictures;
    
    public Integer getAuthState() {
        return this.authState;
    }
    
    public String getIdCard() {
        return this.idCard;
    }
    
    public String getIdName() {
        return this.idName;
    }
    
    public List<String> getPictures() {
        return this.pictures;
    }
    
    public void setAuthState(Integer authState) {
        this.authState = authState;
    }
    
    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
    
    public void setIdName(String idName) {
        this.idName = idName;
    }
    
    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }
}
