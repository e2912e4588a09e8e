/*
 * Encodes six states as codes 1 to 6. Each combines whether the user has bought on credit with
 * whether the credit grant is given, not given or in progress. The code is read through
 * getCreditState.
 */
package com.dradelio.mobsite.getway.domain.common.enums;

/**
 * 美付赊购授信状态枚举类
 */
public enum CreditStateEnum {
    /**
     * 已赊购已授信
     */
    CREDIT_AUTH(1), 
    
    /**
     * 已赊购未授信
     */
    CREDIT_AUTHNO(2), 
    
    /**
     * 未赊购已授信
     */
    CREDITNO_AUTH(3), 
    
    /**
     * 未赊购未授信
     */
    CREDITNO_AUTHNO(4),
    
    /**
     * 已赊购正在授信中
     */
    CREDIT_AUTHING(5),
    /**
     *  未赊购正在授信中
     */
    CREDITNO_AUTHING(6);
    
    
    private int creditState;

    private CreditStateEnum(int creditState) {
        this.creditState = creditState;
    }

    public final int getCreditState() {
        return creditState;
    }

}
