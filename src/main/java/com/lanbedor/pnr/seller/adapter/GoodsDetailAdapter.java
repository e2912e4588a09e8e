/*
 * Adapts one of two model lists to the same three-column row: SKU price rows from
 * GoodsSkuPriceInfo, or spec and parameter rows from GoodsEditParams. The constructor keeps only
 * the list whose partner is null. getCount, getItem and getView all branch on whether valueItems
 * is null to pick the mode. Rows are recycled through a DetailViewHolder, and the parameter branch
 * sets visibility both ways so a reused row shows the right columns.
 */
package com.lanbedor.pnr.seller.adapter;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.GoodsEditParams;
import com.lanbedor.pnr.seller.GoodsSkuPriceInfo;

import java.util.ArrayList;

/**
 * 商品详情适配器  Model存在两种结构,只存在其一.
 */
public final class GoodsDetailAdapter extends BaseAdapter {

	private ArrayList<GoodsSkuPriceInfo> valueItems;
    private ArrayList<GoodsEditParams> detailItems;
    private LayoutInflater inflater;
    /**
     * One filter instance serves every row, because it keeps no per-row state.
     */
    InputFilter decimalFilter = new DecimalInputFilter(this);

    public GoodsDetailAdapter(Context context, ArrayList<GoodsSkuPriceInfo> valueItems, ArrayList<GoodsEditParams> detailItems) {
        this.inflater = LayoutInflater.from(context);
        /* 两种Model只存在其一 */
        if (null == valueItems) {
            this.detailItems = new ArrayList<GoodsEditParams>();
            this.detailItems = detailItems;
        } else if (null == detailItems) {
            this.valueItems = new ArrayList<GoodsSkuPriceInfo>();
            this.valueItems = valueItems;
        }
    }

    @Override
    public final int getCount() {
        // Whichever list was stored decides the row count.
        return null == this.valueItems ? this.detailItems.size() : this.valueItems.size();
    }

    @Override
    public final Object getItem(int position) {
        if (null == this.valueItems) {
            // An empty list yields null instead of calling get.
            if (this.detailItems.size() == 0) {
                return null;
            } else {
                return this.detailItems.get(position);
            }
        } else {
            if (this.valueItems.size() == 0) {
                return null;
            } else {
                return this.valueItems.get(position);
            }
        }
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        DetailViewHolder holder;
        if (view == null) {
            holder = new DetailViewHolder(this);
            view = this.inflater.inflate(R.layout.goods_detail_layout, null);
            holder.titleOne = (TextView) view.findViewById(R.id.tv_seg1);
            holder.inputOne = (EditText) view.findViewById(R.id.et_seg1);
            holder.titleTwo = (TextView) view.findViewById(R.id.tv_seg2);
            holder.inputTwo = (EditText) view.findViewById(R.id.et_seg2);
            holder.titleThree = (TextView) view.findViewById(R.id.tv_seg3);
            view.setTag(holder);
        } else {
            holder = (DetailViewHolder) view.getTag();
        }

        if (null == this.valueItems) {
            GoodsEditParams bean = this.detailItems.get(position);
            holder.titleOne.setText(bean.specName);
            // A sortIndex of -1 marks a single-value row: only the first input is shown, holding
            // specValue, and it is limited by the decimal filter and a 9-character cap.
            if (bean.sortIndex == -1) {
                holder.inputOne.setText(bean.specValue);
                holder.inputOne.setFilters(new InputFilter[] { this.decimalFilter, new InputFilter.LengthFilter(9) });
                holder.titleTwo.setText(bean.imageUrl);
                holder.inputTwo.setVisibility(View.GONE);
                holder.titleThree.setVisibility(View.GONE);
            } else {
                // Other rows show sortIndex in the first input, handled by a ParamsKeyListener
                // built with this adapter, and show specValue in the second input.
                holder.inputOne.setText(Long.toString(bean.sortIndex));
                holder.inputOne.setKeyListener(new ParamsKeyListener(this));
                holder.titleTwo.setText(bean.remark);
                holder.inputTwo.setText(bean.specValue);
                // Visibility is set back to visible because a recycled row may have been hidden by
                // a -1 row.
                holder.inputTwo.setVisibility(View.VISIBLE);
                holder.inputTwo.setFilters(new InputFilter[] { this.decimalFilter, new InputFilter.LengthFilter(9) });
                holder.titleThree.setText(bean.imageUrl);
                holder.titleThree.setVisibility(View.VISIBLE);
            }
        } else {
            GoodsSkuPriceInfo bean = this.valueItems.get(position);
            holder.titleOne.setText(bean.skuCode);
            holder.inputOne.setText(Long.toString(bean.minPrice));
            holder.inputOne.setKeyListener(new ParamsKeyListener(this));
            holder.titleTwo.setText(bean.unit);
            long maxStocks = bean.totalStore;
            // A totalStore of -1 hides the third column; otherwise a totalStore of 50 with unit
            // "箱" reads "50箱起售".
            if (maxStocks != -1) {
                holder.titleThree.setText(maxStocks + bean.unit + "起售");
                holder.titleThree.setVisibility(View.VISIBLE);
            } else {
                holder.titleThree.setVisibility(View.GONE);
            }
        }

        return view;
    }

}
