/*
 * Builds the attribute form rows for a goods item, one row per GoodAtt, choosing a chooser, a
 * single-line input or a multi-line input by the attribute's numeric type. The listeners it
 * attaches write the user's choice or text into selectedValues, a SparseArray keyed by attribute
 * id. The caller passes that array in and can read it back later. anchorView and context are kept
 * so the chooser listener can build and place its popup.
 */
package com.lanbedor.pnr.seller.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.beans.GoodAtt;
import com.lanbedor.pnr.seller.beans.GoodAttValue;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品属性Adapter  
 */
@SuppressWarnings("rawtypes")
public final class GoodAttAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<GoodAtt> attributes = null;
    /**
     * Shared with the caller and with every listener created here; entries are added, replaced or
     * removed per attribute id as the user edits.
     */
    SparseArray<GoodAttValue> selectedValues; // 用户选择的值
    View anchorView;
    Context context;

    public GoodAttAdapter(View anchor, Context context, List<GoodAtt> attributes, SparseArray<GoodAttValue> selectedValues) {
        // A null list becomes an empty one, so getCount and getItem need no null checks.
        if (null == attributes) {
            attributes = new ArrayList();
        }
        this.anchorView = anchor;
        this.context = context;
        this.attributes = attributes;
        this.selectedValues = selectedValues;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return this.attributes.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.attributes.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressLint("ViewHolder")
    public final View getView(int position, View convertView, ViewGroup parent) {
        // 构建Item组件
        AttrViewHolder holder = new AttrViewHolder();
        // A new view is inflated on every call, replacing the convertView argument, so the
        // listeners added below never pile up on a recycled row; this is why the ViewHolder lint
        // warning is suppressed.
        convertView = this.inflater.inflate(R.layout.good_attribute_list_item_new, parent, false);
        holder.titleChoose = (TextView) convertView.findViewById(R.id.tvTitleChoose);
        holder.chooseValue = (TextView) convertView.findViewById(R.id.tvChoose);
        holder.titleSingle = (TextView) convertView.findViewById(R.id.tvTitleSingle);
        holder.inputSingle = (EditText) convertView.findViewById(R.id.etSingle);
        holder.titleMore = (TextView) convertView.findViewById(R.id.tvTitleMore);
        holder.inputMore = (EditText) convertView.findViewById(R.id.etMore);
        holder.layoutChoose = (LinearLayout) convertView.findViewById(R.id.layout_choose);
        holder.layoutSingle = (LinearLayout) convertView.findViewById(R.id.layout_input_single);
        holder.layoutMore = (LinearLayout) convertView.findViewById(R.id.layout_input_more);
        convertView.setTag(holder);

        GoodAtt attribute = this.attributes.get(position);
        // The type string must parse as an integer; a non-numeric type throws
        // NumberFormatException.
        switch (Integer.parseInt(attribute.getType())) {
            // Types 1, 2 and 3 share the chooser layout, and only the value TextView gets a click
            // listener.
            case 1:
            case 2:
            case 3:
                holder.layoutChoose.setVisibility(View.VISIBLE);
                holder.layoutSingle.setVisibility(View.GONE);
                holder.layoutMore.setVisibility(View.GONE);
                // Appending "" turns a null name into the text "null" instead of passing null to
                // setText.
                holder.titleChoose.setText(attribute.getAttName() + "");
                holder.chooseValue.setOnClickListener(new AttrChooseClickListener(this, attribute)); // TextView
                break;
            case 4: // 单行
                holder.layoutChoose.setVisibility(View.GONE);
                holder.layoutSingle.setVisibility(View.VISIBLE);
                holder.layoutMore.setVisibility(View.GONE);
                holder.titleSingle.setText(attribute.getAttName() + "");
                holder.inputSingle.setHint("请输入" + attribute.getAttName());
                holder.inputSingle.addTextChangedListener(new AttrSingleTextWatcher(this, attribute));
                break;
            case 5: // 多行
                holder.layoutChoose.setVisibility(View.GONE);
                holder.layoutSingle.setVisibility(View.GONE);
                holder.layoutMore.setVisibility(View.VISIBLE);
                holder.titleMore.setText(attribute.getAttName() + "");
                holder.inputMore.setHint("请输入" + attribute.getAttName());
                holder.inputMore.addTextChangedListener(new AttrMoreTextWatcher(this, attribute));
                break;
            // Any other type changes no visibility, so the layout file's defaults stay in place.
            default:
                break;
        }
        return convertView;
    }

}
