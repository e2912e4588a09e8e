package com.dradelio.mobsite.getway.domain.protocol;

import java.io.Serializable;

/**
 * 首页专题
 */
public class Topic implements Serializable {

    private String name;

    private String description;

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }
}
