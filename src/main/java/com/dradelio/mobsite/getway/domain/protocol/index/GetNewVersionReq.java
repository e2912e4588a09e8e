/*
 * Asks for the newest app version, carrying the current version, OS type and system type. Each
 * value has a current field and a deprecated short-named field (v, os and st), and each getter
 * returns the current one when it is non-null and otherwise the deprecated one. toString goes
 * through the getters, so it shows these resolved values.
 */
package com.dradelio.mobsite.getway.domain.protocol.index;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 获取最新版本信息请求请求消息
 */
public class GetNewVersionReq extends BaseReq {

    /**
     * OS codes: 1 and 2 for the two phone platforms, 11 and 21 for their pad variants, and 3 for
     * OS_type_Pos.
     */
    public static final Integer OS_TYPE_ANDROID = 1;
    public static final Integer OS_TYPE_IOS = 2;
    public static final Integer OS_TYPE_ANDROID_PAD = 11;
    public static final Integer OS_TYPE_IOS_PAD = 21;
    public static final Integer OS_type_Pos = 3;

    private String currentVerion;
    /**
     * osType is unset by default so the legacy os, which defaults to Android (1), is used;
     * a request that sends neither reports 1.
     */
    private Integer osType;
    private String systemType;
    // 兼容旧版字段
    @Deprecated
    private String v;
    @Deprecated
    private Integer os = OS_TYPE_ANDROID;
    @Deprecated
    private String st;

    /**
     * Example: with currentVerion null and v holding a version string, that string is returned;
     * once currentVerion is set, v is ignored.
     */
    public String getCurrentVerion() {
        return currentVerion == null ? v : currentVerion;
    }

    /**
     * Example: setting osType to 21 makes this return 21 whatever os holds.
     */
    public Integer getOsType() {
        return osType == null ? os : osType;
    }

    public String getSystemType() {
        return systemType == null ? st : systemType;
    }

    public void setCurrentVerion(String currentVerion) {
        if (currentVerion == null) {
            this.currentVerion = v;
        }
        this.currentVerion = currentVerion;
    }

    public void setOsType(Integer osType) {
        if (osType == null) {
            this.osType = os;
        }
        this.osType = osType;
    }

    public void setSystemType(String systemType) {
        if (systemType == null) {
            this.systemType = st;
        }
        this.systemType = systemType;
    }

    @Override
    public String toString() {
        return "GetNewVersionReq [currentVerion=" + getCurrentVerion() + ", osType=" + getOsType() + ", systemType="
                + getSystemType() + "]";
    }
}
