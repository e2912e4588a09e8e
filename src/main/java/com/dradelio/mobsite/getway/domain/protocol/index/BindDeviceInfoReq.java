/*
 * Collects a client device's identity and platform details (id, number, brand, system, system
 * version, vendor and screen resolution) for a device-binding request built on BaseReq. All values
 * are plain strings stored as given. The deviceId accessors override BaseReq's, so code reading
 * the device id through a BaseReq reference gets this class's own field.
 */
package com.dradelio.mobsite.getway.domain.protocol.index;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 绑定设备信息请求请求消息
 */
public class BindDeviceInfoReq extends BaseReq {
    /*
     * 设备唯一码
     */
    private String deviceId;
    /*
     * 设备号码
     */
    private String deviceMsisdn;
    /*
     * 设备品牌
     */
    private String deviceBarand;
    /*
     * 设备系统
     */
    private String deviceSystem;
    /*
     * 系统版本
     */
    private String systemVersion;
    /*
     * 系统提供商
     */
    private String systemVendor;
    /*
     * 设备分辨率
     */
    private String deviceScreen;

    /**
     * The JavaBean property name follows the accessor spelling, deviceBarand.
     */
    public String getDeviceBarand() {
        return deviceBarand;
    }

    /**
     * Reads only this class's deviceId field, so it reports what setDeviceId stored here, or null
     * if it was never set.
     */
    @Override
    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceMsisdn() {
        return deviceMsisdn;
    }

    public String getDeviceScreen() {
        return deviceScreen;
    }

    public String getDeviceSystem() {
        return deviceSystem;
    }

    public String getSystemVendor() {
        return systemVendor;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setDeviceBarand(String deviceBarand) {
        this.deviceBarand = deviceBarand;
    }

    /**
     * Overrides the base setter and writes only this class's field, which keeps reads and writes
     * of the device id on the same field.
     */
    @Override
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceMsisdn(String deviceMsisdn) {
        this.deviceMsisdn = deviceMsisdn;
    }

    public void setDeviceScreen(String deviceScreen) {
        this.deviceScreen = deviceScreen;
    }

    public void setDeviceSystem(String deviceSystem) {
        this.deviceSystem = deviceSystem;
    }

    public void setSystemVendor(String systemVendor) {
        this.systemVendor = systemVendor;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

}
