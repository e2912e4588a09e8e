package com.dradelio.mobsite.getway.domain.protocol;

import java.io.Serializable;

/**
 * Common reply of the market API: a result code (200 is success) and a message. code is boxed and
 * stays null until set.
 */
public class BaseResp implements Serializable {

    private Integer code;

    private String msg;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
