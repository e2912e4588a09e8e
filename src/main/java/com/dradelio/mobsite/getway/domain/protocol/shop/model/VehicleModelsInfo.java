/*
 * Holds one vehicle model as an id and a name. It is Serializable, and both values are null until
 * set.
 */
package com.dradelio.mobsite.getway.domain.protocol.shop.model;

import java.io.Serializable;

/**
 * 车型
 */
public class VehicleModelsInfo implements Serializable {

    private Long id;

    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
