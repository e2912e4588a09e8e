/*
 * Holds the goods fields shared by each service-specific goods class in this package.
 * ServiceDetail keeps its goods in a list typed to this base class. An entry may therefore be any
 * subclass, and a caller needs an instanceof check and a cast to reach the subclass fields.
 */
package com.dradelio.mobsite.getway.domain.protocol.service.model;

public class BaseServiceGoods {
    // 商品分类ID
    private Long categoryId;
    // 商品名称
    private String goodsName;
    // 商品ID
    private Long productId;
    // SKU（商品规格）
    private String sku;

    /**
     * AgentSaleGoods overrides this getter and its setter to use a field of its own.
     */
    public Long getCategoryId() {
        return categoryId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public Long getProductId() {
        return productId;
    }

    public String getSku() {
        return sku;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
