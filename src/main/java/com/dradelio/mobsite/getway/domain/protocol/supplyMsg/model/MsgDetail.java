/*
 * Extends BaseMsg with the creator's contact fields, a status, a count and a favorites flag, all
 * boxed fields with plain getters and setters.
 */
package com.dradelio.mobsite.getway.domain.protocol.supplyMsg.model;

/**
 * @类 名：MsgDetail
 
 */
public class MsgDetail extends BaseMsg {
    public static final int FAVORITESFLAG_NO = 2;
    public static final int FAVORITESFLAG_YES = 1;
    private String creatorMobile;
    private String creatorName;
    /**
     * Starts at 2, the value of FAVORITESFLAG_NO, so a new instance reads as not favorited until
     * setFavoritesFlag is called; the setter accepts any Integer, including null or values other
     * than 1 and 2.
     */
    private Integer favoritesFlag = Integer.valueOf(2);
    private Integer status;
    private Integer times;
    
    public String getCreatorMobile() {
        return this.creatorMobile;
    }
    
    public String getCreatorName() {
        return this.creatorName;
    }
    
    public Integer getFavoritesFlag() {
        return this.favoritesFlag;
    }
    
    public Integer getStatus() {
        return this.status;
    }
    
    public Integer getTimes() {
        return this.times;
    }
    
    public void setCreatorMobile(String creatorMobile) {
        this.creatorMobile = creatorMobile;
    }
    
    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }
    
    public void setFavoritesFlag(Integer favoritesFlag) {
        this.favoritesFlag = favoritesFlag;
    }
    
    public void setStatus(Integer status) {
        this.status = status;
    }
    
    public void setTimes(Integer times) {
        this.times = times;
    }
}
