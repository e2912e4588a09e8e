/*
 * Request that submits enterprise authentication data, the name, the id number and a list of
 * picture strings, each with plain accessors.
 */
package com.dradelio.mobsite.getway.domain.protocol.user;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

import java.util.List;

public class SubmitEnterpriseAuthReq extends BaseReq {
    private String enterpriseIdNum;
    private String enterpriseName;
    private List<String> pictures;
    
    public String getEnterpriseIdNum() {
        return this.enterpriseIdNum;
    }
    
    public String getEnterpriseName() {
        return this.enterpriseName;
    }
    
    public List<String> getPictures() {
        return this.pictures;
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
    
    /**
     * Builds a one-line form by string concatenation; null fields print as "null", and the
     * pictures list prints through its own toString, so every picture string appears in full.
     */
    @Override
    public String toString() {
        return "SubmitEnterpriseAuthReq [enterpriseName=" + this.enterpriseName + ", enterpriseIdNum=" + this.enterpriseIdNum + ", pictures=" + this.pictures + "]";
    }
}
