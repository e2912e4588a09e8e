/*
 * Gives front-end sale states int codes, STATE_SOLD_OUT 1, STATE_DOWN_DEL 2 and STATE_ON_SALE 3,
 * read through getState.
 */
package com.dradelio.mobsite.getway.domain.common.enums;

/**
 * 
 * 商品上下架前端状态
 *
 */
public enum GoodsSaleStateEnum {
    
    STATE_SOLD_OUT(1), 
    
    STATE_DOWN_DEL(2), 
    
    STATE_ON_SALE(3);
    
    private int state;
    
    private GoodsSaleStateEnum(int state){
        this.state = state;
    }

    public final int getState() {
        return state;
    }

}
