/*
 * Response describing a user's profile: account state, authentication result and message, head
 * image, phone, real name and user name, sex, user type and an attached ShopInfo. Every field is a
 * plain property with a getter and setter and no checks, and the static constants name the codes
 * for sex and user type.
 */
package com.dradelio.mobsite.getway.domain.protocol.user;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.ShopInfo;

public class GetUserIntroductionResp extends BaseResp {
    /**
     * The sex codes are 1 for male, 2 for female and 3 for unknown; they are shared Integer
     * objects, so compare them with equals rather than ==, because an Integer built elsewhere may
     * be a different instance.
     */
    public static final Integer SEX_MALE = Integer.valueOf(1);
    public static final Integer SEX_FEMALE = Integer.valueOf(2);
    public static final Integer SEX_UNKNOW = Integer.valueOf(3);
    /**
     * The user type codes are 1 for a person and 2 for a company; setUserType does not limit
     * values to these.
     */
    public static final Integer USERTYPE_PERSON = Integer.valueOf(1);
    public static final Integer USERTYPE_COMPANY = Integer.valueOf(2);
    private Integer accountState;
    private String authMessage;
    /**
     * Starts at 100 rather than null, so an unset response still carries 100; setAuthResult
     * replaces it.
     */
    private Integer authResult = Integer.valueOf(100);
    private String headImg;
    private String mobilePhone;
    private String realName;
    private Integer sex;
    /**
     * Null unless setShopInfo is called; the reference is stored as given.
     */
    private ShopInfo shopInfo;
    private String userName;
    private Integer userType;
    
    public Integer getAccountState() {
        return this.accountState;
    }
    
    public String getAuthMessage() {
        return this.authMessage;
    }
    
    public Integer getAuthResult() {
        return this.authResult;
    }
    
    public String getHeadImg() {
        return this.headImg;
    }
    
    public String getMobilePhone() {
        return this.mobilePhone;
    }
    
    public String getRealName() {
        return this.realName;
    }
    
    public Integer getSex() {
        return this.sex;
    }
    
    public ShopInfo getShopInfo() {
        return this.shopInfo;
    }
    
    public String getUserName() {
        return this.userName;
    }
    
    public Integer getUserType() {
        return this.userType;
    }
    
    public void setAccountState(Integer accountState) {
        this.accountState = accountState;
    }
    
    public void setAuthMessage(String authMessage) {
        this.authMessage = authMessage;
    }
    
    public void setAuthResult(Integer authResult) {
        this.authResult = authResult;
    }
    
    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
    
    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
    
    public void setRealName(String realName) {
        this.realName = realName;
    }
    
    public void setSex(Integer sex) {
        this.sex = sex;
    }
    
    public void setShopInfo(ShopInfo shopInfo) {
        this.shopInfo = shopInfo;
    }
    
    public void setUserName(String userName) {
        this.userName = userName;
    }
    
    public void setUserType(Integer userType) {
        this.userType = userType;
    }
}
