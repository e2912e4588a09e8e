/*
 * Enumerates the business kinds a user can favorite, each fixed to an int code from 1 to 5
 * returned by getType.
 */
package com.dradelio.mobsite.getway.domain.common.enums.user;

/**
 * 目前收藏的业务 场景
 *
 */
public enum FavoriteType {
    /** 普通商品收藏 */
    PRODUCT(1),
    /** 商铺管理 */
    SHOP(2),
    /** 供应商品 */
    SUPPLY(3),
    /** 求购商品 */
    PURCHASE(4),
    PRESALE(5),
    ;
    private int type;
    FavoriteType(int type){
        this.type = type;
    }
    public final int getType(){
        return this.type;
    }
}
