/*
 * Turns a list of cart products into one list row per SKU and binds each row to a reused view. The
 * constructor copies the product picture and title onto every SKU entry of that product, joins the
 * SKU's attribute values into a description, and stores price and buy count as strings. getView
 * parses the price back to a long for formatting and maps the numeric state to an optional status
 * label. Rows are built only once, in the constructor, so later edits to the products do not show
 * up in the list.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.domain.InvalidProductSkuModel;
import com.lanbedor.mobsite.util.AppUtils;
import com.dradelio.mobsite.getway.domain.protocol.cart.model.CartProduct;
import com.dradelio.mobsite.getway.domain.protocol.cart.model.CartProductSku;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class InvalidSkuAdapter extends BaseAdapter {

    /**
     * One entry per SKU, in product order and then SKU order; getCount, getItem and getView all
     * index into this list.
     */
    private List<InvalidProductSkuModel> skuModels;
    private Context context;

    /**
     * invalidProducts must be non-null because it is iterated directly; a product whose SKU list
     * is null or empty adds no rows, so products with 3 and 0 SKUs give 3 rows.
     */
    public InvalidSkuAdapter(Context context, List<CartProduct> invalidProducts) {
        this.context = context;
        skuModels = new ArrayList<InvalidProductSkuModel>();
        for (CartProduct invalidProduct : invalidProducts) {
            List<CartProductSku> skuList = invalidProduct.getCartProductAttrs();
            if (skuList != null && skuList.size() > 0) {
                for (CartProductSku sku : skuList) {
                    InvalidProductSkuModel skuModel = new InvalidProductSkuModel();
                    skuModel.setLogoUrl(invalidProduct.getDefaultPic());// 设置商品图片
                    skuModel.setGoodsTitle(invalidProduct.getTitle());// 设置标题
                    Map<String, String> attrs = sku.getAttributeMap();
                    // Each attribute value is followed by a space, so values "Red" and "XL" give
                    // "Red XL " with a trailing space, in the map's own iteration order.
                    StringBuffer sb = new StringBuffer();
                    Collection<String> values = attrs.values();
                    for (String value : values) {
                        sb.append(value + " ");
                    }
                    skuModel.setSkuDesc(sb.toString());
                    // Kept as text; getView reads it back with Long.valueOf, so it must stay a
                    // whole-number string.
                    skuModel.setSkuPrice(sku.getPrice() + "");
                    skuModel.setSkuUnit(sku.getUnit());
                    skuModel.setSkuBuyNum(sku.getBuyNum() + "");
                    skuModel.setSkuState(sku.getState());
                    skuModels.add(skuModel);
                }
            }
        }
    }

    @Override
    public int getCount() {
        return skuModels.size();
    }

    @Override
    public Object getItem(int position) {
        return skuModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable once the list is rebuilt.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InvalidSkuViewHolder holder = null;
        // Inflates and looks up the views only when there is no recycled view; the holder is kept
        // in the tag so a reused row skips findViewById.
        if (convertView == null) {
            holder = new InvalidSkuViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.invalid_goods_listitem_layout, null);
            holder.logo = (ImageView) convertView.findViewById(R.id.iv_book_listitem_sku_logo);
            holder.summary = (TextView) convertView.findViewById(R.id.tv_book_listitem_sku_summary);
            holder.detail = (TextView) convertView.findViewById(R.id.tv_book_listitem_sku_detail);
            holder.price = (TextView) convertView.findViewById(R.id.tv_book_listitem_sku_price);
            holder.status = (TextView) convertView.findViewById(R.id.tv_invalid_status);
            holder.amount = (TextView) convertView.findViewById(R.id.tv_book_listitem_sku_amount);
            convertView.setTag(holder);
        } else {
            holder = (InvalidSkuViewHolder) convertView.getTag();
        }
        InvalidProductSkuModel skuModel = skuModels.get(position);
        ImageLoader.getInstance().displayImage(skuModel.getLogoUrl(), holder.logo, BaseApplication.imageOptions);
        holder.summary.setText(skuModel.getGoodsTitle());
        holder.detail.setText(skuModel.getSkuDesc());
        // The raw price, for example "1250", is parsed to 1250L and formatted by
        // AppUtils.formatYuan, and then "/" and the unit are appended.
        holder.price.setText(AppUtils.formatYuan(Long.valueOf(skuModel.getSkuPrice())) + "/" + skuModel.getSkuUnit());
        holder.amount.setText("x" + skuModel.getSkuBuyNum());
        String status = null;
        // State 1 picks the goods_stock string and state 2 the goods_down string; any other value
        // leaves status null.
        switch (skuModel.getSkuState()) {
            case 1:
                status = context.getString(R.string.goods_stock);
                break;
            case 2:
                status = context.getString(R.string.goods_down);
                break;
            default:
                break;
        }
        // Visibility is set in both branches because a recycled row may still show the previous
        // SKU's status.
        if (status != null) {
            holder.status.setText(status);
            holder.status.setVisibility(View.VISIBLE);
        } else {
            holder.status.setVisibility(View.GONE);
        }
        return convertView;
    }

}
