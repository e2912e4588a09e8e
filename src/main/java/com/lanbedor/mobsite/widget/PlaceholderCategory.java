/*
 * Empty Category subtype used to pad the channel grid; taps on it are ignored.
 */
package com.lanbedor.mobsite.widget;

import com.dradelio.mobsite.getway.domain.protocol.Category;

public final class PlaceholderCategory extends Category {
    // 不覆写任何行为，作为分类的占位符item
}
