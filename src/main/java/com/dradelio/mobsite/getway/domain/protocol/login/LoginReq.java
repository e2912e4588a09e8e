package com.dradelio.mobsite.getway.domain.protocol.login;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 登录请求消息: account, encrypted password and the push registration id.
 */
public class LoginReq extends BaseReq {

    private String accountName;

    private String password;

    private String registerNo;

    public String getAccountName() {
        return accountName;
    }

    public String getPassword() {
        return password;
    }

    public String getRegisterNo() {
        return registerNo;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRegisterNo(String registerNo) {
        this.registerNo = registerNo;
    }
}
