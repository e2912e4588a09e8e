/*
 * Gives the two cart kinds int codes, 1 for a normal cart and 2 for a credit-purchase cart, read
 * through getCartType.
 */
package com.dradelio.mobsite.getway.domain.common.enums;

public enum CartTypeEnum {
    
    /**
     * 正常购物车
     */
    NORMAL_CART(1),
    
    /**
     * 赊购购物车
     */
    CREDIT_CART(2);
    
    private int cartType;
    
    private CartTypeEnum(int cartType){
        this.cartType = cartType;
    }

    public final int getCartType() {
        return cartType;
    }

}
