package com.dradelio.mobsite.getway.domain.protocol;

import com.dradelio.mobsite.getway.domain.protocol.shop.model.ShopInfo;

/**
 * Title: ShopIntroduction<br>
 * Description: 商家信息<br>
 */
public class ShopIntroduction extends ShopInfo {
    /**
     * 表示用户是否已关注该店铺 ：已选
     */
    public static final Integer FAVORITESFLAG_YES = 1;

    /**
     * 表示用户是否已关注该店铺 ：未选
     */
    public static final Integer FAVORITESFLAG_NO = 2;

    /** 商家类型 */
    private Integer authType;

    /** 联系人 */
    private String contactUser;

    /** 介绍内容 */
    private String description;

    /** 是否为收藏（废弃） */
    @Deprecated
    private Integer favoritesFlag;

    /** 开业时间 */
    private Long openTime;

    /** 是否有验证：（废弃） */
    @Deprecated
    private Integer validateFlag;


    /**
     * @return the authType
     */
    public Integer getAuthType() {
        // authType has no named codes in this class, so its values are supplied by callers.
        return authType;
    }


    /**
     * @return the contactUser
     */
    public String getContactUser() {
        return contactUser;
    }


    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }


    /**
     * @return the favoritesFlag
     */
    public Integer getFavoritesFlag() {
        // favoritesFlag and validateFlag are deprecated but still carried by their getters and
        // setters. FAVORITESFLAG_YES (1) and FAVORITESFLAG_NO (2) are boxed Integers, so compare
        // them with equals.
        return favoritesFlag;
    }


    /**
     * @return the openTime
     */
    public Long getOpenTime() {
        // openTime is a Long, unlike the Date used for createTime in SupplyMessage; its unit is
        // not fixed by this class.
        return openTime;
    }


    /**
     * @return the validateFlag
     */
    public Integer getValidateFlag() {
        return validateFlag;
    }


    /**
     * @param authType the authType to set
     */
    public void setAuthType(Integer authType) {
        this.authType = authType;
    }


    /**
     * @param contactUser the contactUser to set
     */
    public void setContactUser(String contactUser) {
        this.contactUser = contactUser;
    }


    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }


    /**
     * @param favoritesFlag the favoritesFlag to set
     */
    public void setFavoritesFlag(Integer favoritesFlag) {
        this.favoritesFlag = favoritesFlag;
    }


    /**
     * @param openTime the openTime to set
     */
    public void setOpenTime(Long openTime) {
        this.openTime = openTime;
    }


    /**
     * @param validateFlag the validateFlag to set
     */
    public void setValidateFlag(Integer validateFlag) {
        this.validateFlag = validateFlag;
    }


}
