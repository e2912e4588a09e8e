/*
 * Caches the child views of one drawback list row. DrawbackListAdapter.getView fills it by
 * findViewById when it inflates a row, stores it as the row tag, and reads it back for recycled
 * rows.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class DrawbackItemHolder {
    TextView shopName, stateName, goodsDesc, goodsCount, totalPrice;
    View oneGoodsLayout, multiGoodsLayout;
    ImageView goodsIcon, goodsOneIcon, goodsTwoIcon, goodsThreeIcon;
    Button handleButton;
    LinearLayout agentInfoLayout;
    TextView agentShop, appointTime, services;
}
