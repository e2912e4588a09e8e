/*
 * Response wrapping the list of product categories; the list is null until set.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseResponse;

import java.util.List;

public class CategoryResp extends BaseResponse {
    private List<Category> productCategorys;

    public List<Category> getProductCategorys() {
        return this.productCategorys;
    }

    public void setProductCategorys(List<Category> productCategorys) {
        this.productCategorys = productCategorys;
    }
}
