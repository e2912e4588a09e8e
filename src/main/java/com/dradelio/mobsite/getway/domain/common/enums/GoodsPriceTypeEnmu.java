/*
 * Gives goods price types int codes, 1 for a normal price and 2 for a quotation price, read
 * through getPriceType.
 */
package com.dradelio.mobsite.getway.domain.common.enums;

/**
 * 
 * 商品价格类型
 *
 */
public enum GoodsPriceTypeEnmu {

    PRICE_TYPE_NORMAL(1),
    
    PRICE_TYPE_QUOTATION(2);
    
    
    private int priceType;
    
    private GoodsPriceTypeEnmu(int priceType){
        this.priceType = priceType;
    }
    
    public final int getPriceType() {
        return priceType;
    }
    
}
