package com.dradelio.mobsite.getway.domain.protocol.cart.model;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车中的一个商家及其商品
 */
public class CartShopInfo implements Serializable {

    private Long id;

    private String name;

    private List<CartProduct> products;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CartProduct> getProducts() {
        return products;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProducts(List<CartProduct> products) {
        this.products = products;
    }
}
