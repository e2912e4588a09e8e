/*
 * Binds GoodsInfoDraft rows with stock, minimum-count and price fields, hiding parts of a row
 * according to which draft fields hold -1. Items are stored in the base adapter's items field and
 * read back by position in getView. Rows are recycled through a GoodsInfoViewHolder. Each bind
 * first restores every section to visible and resets the default minimum-scope title, then hides
 * or relabels what the draft's case calls for.
 */
package com.lanbedor.pnr.seller.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.ActivityBaseAdapter;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.GoodsInfoDraft;

import java.util.List;

public final class GoodsInfoAdapter extends ActivityBaseAdapter<GoodsInfoDraft> {

    private Context context;
    /**
     * Shared by every row's price input, since the filter holds no per-row state.
     */
    InputFilter decimalFilter = new GoodsInfoDecimalFilter(this);

    public GoodsInfoAdapter(Context context, List<GoodsInfoDraft> items) {
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        super((Activity) context);
        this.context = context;
        this.items = items;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        GoodsInfoViewHolder holder;
        if (convertView == null) {
            holder = new GoodsInfoViewHolder(this);
            LayoutInflater mInflater = LayoutInflater.from(context);
            convertView = mInflater.inflate(R.layout.layout_goods_info, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.storageInput = (EditText) convertView.findViewById(R.id.et_storage);
            holder.minNumInput = (EditText) convertView.findViewById(R.id.et_min_num);
            holder.priceInput = (EditText) convertView.findViewById(R.id.et_price);
            holder.storageUnit = (TextView) convertView.findViewById(R.id.tv_storage_unit);
            holder.numUnit = (TextView) convertView.findViewById(R.id.tv_num_unit);
            holder.priceLabel = (TextView) convertView.findViewById(R.id.tv_price);
            holder.minScopeTitle = (TextView) convertView.findViewById(R.id.tv_min_scope_title);
            // Filters are set only when the row is created; a recycled row keeps them, so they
            // need no reset on bind.
            holder.priceInput.setFilters(new InputFilter[] { this.decimalFilter, new InputFilter.LengthFilter(9) });
            holder.minNumLayout = (LinearLayout) convertView.findViewById(R.id.ll_min_num);
            holder.priceLayout = (LinearLayout) convertView.findViewById(R.id.ll_price);
            holder.storageLayout = (LinearLayout) convertView.findViewById(R.id.ll_storage);
            holder.divider = convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        } else {
            holder = (GoodsInfoViewHolder) convertView.getTag();
        }

        GoodsInfoDraft goodsInfo = this.items.get(position);
        // Resetting every section here undoes any hiding done while this recycled view showed
        // another draft.
        holder.minNumLayout.setVisibility(View.VISIBLE);
        holder.priceLayout.setVisibility(View.VISIBLE);
        holder.storageLayout.setVisibility(View.VISIBLE);
        holder.titleView.setVisibility(View.VISIBLE);
        holder.divider.setVisibility(View.VISIBLE);
        holder.minScopeTitle.setText(R.string.seller_adp_min_scope);
        // The stock-only test runs first, so a draft with categoryId, price and stock all at -1
        // takes this branch and shows "-1" as its stock.
        if (-1 == goodsInfo.categoryId && -1 == goodsInfo.price) {
            // 只显示库存
            holder.minNumLayout.setVisibility(View.GONE);
            holder.priceLayout.setVisibility(View.GONE);
            // Only a null description hides the title and divider; an empty string still shows an
            // empty title.
            if (null == goodsInfo.description) {
                // 无描述时隐藏标题和分隔线
                holder.titleView.setVisibility(View.GONE);
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.titleView.setText(goodsInfo.description);
            }
            holder.storageInput.setText(String.valueOf(goodsInfo.stock)); // 库存
            holder.storageUnit.setText(goodsInfo.unit);
        } else if (-1 == goodsInfo.stock) {
            // 不显示库存
            holder.storageLayout.setVisibility(View.GONE);
            holder.titleView.setText(goodsInfo.description);
            // minNumInput shows the draft's price field, while priceInput shows categoryId passed
            // through AppUtils.centsToYuan.
            holder.minNumInput.setText(String.valueOf(goodsInfo.price));
            holder.numUnit.setText(goodsInfo.unit);
            holder.priceInput.setText(AppUtils.centsToYuan(String.valueOf(goodsInfo.categoryId)));
            holder.priceLabel.setText(goodsInfo.image);
            holder.minScopeTitle.setText("购买数量");
        } else {
            // Full row: every section is filled, and the default minimum-scope title set before
            // the branches is kept.
            holder.titleView.setText(goodsInfo.description);
            holder.storageInput.setText(String.valueOf(goodsInfo.stock));
            holder.storageUnit.setText(goodsInfo.unit);
            holder.minNumInput.setText(String.valueOf(goodsInfo.price));
            holder.numUnit.setText(goodsInfo.unit);
            holder.priceInput.setText(AppUtils.centsToYuan(String.valueOf(goodsInfo.categoryId)));
            holder.priceLabel.setText(goodsInfo.image);
        }

        return convertView;
    }

}
