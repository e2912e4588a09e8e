package com.dradelio.mobsite.getway.domain.protocol;

import java.util.Map;

/**
 * 包含了商品的基本属性和购买的个数
 * Title: OrderProduct<br>
 * Description: OrderProduct<br>
 */
public class OrderProduct extends GoodsSuper {
    /**
     * 商品sku属性值
     */
    private Map<String, String> attributeMap;

    /**
     * 购买数量
     */
    private Integer buyNum;

    /**
     * 当前商品结算价格
     */
    private Long currentPrice;

    /**
     * 商品最终的sku
     */
    private String sku;
    
    

    /**
     * @return the attributeMap
     */
    public Map<String, String> getAttributeMap() {
        // Returns the same map instance passed to setAttributeMap, so changes made through either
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
     * @return the currentPrice
     */
    public Long getCurrentPrice() {
        return currentPrice;
    }

    /**
     * @return the sku
     */
    public String getSku() {
        return sku;
    }

    /**
     * @param attributeMap the attributeMap to set
     */
    public void setAttributeMap(Map<String, String> attributeMap) {
        this.attributeMap = attributeMap;
    }

    /**
     * @param buyNum the buyNum to set
     */
    public void setBuyNum(Integer buyNum) {
        // buyNum is boxed and unchecked, so null, zero or negative counts are stored as given.
        this.buyNum = buyNum;
    }

    /**
     * @param currentPrice the currentPrice to set
     */
    public void setCurrentPrice(Long currentPrice) {
        // currentPrice is stored as passed; nothing here derives it from buyNum or the attribute
        // map.
        this.currentPrice = currentPrice;
    }

    /**
     * @param sku the sku to set
     */
    public void setSku(String sku) {
        this.sku = sku;
    }

}
