/*
 * Lists delivery methods with codes 10 to 40 and Chinese display labels. getEnumByValue maps a
 * stored code back to its constant, and getName supplies the label for display.
 */
package com.dradelio.mobsite.getway.domain.common.enums;

public enum OrderDeliveryTypeEnum {

    /**
     * 上门自提
     */
    DELIVERY_TYPE_SELF_PICKUP(10, "上门自提"),
    
    /**
     * 卖家送货上门
     */
    DELIVERY_TYPE_SEND_HOME(20, "送货上门"),
    
    /**
     * 现场交易
     */
    DELIVERY_TYPE_SPOT(30, "现场交易"),
    
    /**
     * 物流配送
     */
    DELIVERY_TYPE_LOGISTICS(40, "物流配送");
    
    private int value;
    
    /**
     * Separate from Enum.name(): getName returns this display label, while name() still returns
     * the constant identifier such as DELIVERY_TYPE_SPOT.
     */
    private String name;
    
    private OrderDeliveryTypeEnum(int value,String name){
        this.value = value;
        
        this.name = name;
    }

    
    /**
     * Scans all constants for a matching code, returning null for unknown codes such as 0 or 25.
     * Example: 40 returns DELIVERY_TYPE_LOGISTICS.
     */
    public static OrderDeliveryTypeEnum getEnumByValue(int deliveryType){
        
        for (OrderDeliveryTypeEnum deliveryTypeEnum : OrderDeliveryTypeEnum.values()) {
            
            if (deliveryTypeEnum.getDeliveryType() == deliveryType) {
                return deliveryTypeEnum;
            }
            
        }
        
        return null;
        
    }
    
    public final int getDeliveryType() {
        return value;
    }

    public final String getName() {
        return name;
    }
    
}
