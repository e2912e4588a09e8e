package com.dradelio.mobsite.getway.domain.protocol;

import com.dradelio.mobsite.getway.domain.base.BaseTree;

/**
 * 城市/地区: a node of the region tree (id, name, pid, hasNext from BaseTree).
 */
public class City extends BaseTree {
    /** 表示是否还有下级地区 ：有下级地区 */
    public static final Integer HASNEXT_YES = 1;

    /** 表示是否还有下级地区 ：没有下级地区 */
    public static final Integer HASNEXT_NO = 2;
}
