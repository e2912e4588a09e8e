/*
 * Response that returns a list of product categories. Nothing else is added to the inherited
 * response fields.
 */
package com.dradelio.mobsite.getway.domain.protocol.common;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;

import java.util.List;

public class GetCareResp extends BaseResp {
    /**
     * The list is stored and returned as the same reference. It can be null, which differs from an
     * empty list, so callers must handle both.
     */
    private List<ProductCategory> careCategorys;

    public List<ProductCategory> getCareCategorys() {
        return careCategorys;
    }

    public void setCareCategorys(List<ProductCategory> careCategorys) {
        this.careCategorys = careCategorys;
    }
}
