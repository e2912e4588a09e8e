package com.dradelio.mobsite.getway.domain.protocol;

import java.io.Serializable;
import java.util.List;

/**
 * 商品属性及其可选值
 */
public class Attribute implements Serializable {

    private String name;

    private List<AttributeValue> values;

    public String getName() {
        return name;
    }

    public List<AttributeValue> getValues() {
        return values;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValues(List<AttributeValue> values) {
        this.values = values;
    }
}
