/*
 * Gives shop sources int codes 1 to 6, from wholesale market to logistics merchant.
 */
package com.dradelio.mobsite.getway.domain.common.enums;

public enum ShopSourceEnum {
    /**
     * 批发市场
     */
    WHOLESALE(1),

    /**
     * 产地供货
     */
    ORIGIN(2),

    /**
     * 菜农小贩
     */
    FARMERS(3),

    /**
     * 零售商户
     */
    RETAIL(4),

    /**
     * 代购商户
     */
    PURCHASE(5),
    
    /**
     * 物流商户
     */
    LOGISTICS(6);

    private int shopSource;

    private ShopSourceEnum(int shopSource) {
        this.shopSource = shopSource;
    }

    public final int getShopSource() {
        return shopSource;
    }
    
    /**
     * Returns true for any code other than 5 (PURCHASE) and 6 (LOGISTICS), including codes outside
     * 1 to 6 such as 0 or 99. Example: 3 gives true, 6 gives false.
     */
    public static boolean isSalesShop(int shopSource){
        if (PURCHASE.getShopSource() != shopSource && LOGISTICS.getShopSource() != shopSource) {
            return true;
        } else {
            return false;
        }
    }

}
