/*
 * Empty Category subtype; GoodsChannelView's grid detects it with instanceof.
 */
package com.lanbedor.mobsite.widget;

import com.dradelio.mobsite.getway.domain.protocol.Category;

public final class MoreCategory extends Category {
    // 不覆写任何行为，作为跳转到更多
}
