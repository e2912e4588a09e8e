package com.dradelio.mobsite.getway.domain.protocol;

import com.dradelio.mobsite.getway.domain.common.enums.CreditStateEnum;
import com.dradelio.mobsite.getway.domain.protocol.cart.model.SaleInfo;

/**
 * Title: ProductSaleInfo<br>
 * Description: ProductSaleInfo<br>
 */
public class ProductSaleInfo extends SaleInfo {
    /**
     * 买家zk信用等级
     */
    private Integer creditState = CreditStateEnum.CREDITNO_AUTHNO.getCreditState();

    /**
     * 卖家zk信用等级
     */
    private Integer shopCreditState;

    
    
    /**
     * @return the creditState
     */
    @Override
    public Integer getCreditState() {
        // creditState starts as the value of CreditStateEnum.CREDITNO_AUTHNO rather than null, so
        // a new instance reports that state until setCreditState is called; shopCreditState has no
        // default. These accessors override SaleInfo's, so calls through a SaleInfo reference
        // reach these fields.
        return creditState;
    }

    /**
     * @return the shopCreditState
     */
    @Override
    public Integer getShopCreditState() {
        return shopCreditState;
    }

    /**
     * @param creditState the creditState to set
     */
    @Override
    public void setCreditState(Integer creditState) {
        this.creditState = creditState;
    }

    /**
     * @param shopCreditState the shopCreditState to set
     */
    @Override
    public void setShopCreditState(Integer shopCreditState) {
        this.shopCreditState = shopCreditState;
    }


}
