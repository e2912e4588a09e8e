/*
 * Holds the registration inputs as given: mobile, password, user type and veriCode. This class
 * transforms and checks none of them.
 */
package com.dradelio.mobsite.getway.domain.protocol.register;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 用户注册请求消息
 */
public class UserRegisterReq extends BaseReq {

    /**
     * Mobile number kept as a String.
     */
    private String mobile;

    /**
     * Password exactly as the setter received it.
     */
    private String password;

    /**
     * A boxed Integer, so it stays null, not 0, unless set.
     */
    private Integer userType;

    private String veriCode;

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }

    public Integer getUserType() {
        return userType;
    }

    public String getVeriCode() {
        return veriCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public void setVeriCode(String veriCode) {
        this.veriCode = veriCode;
    }
}
