/*
 * Returns a product's attribute list plus a free-text remark as a BaseResp subclass; both fields
 * are plain references that stay null until set.
 */
package com.dradelio.mobsite.getway.domain.protocol.detail;

import com.dradelio.mobsite.getway.domain.protocol.Attribute;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

import java.util.List;

/**
 * 获取商品详情-商品属性请求响应消息
 */
public class GetProductDetailResp extends BaseResp {
    /**
     * The setter keeps the caller's list rather than a copy, so later changes to that list show
     * through the getter.
     */
    private List<Attribute> attributes;
    private String remark;

    public List<Attribute> getAttributes() {
        return attributes;
    }

    public String getRemark() {
        return remark;
    }

    public void setAttributes(List<Attribute> attributes) {
        this.attributes = attributes;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
