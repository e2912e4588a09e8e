/*
 * Serializable channel entry that holds a name, a limit starting at 4 and an index starting at -1.
 */
package com.lanbedor.mobsite.widget;

import java.io.Serializable;

public final class ChannelInfo implements Serializable {
    public int limit;

    public int index;

    String name;

    private ChannelInfo(String channelName) {
        name = channelName;
        limit = 4;
        index = -1;
    }

    @Deprecated
    public ChannelInfo(String s, byte bb) {
        this(s);
    }
}
