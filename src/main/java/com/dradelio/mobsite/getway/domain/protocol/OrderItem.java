/*
 * Holds one sold line item as a mutable bean: a quantity, cart and product ids, a sku, a
 * special-offer flag and both a current and an original price, each kept in a boxed field with a
 * plain getter and setter and no checks.
 */
package com.dradelio.mobsite.getway.domain.protocol;

/**
 * 销售的商品信息实体类
 *
 */
public class OrderItem {

    /** 数量 */
    private Integer amount;

    /** 购物车编号 */
    private Long cartId;

    /** 是否是特惠 */
    private Integer hasSpecial;

    /** 现价 */
    private Long newPrice;

    /** 原价 */
    private Long price;

    /** 商品编号 */
    private Long productId;

    /** sku */
    private String sku;

    /**
     * Returns null if setAmount was never called, and unboxing that to an int would throw a
     * NullPointerException.
     */
    public Integer getAmount() {
        return amount;
    }

    public Long getCartId() {
        return cartId;
    }

    /**
     * Returns the raw Integer flag as stored, since no constants for its values are defined here.
     */
    public Integer getHasSpecial() {
        return hasSpecial;
    }

    public Long getNewPrice() {
        return newPrice;
    }

    public Long getPrice() {
        return price;
    }

    public Long getProductId() {
        return productId;
    }

    public String getSku() {
        return sku;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setCartId(Long cartId) {
        this.cartId = cartId;
    }

    public void setHasSpecial(Integer hasSpecial) {
        this.hasSpecial = hasSpecial;
    }

    public void setNewPrice(Long newPrice) {
        this.newPrice = newPrice;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
