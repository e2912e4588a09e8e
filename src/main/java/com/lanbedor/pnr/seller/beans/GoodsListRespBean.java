/*
 * Reply holding one page of GoodsBean products together with the highest page number.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseResponse;

import java.util.List;

/**
 * 商品列表结果bean
 *
 */
public class GoodsListRespBean extends BaseResponse {
    private int maxPageNum;

    private List<GoodsBean> sellerProducts;

    public int getMaxPageNum() {
        return maxPageNum;
    }

    public List<GoodsBean> getSellerProducts() {
        return sellerProducts;
    }

    public void setMaxPageNum(int maxPageNum) {
        this.maxPageNum = maxPageNum;
    }

    public void setSellerProducts(List<GoodsBean> products) {
        this.sellerProducts = products;
    }

    /**
     * Reports only the page count. With maxPageNum 5 it returns "maxPageNum:5\nsellerProducts:{",
     * and no product data is included.
     */
    @Override
    public String toString() {
        return "maxPageNum:"+getMaxPageNum()+"\n"+"sellerProducts:{"+"";
    }
}
