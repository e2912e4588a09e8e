/*
 * Holds one price quote as a mutable bean: an id, a price and a quantity range from minScope to
 * maxScope, each read and written through plain accessors.
 */
package com.dradelio.mobsite.getway.domain.protocol;

/** 商品报价 */
public class Quotation {
    /** 报价id，编辑情况下传递 */
    private Integer id;

    /** 结束数 */
    private Integer maxScope;

    /** 起订数 */
    private Integer minScope;

    /** 商品报价 */
    private Integer price;

    public Integer getId() {
        return id;
    }

    public Integer getMaxScope() {
        return maxScope;
    }

    public Integer getMinScope() {
        return minScope;
    }

    public Integer getPrice() {
        return price;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Nothing here requires maxScope to be at least minScope, so any ordering between them is left
     * to callers.
     */
    public void setMaxScope(Integer maxScope) {
        this.maxScope = maxScope;
    }

    public void setMinScope(Integer minScope) {
        this.minScope = minScope;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

}
