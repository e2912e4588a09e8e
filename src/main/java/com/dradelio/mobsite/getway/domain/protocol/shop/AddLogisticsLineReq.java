/*
 * Request to add logistics lines for a shop, made of one origin LineInfo and a list of destination
 * LineInfo entries. All three fields are nullable and set by plain setters.
 */
package com.dradelio.mobsite.getway.domain.protocol.shop;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.LineInfo;

import java.util.List;

public class AddLogisticsLineReq extends BaseReq {
    private LineInfo from;

    private Long shopId;

    /**
     * Destination list stored by reference; null and empty lists are both allowed by this class.
     */
    private List<LineInfo> to;

    public LineInfo getFrom() {
        return from;
    }

    public Long getShopId() {
        return shopId;
    }

    public List<LineInfo> getTo() {
        return to;
    }

    public void setFrom(LineInfo from) {
        this.from = from;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public void setTo(List<LineInfo> to) {
        this.to = to;
    }
}
