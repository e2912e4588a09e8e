package com.dradelio.mobsite.getway.domain.protocol.common;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 商品品类请求消息: the parent category id and the range of categories asked for.
 */
public class GetProductCategoryReq extends BaseReq {

    public static final Integer RANGE_ALL = 1;
    public static final Integer RANGE_STANDARD = 2;

    private Long id;

    private Integer range;

    public Long getId() {
        return id;
    }

    public Integer getRange() {
        return range;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRange(Integer range) {
        this.range = range;
    }
}
