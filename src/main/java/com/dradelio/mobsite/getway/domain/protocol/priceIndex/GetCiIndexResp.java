/*
 * Extends BaseResp with a list of PriceIndex entries. GetPriceIndexResp extends this class, so
 * both replies share the same list field.
 */
package com.dradelio.mobsite.getway.domain.protocol.priceIndex;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

import java.util.List;

public class GetCiIndexResp extends BaseResp {
    private List<PriceIndex> priceIndexs;

    public List<PriceIndex> getPriceIndexs() {
        return priceIndexs;
    }

    public void setPriceIndexs(List<PriceIndex> priceIndexs) {
        this.priceIndexs = priceIndexs;
    }
}
