/*
 * Wraps a single ProductIntroduction object in a BaseResp so the introduction travels with the
 * base response fields; it stays null until setProductIntroduction is called.
 */
package com.dradelio.mobsite.getway.domain.protocol.detail;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.ProductIntroduction;

/**
 * 获取商品详情-商品简介请求响应消息
 */
public class GetProductIntroductionResp extends BaseResp {
    private ProductIntroduction productIntroduction;

    public ProductIntroduction getProductIntroduction() {
        return productIntroduction;
    }

    public void setProductIntroduction(ProductIntroduction productIntroduction) {
        this.productIntroduction = productIntroduction;
    }

}
