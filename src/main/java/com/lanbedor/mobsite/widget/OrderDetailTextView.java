/*
 * A horizontal row built from an inflated layout that holds a label TextView and a content
 * TextView. The label comes from styled attribute index 1 and is applied only when it is
 * non-empty. The setters then change the content text, its colour and click listener, or the
 * label.
 */
package com.lanbedor.mobsite.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.StyleableAttributes;

/**
 * 已定订单详情口的文字提示
 */
public class OrderDetailTextView extends LinearLayout {

    private CharSequence label;

    private TextView labelTextView;

    private TextView contentTextView;

    private View labelView;

    public OrderDetailTextView(Context context) {
        this(context, null);
    }

    public OrderDetailTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderDetailTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // defStyle is passed as the default style attribute, so the shorter constructors resolve
        // with 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.OrderDetailTextView, defStyle, 0);
        label = typedArray.getText(1);
        setOrientation(LinearLayout.HORIZONTAL);
        labelView = LayoutInflater.from(context).inflate(R.layout.order_detail_textview, null);
        labelTextView = (TextView) labelView.findViewById(R.id.tv_label);
        contentTextView = (TextView) labelView.findViewById(R.id.tv_content);
        // A missing or empty label leaves whatever text the layout gives tv_label.
        if (!TextUtils.isEmpty(label)) {
            labelTextView.setText(label);
        }
        // The layout is inflated without a parent, so the row gets its layout params here: full
        // width and content height.
        addView(labelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        typedArray.recycle();
    }

    /**
     * Exposes the content view itself for changes the setters do not cover.
     */
    public TextView getContentTv() {
        return contentTextView;
    }

    public void setContentText(CharSequence text) {
        contentTextView.setText(text);
    }

    public void setContentTextColor(int color) {
        contentTextView.setTextColor(color);
    }
    
    public void setContentTvClickListener(OnClickListener onClickListener){
        contentTextView.setOnClickListener(onClickListener);
    }

    public void setLabelText(CharSequence text) {
        labelTextView.setText(text);
    }

}
