/*
 * Holds a summary view of one seller product as plain mutable fields and accessors, with
 * list-level fields such as name, price range, quotations and total stock. It also defines int
 * codes for product states and price types as public constants, which the class itself never
 * reads. Nothing is validated or copied; lists are stored and returned by reference.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.product.model;

import com.dradelio.mobsite.getway.domain.protocol.Quotation;

import java.util.List;

public class SellerGoods {

    /**
     * These codes are not declared in numeric order. Comparing getStatus() to one of them with ==
     * unboxes the Integer, so a null status throws NullPointerException whichever side of == it is
     * on, whereas Integer.valueOf(STATE_ON_SALE).equals(status) returns false for null.
     */
    public static final int STATE_DOWN_DEL = 2;
    public static final int STATE_SOLD_OUT = 1;
    public static final int STATE_ON_SALE = 3;

    /**
     * 报价类型
     */
    public static final int PRICE_TYPE_NORMAL = 1; // 一口价
    /**
     * The same unboxing rule applies to getPriceType(): with priceType null, a == comparison
     * against this constant throws NullPointerException.
     */
    public static final int PRICE_TYPE_QUOTATION = 2; // 询价型

    // 默认图片
    private String defaultPic;

    // 上架失败原因说明
    private String failedReason;

    /**
     * This has the same Integer type as hasSpecial in SellerGoodDetail, so it moves across without
     * conversion, unlike the price fields.
     */
    private Integer hasSpecial;

    // 单价区间
    private Long maxPrice;

    // 单价区间
    private Long minPrice;

    // 最小起售量
    private Integer minWholesale;

    // 商品的全部图片
    private List<String> pictures;

    // 商品id
    private Long pid;

    // 商品价格
    private Long price;

    // 报价类型
    private Integer priceType;

    // 商品名称
    private String productName;

    // 商品报价列表;
    private List<Quotation> quotationList;

    // 商品状态
    private Integer status;

    // 商品总存货
    private Long totalStore;

    // 存货单位
    private String unit;

    public String getDefaultPic() {
        return defaultPic;
    }

    public String getFailedReason() {
        return failedReason;
    }

    public Integer getHasSpecial() {
        return hasSpecial;
    }

    public Long getMaxPrice() {
        return maxPrice;
    }

    public Long getMinPrice() {
        return minPrice;
    }

    public Integer getMinWholesale() {
        return minWholesale;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public Long getPid() {
        return pid;
    }

    public Long getPrice() {
        return price;
    }

    public Integer getPriceType() {
        return priceType;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * Returns Quotation entries. Since Java generics are invariant, the List<SellerQuotation> from
     * SellerGoodDetail cannot be passed to setQuotationList as is, though each of its entries can
     * be added to a List<Quotation>.
     */
    public List<Quotation> getQuotationList() {
        return quotationList;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getTotalStore() {
        return totalStore;
    }

    public String getUnit() {
        return unit;
    }

    public void setDefaultPic(String defaultPic) {
        this.defaultPic = defaultPic;
    }

    public void setFailedReason(String failedReason) {
        this.failedReason = failedReason;
    }

    public void setHasSpecial(Integer hasSpecial) {
        this.hasSpecial = hasSpecial;
    }

    public void setMaxPrice(Long maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(Long minPrice) {
        this.minPrice = minPrice;
    }

    public void setMinWholesale(Integer minWholesale) {
        this.minWholesale = minWholesale;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public void setPriceType(Integer priceType) {
        this.priceType = priceType;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setQuotationList(List<Quotation> quotationList) {
        this.quotationList = quotationList;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTotalStore(Long totalStore) {
        this.totalStore = totalStore;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
