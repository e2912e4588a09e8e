/*
 * Caches the text views, icon and action buttons of one consignee row so they are looked up once
 * per inflated view.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 提货人列表项数据结构
 */
final class ItemViewHolder {

    TextView nameView;
    TextView codeView;
    TextView phoneView;
    TextView addressView;
    ImageView iconView;
    Button deleteButton;
    Button editButton;
    Button defaultButton;

    TextView unitView;
}
