/*
 * Carries one page of product reviews back to the client: a rating summary, the review list and
 * the page count, all on top of the status fields that BaseResp supplies. Each field stays null
 * until its setter is called, and each getter returns the stored reference as it is.
 */
package com.dradelio.mobsite.getway.domain.protocol.detail;

import com.dradelio.mobsite.getway.domain.protocol.AppraiseInfo;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.product.model.AppraiseRate;

import java.util.List;

/**
 * 获取商品详情-商品评价请求响应消息
 */
public class GetProductAppraiseResp extends BaseResp {
    private AppraiseRate appraiseRate;
    private List<AppraiseInfo> appraises;
    /**
     * Integer rather than int, so a response whose page count was never set reports null instead
     * of 0.
     */
    private Integer maxPage;

    public AppraiseRate getAppraiseRate() {
        return appraiseRate;
    }

    public List<AppraiseInfo> getAppraises() {
        return appraises;
    }

    public Integer getMaxPage() {
        return maxPage;
    }

    public void setAppraiseRate(AppraiseRate appraiseRate) {
        this.appraiseRate = appraiseRate;
    }

    public void setAppraises(List<AppraiseInfo> appraises) {
        this.appraises = appraises;
    }

    public void setMaxPage(Integer maxPage) {
        this.maxPage = maxPage;
    }

}
