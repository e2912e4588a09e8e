/*
 * Holds paging constants, all read through getValue: maximum page size 20, minimum page size 10,
 * default page number 1 and 0 for an empty list.
 */
package com.dradelio.mobsite.getway.domain.common.enums;

public enum PageEnum {
    /**
     * 最大页面size
     */
    MAXPAGESIZE(20), 
    
    /**
     * 最小页面size
     */
    MINPAGESIZE(10),
    /**
     * 默认页面
     */
    PAGENUM(1),

    /**
     * 空列表返回
     */
    EMPTYSIZE(0);

    private PageEnum(int value) {
        this.value = value;
    }

    private int value;

    public final int getValue() {
        return value;
    }

}
