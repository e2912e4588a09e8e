/*
 * Returns a list of Category items under the field name categorys. The list is stored and returned
 * by reference.
 */
package com.dradelio.mobsite.getway.domain.protocol.product;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.Category;

import java.util.List;

/**
 * 商品分类返回消息
 */
public class GetCategorysResp extends BaseResp {

    private List<Category> categorys;

    public List<Category> getCategorys() {
        return categorys;
    }

    public void setCategorys(List<Category> categorys) {
        this.categorys = categorys;
    }
}
