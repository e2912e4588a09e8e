package com.dradelio.mobsite.getway.domain.protocol.common;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;

import java.util.List;

/**
 * 商品品类返回消息
 */
public class GetProductCategoryResp extends BaseResp {

    private List<ProductCategory> productCategorys;

    public List<ProductCategory> getProductCategorys() {
        return productCategorys;
    }

    public void setProductCategorys(List<ProductCategory> productCategorys) {
        this.productCategorys = productCategorys;
    }
}
