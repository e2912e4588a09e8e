/*
 * Lists the products of an agent order, each row showing the category name, the bought quantity
 * with its unit and a unit-price field. Callers set the public flags and then call setProducts,
 * which triggers a redraw. When editable is set, getView inflates a fresh row on every call and
 * wires a touch listener and a UnitPriceWatcher to the price input. Otherwise it recycles rows
 * through an InputRowHolder and shows the price as disabled text. focusPosition picks the one row
 * whose input asks for focus after binding.
 */
package com.lanbedor.pnr.seller.adapter;

import android.content.Context;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.dradelio.mobsite.getway.domain.protocol.AgentOrderProduct;

import java.util.List;

/**
 * 代营订单商品清单Adapter   
 */
public final class AgentProductAdapter extends BaseAdapter {

    public ActionCallback itemListener;
    private LayoutInflater inflater = null;
    public List<AgentOrderProduct> products = null;
    /**
     * Read on every bind to decide which of the two getView branches runs.
     */
    public boolean editable = false;
    /**
     * Read only in the read-only branch, where it blanks the unit-price suffix.
     */
    public boolean hideUnit = false;
    /**
     * Row position whose price input requests focus on bind; -1 matches no position, so no row
     * takes focus.
     */
    public int focusPosition = -1;

    public AgentProductAdapter(Context context) {
        super();
        this.inflater = LayoutInflater.from(context);
    }

    public final void setProducts(List<AgentOrderProduct> products) {
        this.products = products;
        notifyDataSetChanged(); // 刷新
    }

    @Override
    public final int getCount() {
        // A null list gives zero rows, so the list never calls getView while products is null.
        return null == products ? 0 : products.size();
    }

    @Override
    public final Object getItem(int position) {
        return null == products ? null : products.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        AgentOrderProduct product = products.get(position);
        // Editable rows skip view recycling: each bind inflates a new view, so the touch listener
        // and watcher added below go onto a fresh EditText and do not stack on a reused one.
        if (this.editable) {
            // 可编辑输入框
            convertView = this.inflater.inflate(R.layout.agentproduct_item_layout, parent, false);
            TextView title = (TextView) convertView.findViewById(R.id.tv_label_product);
            TextView subtitle = (TextView) convertView.findViewById(R.id.tv_buynum);
            EditText input = (EditText) convertView.findViewById(R.id.et_purchase_fee);
            TextView hint = (TextView) convertView.findViewById(R.id.tv_price_unit);
            title.setText(product.getCategoryName());
            subtitle.setText(product.getBuyNum() + product.getUnit());
            // A price of zero or less leaves the field empty, so the input's own hint shows
            // instead.
            if (product.getUnitPrice() > 0) {
                input.setText(AppUtils.centsToYuan(String.valueOf(product.getUnitPrice())));
            }
            hint.setText("元/" + product.getUnit());
            // The listener is built with this adapter and the row position.
            input.setOnTouchListener(new ImageTouchListener(this, position));
            TextWatcher watcher = new UnitPriceWatcher(this, input, product);
            input.addTextChangedListener(watcher);
            // Focus is cleared first so that only the row matching focusPosition ends up holding
            // it.
            input.clearFocus();
            // EditText取得焦点
            if (this.focusPosition == position) {
                input.requestFocus();
            }
        } else {
            // 只读输入框
            InputRowHolder holder;
            // Recycled read-only rows reuse the InputRowHolder stored as the view's tag, so
            // findViewById runs only when a row is first inflated.
            if (convertView == null) {
                holder = new InputRowHolder();
                convertView = this.inflater.inflate(R.layout.agentproduct_item_layout, parent, false);
                holder.titleText = (TextView) convertView.findViewById(R.id.tv_label_product);
                holder.subtitleText = (TextView) convertView.findViewById(R.id.tv_buynum);
                holder.inputField = (EditText) convertView.findViewById(R.id.et_purchase_fee);
                holder.hintText = (TextView) convertView.findViewById(R.id.tv_price_unit);
                convertView.setTag(holder);
            } else {
                holder = (InputRowHolder) convertView.getTag();
            }
            holder.titleText.setText(product.getCategoryName());
            holder.subtitleText.setText(product.getBuyNum() + product.getUnit());
            if (this.hideUnit) {
            	holder.hintText.setText("");
            } else {
            	holder.hintText.setText("元/" + product.getUnit());
            }
            holder.inputField.setHint(R.string.text_agent_wait_quato);
            holder.inputField.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            // Disabling the input turns it into display-only text.
            holder.inputField.setEnabled(false);
            // Unlike the editable branch, any non-zero price, including a negative one, is shown
            // here.
            if (product.getUnitPrice() != 0) {
                holder.inputField.setText(AppUtils.centsToYuan(String.valueOf(product.getUnitPrice())));
            } else {
                // Clearing matters because a recycled row may still carry the previous product's
                // price.
                holder.inputField.setText("");
            }
        }
        return convertView;
    }
}
