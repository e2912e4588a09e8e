package com.dradelio.mobsite.getway.domain.protocol;

import java.io.Serializable;

/**
 * 商品/订单附带的服务
 */
public class Service implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
