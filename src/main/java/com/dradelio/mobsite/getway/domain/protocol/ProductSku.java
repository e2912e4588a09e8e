package com.dradelio.mobsite.getway.domain.protocol;

import java.util.List;
import java.util.Map;

/**
 * 商品sku信息
 * Title: ProductSku<br>
 * Description: ProductSku<br>
 */
public class ProductSku {
    /**
     * 售罄
     */
    public static final int STATE_SOLD_OUT = 1;

    /**
     * 下架或删除
     */
    public static final int STATE_DOWN_DEL = 2;

    /**
     * 在架
     */
    public static final int STATE_ON_SALE = 3;

    /**
     * 属性映射，key为属性组，value为uuid、属性名称
     */
    private Map<String,String> attributeMap;

    /**
     * 采购数量
     */
    private Integer buyNum;

    /**
     * 原价
     */
    private Long oldPrice;

    /**
     * 售价
     */
    private Long price;

    /**
     * 售价类型
     */
    private Integer priceType;

    /**
     * 次商品拥有的服务
     */
    private List<Service> serviceList;

    /**
     * 商品的sku，identifier一样的商品此值一样
     */
    private String sku;

    /**
     * @see ProductSku#STATE_DOWN_DEL
     *
     * @see ProductSku#STATE_ON_SALE
     *
     * @see ProductSku#STATE_SOLD_OUT
     *
     * 售罄、在架、删除
     */
    private Integer state;

    /**
     * @return the attributeMap
     */
    public Map<String,String> getAttributeMap() {
        // Returns the map passed to setAttributeMap by reference, so changes made through either
        // reference are seen by both.
        return attributeMap;
    }

    /**
     * @return the buyNum
     */
    public Integer getBuyNum() {
        return buyNum;
    }

    /**
     * @return the oldPrice
     */
    public Long getOldPrice() {
        // oldPrice and price are independent; nothing here requires oldPrice to be the higher one,
        // and priceType has no named codes in this class.
        return oldPrice;
    }

    /**
     * @return the price
     */
    public Long getPrice() {
        return price;
    }

    /**
     * @return the priceType
     */
    public Integer getPriceType() {
        return priceType;
    }

    /**
     * @return the serviceList
     */
    public List<Service> getServiceList() {
        // Returned as stored, so it may be null as well as empty; callers have to handle both.
        return serviceList;
    }

    /**
     * @return the sku
     */
    public String getSku() {
        return sku;
    }

    /**
     * @return the state
     */
    public Integer getState() {
        // state is meant to be STATE_SOLD_OUT (1), STATE_DOWN_DEL (2) or STATE_ON_SALE (3), but
        // the setter accepts null or any other number. STATE_DOWN_DEL covers both off-shelf and
        // deleted, so this field cannot tell those two apart.
        return state;
    }

    /**
     * @param attributeMap the attributeMap to set
     */
    public void setAttributeMap(Map<String,String> attributeMap) {
        this.attributeMap = attributeMap;
    }

    /**
     * @param buyNum the buyNum to set
     */
    public void setBuyNum(Integer buyNum) {
        this.buyNum = buyNum;
    }

    /**
     * @param oldPrice the oldPrice to set
     */
    public void setOldPrice(Long oldPrice) {
        this.oldPrice = oldPrice;
    }

    /**
     * @param price the price to set
     */
    public void setPrice(Long price) {
        this.price = price;
    }

    /**
     * @param priceType the priceType to set
     */
    public void setPriceType(Integer priceType) {
        this.priceType = priceType;
    }

    /**
     * @param serviceList the serviceList to set
     */
    public void setServiceList(List<Service> serviceList) {
        this.serviceList = serviceList;
    }

    /**
     * @param sku the sku to set
     */
    public void setSku(String sku) {
        this.sku = sku;
    }

    /**
     * @param state the state to set
     */
    public void setState(Integer state) {
        this.state = state;
    }

}
