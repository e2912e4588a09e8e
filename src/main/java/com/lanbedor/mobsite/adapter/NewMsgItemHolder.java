/*
 * Caches one message row's text views; NewMsgAdapter.getView sets them once and reads them back
 * through the row tag.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.TextView;

/**
 * 最新消息列表项holder
 */
final class NewMsgItemHolder {
    TextView title, desc, priceDate, time, address;
}
