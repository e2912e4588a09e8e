/*
 * Builds a full-width popup that lists attribute values, with a shadow view that dismisses it.
 * Tapping a row reports the chosen value through OnAttributeSelectedListener and then dismisses
 * the popup. The constructor edits the caller's list in place by prepending a no-limit value with
 * id 0. It then hands that same list to both the adapter and the click listener, so row positions
 * line up with list indexes.
 */
package com.lanbedor.mobsite.componets;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lanbedor.mobsite.R;
import com.dradelio.mobsite.getway.domain.protocol.AttributeValue;

import java.util.List;

public final class AttributeValuePopupWindow extends PopupWindow {
    int greenColor;
    int grayColor;
    private View rootView;
    private View shadowView;

    public AttributeValuePopupWindow(Activity activity, OnAttributeSelectedListener l, List<AttributeValue> values, AttributeValue selectedValue) {
        super(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
        Resources res = activity.getResources();
        this.greenColor = res.getColor(R.color.btn_press_nor_green);
        this.grayColor = res.getColor(R.color.category_gray_text);
        this.rootView = inflater.inflate(R.layout.dialog_list, null);
        this.shadowView = this.rootView.findViewById(R.id.shadow);
        this.shadowView.setOnClickListener(new AttributeShadowListener(this));
        ListView listView = (ListView) this.rootView.findViewById(R.id.listView);
        // prepend the "no limit" entry with id 0
        if (!(values.size() <= 0 || "不限".equals(values.get(0).getName()))) {
            AttributeValue av = new AttributeValue();
            av.setId(Long.valueOf(0));
            av.setName("不限");
            values.add(0, av);
        }
        AttributeValueAdapter adapter = new AttributeValueAdapter(this, activity, values, selectedValue);
        listView.setAdapter(adapter);
        setOutsideTouchable(true);
        setContentView(this.rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.anim_dialog);
        setBackgroundDrawable(new ColorDrawable(-1879048192));
        // Works on the drawable set just above, so it must follow setBackgroundDrawable.
        getBackground().setAlpha(50);
        listView.setOnItemClickListener(new AttributeItemClickListener(this, values, l));
    }
}
