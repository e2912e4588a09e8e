/*
 * Gives shop types int codes, DILI 10, AGENT_SALE 20 and THIRD_PART 30, read through getValue.
 */
package com.dradelio.mobsite.getway.domain.common.enums;

public enum ShopTypeEnum {
    DILI(10),

    /**
     * 代采
     */
    AGENT_SALE(20),
    
    /**
     * 第三方
     */
    THIRD_PART(30);

    private int value;

    private ShopTypeEnum(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
