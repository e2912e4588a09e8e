/*
 * Extends BaseListResp with one list of FavoriteProduct entries named goods, stored by reference
 * and null until setGoods is called.
 */
package com.dradelio.mobsite.getway.domain.protocol.user;

import com.dradelio.mobsite.getway.domain.base.BaseListResp;
import com.dradelio.mobsite.getway.domain.protocol.user.model.FavoriteProduct;

import java.util.List;

public class GetFavoriteProductResp extends BaseListResp {
    private List<FavoriteProduct> goods;
    
    public List<FavoriteProduct> getGoods() {
        return this.goods;
    }
    
    public void setGoods(List<FavoriteProduct> goods) {
        this.goods = goods;
    }
}
