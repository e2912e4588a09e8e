/*
 * Gives payment types int codes, 10 online, 20 offline, 30 pickup and 40 credit. Pickup's 30 here
 * is unrelated to self-pickup's 10 in OrderDeliveryTypeEnum.
 */
package com.dradelio.mobsite.getway.domain.common.enums;

public enum OrderPayTypeEnum {
    /**
     * 在线支付
     */
    PAY_TYPE_ONLINE(10),
    
    /**
     * 线下交易
     */
    PAY_TYPE_OFFLINE(20),
    
    /**
     * 上门自提
     */
    PAY_TYPE_PICKUP(30),
    
    /**
     * 赊购（信用额度）
     */
    PAY_TYPE_CREDIT(40);
    
    private int value;

    private OrderPayTypeEnum(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
