/*
 * When an attribute's chooser TextView is clicked, opens a popup listing that attribute's preset
 * values. It hands the popup, the clicked view and itself to an AttrValueItemClickListener, which
 * records the user's pick.
 */
package com.lanbedor.pnr.seller.adapter;

import android.view.Gravity;
import android.view.View;

import com.lanbedor.pnr.seller.beans.GoodAtt;
import com.lanbedor.pnr.seller.util.AttributePopup;

/**
 * 商品属性Spinner选择监听
 */
final class AttrChooseClickListener implements View.OnClickListener {

    final GoodAttAdapter adapter;
    final GoodAtt attribute;

    AttrChooseClickListener(GoodAttAdapter adapter, GoodAtt attribute) {
        this.adapter = adapter;
        this.attribute = attribute;
    }

    @Override
    public final void onClick(View view) {
        AttributePopup attrPopup = new AttributePopup(this.adapter.context, this.attribute.getValues());
        AttrValueItemClickListener listener = new AttrValueItemClickListener(this, view, attrPopup); // ListView的Item点击
        attrPopup.listView.setOnItemClickListener(listener);
        // The popup is placed at the bottom relative to the adapter's shared anchorView, not
        // relative to the clicked row.
        attrPopup.popup.showAtLocation(this.adapter.anchorView, Gravity.BOTTOM, 0, 0);
    }

}
