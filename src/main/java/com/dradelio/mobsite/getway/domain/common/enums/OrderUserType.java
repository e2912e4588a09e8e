/*
 * Distinguishes buyer orders (10) from seller orders (20). getUserType returns them as primitive
 * long, unlike the int codes of most enums in this package.
 */
package com.dradelio.mobsite.getway.domain.common.enums;

/**
 * 获取订单列表、详情查询条件
 *
 */
public enum OrderUserType {
    
    /**
     * 买家下单
     */
    BUYER(10L),
    
    /**
     * 微商下单
     */
    SELLER(20L);
    
   
    private long type;
    
    private OrderUserType(long type){
        
        this.type = type;
        
    }
    
    public final long getUserType() {
        return type;
    }

}
