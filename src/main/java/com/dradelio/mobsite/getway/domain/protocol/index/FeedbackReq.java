/*
 * Carries a user's feedback text with the device, app and account context it came from, on top of
 * BaseReq. deviceType is meant to hold DEVICE_TYPE_ANDROID or DEVICE_TYPE_IOS and systemType one
 * of the two SYSTEM_TYPE strings, but the setters accept any value. The device type and user id
 * getters, and the user id setter, override BaseReq and use this class's own fields.
 */
package com.dradelio.mobsite.getway.domain.protocol.index;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 事情反馈请求请求消息
 */
public class FeedbackReq extends BaseReq {

    public static final int DEVICE_TYPE_ANDROID = 1;
    public static final int DEVICE_TYPE_IOS = 2;
    /**
     * Plain string codes compared by value; nothing here ties systemType to them.
     */
    public static final String SYSTEM_TYPE_PNR = "pnr";
    public static final String SYSTEM_TYPE_PAY = "pay";

    private String content;
    /**
     * 1表示安卓，2表示iOS
     */
    private Integer deviceType;
    private String deviceVersion;
    private String appVersion;
    private Long userId;
    private String accountName;
    private String systemType;
    
    public String getAccountName() {
        return accountName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns this class's deviceType field, so it reports what setDeviceType stored here, or null
     * if never set.
     */
    @Override
    public Integer getDeviceType() {
        return deviceType;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public String getSystemType() {
        return systemType;
    }
    
    @Override
    public Long getUserId() {
        return userId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }
    
    @Override
    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Built from the raw fields, so unset values appear as the text null, for example userId=null;
     * all seven fields are listed.
     */
    @Override
    public String toString() {
        return "FeedbackReq [content=" + content + ", deviceType="
                + deviceType + ", deviceVersion=" + deviceVersion
                + ", appVersion=" + appVersion + ", userId=" + userId
                + ", accountName=" + accountName + ", systemType=" + systemType
                + "]";
    }
}
