/*
 * Callback reporting the channel a user selected.
 */
package com.lanbedor.mobsite.widget;

public interface ItemCallback {
    
    void onSelected(ChannelInfo info);
    
}
