/*
 * Binds AgentOrderProduct entries to quote rows, each showing the category with its quantity and
 * unit plus a price text. The products become the base class's items list. The showPrice flag is
 * fixed at construction and decides whether every row shows a waiting label or a formatted unit
 * price.
 */
package com.lanbedor.mobsite.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.MoneyUtils;
import com.dradelio.mobsite.getway.domain.protocol.AgentOrderProduct;

import java.util.List;

public final class QuotePriceAdapter extends ActivityBaseAdapter<AgentOrderProduct> {

    /**
     * 是否显示报价，如果为false，显示“等待报价”，为true显示价格
     */
    private boolean showPrice;

    /**
     * The given list is stored as the base class's items by reference, not copied.
     */
    public QuotePriceAdapter(Activity context, List<AgentOrderProduct> products,boolean showPrice) {
        super(context);
        this.items = products;
        this.showPrice =showPrice;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        // Read first because every row needs it to build the name and quantity label.
        AgentOrderProduct product = items.get(position);
        
        QuotePriceViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.quote_price_item, null);
            holder = new QuotePriceViewHolder(this);
            holder.goodsNameSum = (TextView) convertView.findViewById(R.id.goods_name_sum);
            holder.goodsPrice = (TextView) convertView.findViewById(R.id.goods_price);
            convertView.setTag(holder);
        } else {
            holder = (QuotePriceViewHolder) convertView.getTag();
        }
        String categoryName = product.getCategoryName();
        int buyNum = product.getBuyNum();
        String unit = product.getUnit();
        // No space is put between number and unit, so category "Rice", buyNum 20 and unit "kg"
        // give "Rice(20kg)".
        holder.goodsNameSum.setText(categoryName + "(" + buyNum + unit + ")");

        // Every row shows the same fixed waiting label when prices are not shown.
        if (!showPrice) {
            holder.goodsPrice.setText("等待报价");
        } else {
            // If formatting throws, the stack trace is printed and the price view keeps whatever
            // text it already had.
            try {
                // The formatted unit price is followed by "元/" and the unit.
                holder.goodsPrice.setText(MoneyUtils.formatYuan(product.getUnitPrice()) + "元/" + product.getUnit());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return convertView;
    }
}
