/*
 * Describes one attribute together with its SellerAttributeValue options; SellerGoodDetail uses
 * lists of it for descAtt, saleAtt and searchAtt. The getters and setters pass values straight
 * through.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.product.model;

import java.util.List;

public class SellerAttribute {

    private long attId;

    private String attName;

    private String type;

    /**
     * Through isEnforce() and setEnforce() this reads as a JavaBeans property named enforce; it
     * defaults to false.
     */
    private boolean isEnforce;

    private Integer order;

    private Integer status;

    /**
     * Null until setValues is called; the list is held by reference, so later changes to the
     * caller's list show here.
     */
    private List<SellerAttributeValue> values;

    public long getAttId() {
        return attId;
    }

    public String getAttName() {
        return attName;
    }

    public String getType() {
        return type;
    }

    public List<SellerAttributeValue> getValues() {
        return values;
    }

    public boolean isEnforce() {
        return isEnforce;
    }

    public Integer getOrder() {
        return order;
    }

    public Integer getStatus() {
        return status;
    }

    public void setAttId(long attId) {
        this.attId = attId;
    }

    public void setAttName(String attName) {
        this.attName = attName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValues(List<SellerAttributeValue> values) {
        this.values = values;
    }

    public void setEnforce(boolean enforce) {
        isEnforce = enforce;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
