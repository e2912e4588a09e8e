/*
 * Request for the credit agreement text of a product: product id and buyer id are required, while
 * delivery type, postage, quantity and unit price are optional. Postage, quantity and price start
 * at 0, so when omitted they read as zero rather than null; deliveryType has no default and reads
 * as null.
 */
package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 
 * 【获取诚信免款协议文本】 请求协议
 *
 */
public class GetAgreementReq extends BaseReq {
    
    /**
     * 产品ID（必传）
     */
    private Long productId;
    
    /**
     * 配送类型 （非必传）
     */
    private Integer deliveryType;
    
    /**
     * 邮费（非必传）
     */
    private Long postage = 0L;
    
    /**
     * 购买数量（非必传）
     */
    private Integer buyNum = 0;
    
    /**
     * 产品单价（非必传）
     */
    private Long price = 0L;
    
    /**
     * 买家ID（必传）
     */
    private Long buyerId;

    public Integer getBuyNum() {
        return buyNum;
    }

    public Long getBuyerId() {
        return buyerId;
    }

    public Integer getDeliveryType() {
        return deliveryType;
    }

    public Long getPostage() {
        return postage;
    }

    public Long getPrice() {
        return price;
    }

    public Long getProductId() {
        return productId;
    }

    public void setBuyNum(Integer buyNum) {
        this.buyNum = buyNum;
    }

    public void setBuyerId(Long buyerId) {
        this.buyerId = buyerId;
    }

    public void setDeliveryType(Integer deliveryType) {
        this.deliveryType = deliveryType;
    }

    /**
     * A caller can still pass null here, replacing the 0L default.
     */
    public void setPostage(Long postage) {
        this.postage = postage;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

}
