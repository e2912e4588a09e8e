/*
 * Response returning an enterprise's authentication data: a state code, the enterprise name and id
 * number, and a list of picture strings.
 */
package com.dradelio.mobsite.getway.domain.protocol.user;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

import java.util.List;

public class GetEnterpriseAuthResp extends BaseResp {
    /**
     * Null until set; no state values are defined here, so their meaning comes from the code that
     * fills the response.
     */
    private Integer authState;
    private String enterpriseIdNum;
    private String enterpriseName;
    /**
     * setPictures keeps the list reference as given and getPictures returns that same reference,
     * so a change made through either one is seen by both.
     */
    private List<String> pictures;
    
    public Integer getAuthState() {
        return this.authState;
    }
    
    public String getEnterpriseIdNum() {
        return this.enterpriseIdNum;
    }
    
    public String getEnterpriseName() {
        return this.enterpriseName;
    }
    
    public List<String> getPictures() {
        return this.pictures;
    }
    
    public void setAuthState(Integer authState) {
        this.authState = authState;
    }
    
    public void setEnterpriseIdNum(String enterpriseIdNum) {
        this.enterpriseIdNum = enterpriseIdNum;
    }
    
    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }
    
    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }
}
