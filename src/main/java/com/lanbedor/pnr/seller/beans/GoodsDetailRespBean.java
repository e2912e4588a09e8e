/*
 * Reply carrying a product's Quotation tiers and SkuInfo variants, reusing the nested types from
 * GoodsBean. Both lists are null until set.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseResponse;

import java.util.List;

public class GoodsDetailRespBean extends BaseResponse {

    private List<GoodsBean.Quotation> quotationList;
    private List<GoodsBean.SkuInfo> skuInfoList;

    public List<GoodsBean.Quotation> getQuotationList() {
        return quotationList;
    }

    public List<GoodsBean.SkuInfo> getSkuInfoList() {
        return skuInfoList;
    }

    public void setQuotationList(List<GoodsBean.Quotation> quotationList) {
        this.quotationList = quotationList;
    }

    public void setSkuInfoList(List<GoodsBean.SkuInfo> skuInfoList) {
        this.skuInfoList = skuInfoList;
    }
}
