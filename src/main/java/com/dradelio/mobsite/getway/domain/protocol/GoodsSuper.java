/*
 * Base product data shared by listing types: id, title, unit, pictures, state, price type, prices
 * in cents and minimum order quantity. The price fields start at 0 and minWholesale at 1, so a
 * fresh instance reads as zero-priced with a minimum of one, but the setters accept null and
 * overwrite those defaults.
 */
package com.dradelio.mobsite.getway.domain.protocol;

import java.io.Serializable;
import java.util.List;

public class GoodsSuper implements Serializable {
    /**
     * priceType codes: 1 for normal prices, 2 for quotation products, the same values
     * AddCartProduct.priceType uses.
     */
    public static final int PRICE_TYPE_NORMAL = 1;
    public static final int PRICE_TYPE_QUOTATION = 2;
    /**
     * state codes run 1 to 3, so 0 or null matches none of them.
     */
    public static final int STATE_SOLD_OUT = 1;
    public static final int STATE_DOWN_DEL = 2;
    public static final int STATE_ON_SALE = 3;
    /*
        店家默认上传图片
     */
    private String defaultPic;
    /*
        是否包含特殊属性信息 0:否 1:是
     */
    private Integer hasSpecial;
    /*
        商品id
     */
    private Long id;
    /*
        商品图片列表
     */
    private List<String> pictures;
    /*
        标准售价 商品单价，单位：分
     */
    private Long price = 0L;
    /*
        普通价格：1-普通价格 2-报价商品
     */
    private Integer priceType;
    /*
        商品状态 
        STATE_SOLD_OUT:售完
        STATE_DOWN_DEL:下架
        STATE_ON_SALE:在售
     */
    private Integer state;
    /*
        商品名称
     */
    private String title;
    /*
        商品单位
     */
    private String unit;
    /*
        最大售价，单位：分
     */
    private Long maxPrice = 0L;
    /*
        最小售价，单位：分
     */
    private Long minPrice = 0L;
    /*
        商品最小起售量
     */
    private Integer minWholesale =1;
    /*
         报价商品必填 普通商品可不填  初期只显示一条
     */
    private List<Quotation> quotationList;

    public String getDefaultPic() {
        return defaultPic;
    }

    /**
     * hasSpecial uses 0 and 1, unlike the 1-based state and price type codes.
     */
    public Integer getHasSpecial() {
        return hasSpecial;
    }

    public Long getId() {
        return id;
    }

    /**
     * Max and min bound the sale price range in cents; both start at 0, so an untouched instance
     * reports a 0 to 0 range.
     */
    public Long getMaxPrice() {
        return maxPrice;
    }

    public Long getMinPrice() {
        return minPrice;
    }

    /**
     * Starts at 1; AddCartProduct's note requires a cart amount no lower than this.
     */
    public Integer getMinWholesale() {
        return minWholesale;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public Long getPrice() {
        return price;
    }

    public Integer getPriceType() {
        return priceType;
    }

    public List<Quotation> getQuotationList() {
        return quotationList;
    }

    public Integer getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit() {
        return unit;
    }

    public void setDefaultPic(String defaultPic) {
        this.defaultPic = defaultPic;
    }

    public void setHasSpecial(Integer hasSpecial) {
        this.hasSpecial = hasSpecial;
    }

    public void setId(Long id) {
        this.id = id;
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

    /**
     * Accepts null, which replaces the 0 default and makes getPrice return null.
     */
    public void setPrice(Long price) {
        this.price = price;
    }

    public void setPriceType(Integer priceType) {
        this.priceType = priceType;
    }

    public void setQuotationList(List<Quotation> quotationList) {
        this.quotationList = quotationList;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
