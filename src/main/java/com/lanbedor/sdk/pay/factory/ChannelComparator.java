/*
 * Orders Channel objects by the sortOrder of the ChannelType parsed from each channel code, lower
 * weights first. Non-Channel arguments fail the cast with ClassCastException.
 */
package com.lanbedor.sdk.pay.factory;

import com.lanbedor.sdk.pay.model.Channel;

import java.util.Comparator;

/**
 * Channel 比较器
 *
 */

public final class ChannelComparator implements Comparator {
    @Override
    public final int compare(Object lhs, Object rhs) {
        int ls = ChannelHelper.parseChannelCode(((Channel) lhs).channelCode).sortOrder;
        int rs = ChannelHelper.parseChannelCode(((Channel) rhs).channelCode).sortOrder;
        // Equal weights give 0, so UNKNOWN and QUICK_BANK channels tie at Integer.MAX_VALUE and
        // sort after all others.
        return ls == rs ? 0 : ls < rs ? -1 : 1;
    }
}
