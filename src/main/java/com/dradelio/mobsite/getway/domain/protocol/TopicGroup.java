package com.dradelio.mobsite.getway.domain.protocol;

import java.util.List;

/**
 * Title: TopicGroup<br>
 */
public class TopicGroup {
    /**
     * 组名
     */
    private String groupName;

    /**
     * 组内产品列表
     */
    private List<Goods> products;

    /**
     * @return the groupName
     */
    public String getGroupName() {
        return groupName;
    }

    /**
     * @return the products
     */
    public List<Goods> getProducts() {
        // Returns the stored list itself, not a copy; it may be null, and changes made through it
        // alter this group's products.
        return products;
    }

    /**
     * @param groupName
     *            the groupName to set
     */
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * @param products
     *            the products to set
     */
    public void setProducts(List<Goods> products) {
        this.products = products;
    }


}
