/*
 * Shows an order's goods as rows with picture, title, price per unit and bought count. The caller
 * assigns the public goods list directly, and a null list counts as empty. Rows are inflated once
 * and reused through a GoodsViewHolder stored as the row tag, and pictures are handed to the
 * shared ImageLoader with the app-wide image options, which loads them asynchronously.
 */
package com.lanbedor.pnr.seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.OrderProductBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class OrderGoodsListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Assigned directly by callers; nothing here calls notifyDataSetChanged when it changes.
     */
    public List<OrderProductBean> goods;

    public OrderGoodsListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return goods == null ? 0 : goods.size();
    }

    @Override
    public final Object getItem(int position) {
        return goods == null ? null : goods.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        GoodsViewHolder holder = null;
        if (convertView == null) {
            holder = new GoodsViewHolder(this);
            // Inflated without a parent, so layout parameters on the XML root are not applied.
            view = inflater.inflate(R.layout.seller_simple_goodslist_layout, null);
            holder.picView = (ImageView) view.findViewById(R.id.iv_goods_pic);
            holder.titleText = (TextView) view.findViewById(R.id.tv_title);
            holder.priceText = (TextView) view.findViewById(R.id.tv_price);
            holder.countText = (TextView) view.findViewById(R.id.tv_num);
            view.setTag(holder);
        }
        else {
            view = convertView;
            holder = (GoodsViewHolder) view.getTag();
        }

        OrderProductBean bean = goods.get(position);
        // Every bind requests the image for the current bean, so a reused ImageView is pointed at
        // the new row's picture.
        ImageLoader.getInstance().displayImage(bean.getDefaultPic(), holder.picView,
                BaseApplication.imageOptions);
        holder.titleText.setText(bean.getTitle());
        // A null price is sent as "0" to AppUtils.centsToYuan, and the result is followed by "元/"
        // and the unit.
        holder.priceText.setText(AppUtils.centsToYuan(null == bean.getPrice() ? "0" : Long.toString(bean.getPrice())) + "元/" + bean.getUnit());
        // The count is prefixed with "x", so a count of 3 shows "x3".
        holder.countText.setText("x" + bean.getBuyNum());
        return view;
    }

}
