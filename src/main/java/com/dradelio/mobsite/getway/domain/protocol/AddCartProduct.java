/*
 * Carries one add-to-cart request: the product, its shop and chosen sku ids, the quantity, the
 * unit price and price type, and the cart version. Fields are plain nullable wrappers set and read
 * through accessors, with no checks here, so the rules in the field notes, such as amount limits
 * or which fields apply to quotation products, must be enforced by whoever handles the request.
 */
package com.dradelio.mobsite.getway.domain.protocol;

import java.io.Serializable;
import java.util.List;

/**
 * 添加到购物车的商品信息
 */
public class AddCartProduct implements Serializable {
    /**
     * Fixed stream id, so serialized instances stay readable after compatible field changes.
     */
    private static final long serialVersionUID = 835055891271505444L;
    /*
        添加购物车商品数量 true
        （1）不能小于最小起售数
        （2）不能大于实际库存，实际库存=总库存-锁定库存
     */
    private Integer amount;
    /*
        购物车商品单价
        报价商品不传
        普通商品传商品实际单价
     */
    private Long price;
    /*
        商品价格类型 true
        1-普通价格 2-报价商品
     */
    private Integer priceType;
    /*
        商品id，满足可购买条件 true
     */
    private Long productId;
    /*
        报价单
        报价商品必传
        普通商品不传
     */
    @Deprecated
    private List<Quotation> quotationList;
    /*
        商品所属店铺id 普通商品必传
     */
    private Long shopId;
    /*
        具体规格
        普通商品必传
        报价不传
     */
    private List<Long> sku;
    /*
        购物车版本号
        版本号为0表示首次进入购物车
        版本号可以通过购物车详情接口获取
     */
    private Integer version;

    public Integer getAmount() {
        return amount;
    }

    public Long getPrice() {
        return price;
    }

    public Integer getPriceType() {
        return priceType;
    }

    public Long getProductId() {
        return productId;
    }

    /**
     * Still exposed for quotation products, though the field is deprecated.
     */
    public List<Quotation> getQuotationList() {
        return quotationList;
    }

    public Long getShopId() {
        return shopId;
    }

    /**
     * Holds sku ids as a list of Longs; the setter stores the caller's list as given, not a copy.
     */
    public List<Long> getSku() {
        return sku;
    }

    public Integer getVersion() {
        return version;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public void setPriceType(Integer priceType) {
        this.priceType = priceType;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setQuotationList(List<Quotation> quotationList) {
        this.quotationList = quotationList;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public void setSku(List<Long> sku) {
        this.sku = sku;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }
}
