/*
 * Request bean for changing the password: it carries the old password and the new one as plain
 * strings, and its setters store them without any check.
 */
package com.dradelio.mobsite.getway.domain.protocol.user;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 修改密码请求消息
 */
public class ModifyPwdReq extends BaseReq {

    private String oldPassword;

    private String password;

    public String getOldPassword() {
        return oldPassword;
    }

    public String getPassword() {
        return password;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
