/*
 * Extends BaseListResp with one list of ShopNewIntroduction entries for favorited shops; the list
 * reference is kept as given and stays null until setShopIntroductions is called.
 */
package com.dradelio.mobsite.getway.domain.protocol.user;

import com.dradelio.mobsite.getway.domain.base.BaseListResp;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.ShopNewIntroduction;

import java.util.List;

public class GetFavoriteShopResp extends BaseListResp {
    private List<ShopNewIntroduction> shopIntroductions;

    public List<ShopNewIntroduction> getShopIntroductions() {
        return this.shopIntroductions;
    }

    public void setShopIntroductions(List<ShopNewIntroduction> shopIntroductions) {
        this.shopIntroductions = shopIntroductions;
    }
}
