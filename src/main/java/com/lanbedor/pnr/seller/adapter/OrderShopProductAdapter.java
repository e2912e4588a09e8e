/*
 * Shows a mixed list in which Order objects become shop header rows and OrderProduct objects
 * become product rows. getItemViewType picks the row kind from the item's runtime class. getView
 * inflates the matching layout once and stores its holder under a resource-id tag, and later binds
 * read the holder back with the same key. setItems replaces the list and refreshes the view.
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
import com.dradelio.mobsite.getway.domain.protocol.Order;
import com.dradelio.mobsite.getway.domain.protocol.OrderProduct;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 订单列表的adapter类
 */
public final class OrderShopProductAdapter extends BaseAdapter {

    /**
     * Expected to hold only Order and OrderProduct objects; any other element is treated as a
     * product and fails the cast.
     */
    private List<Object> items = null;
    private Context context;
    
    public OrderShopProductAdapter(Context context) {
        this.context = context;
    }
    
    public final void setItems(List<Object> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }
    
    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    public final Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    public final long getItemId(int position) {
        return 0;
    }
    
    /**
     * Returns the TYPE_SHOP or TYPE_PRODUCT integer resource; ListView expects view types from 0
     * to getViewTypeCount minus one, so these resources must hold 0 and 1.
     */
    public final int getItemViewType(int position) {
        return getItem(position) instanceof Order ? 
                context.getResources().getInteger(R.integer.TYPE_SHOP)
                : context.getResources().getInteger(R.integer.TYPE_PRODUCT);
    }
    
    /**
     * itemtype有2个值，店铺和商品
     */
    public final int getViewTypeCount() {
        return 2;
    }
    
    public final View getView(int position, View convertView, ViewGroup parent) {
        OrderProductViewHolder gv = null;
        OrderShopViewHolder sv = null;
        // Computed once so the later bind branch matches the layout chosen here; ListView only
        // hands back a recycled view of the same type.
        int myItemType = getItemViewType(position);
        if (convertView == null) {
            if (myItemType == context.getResources().getInteger(R.integer.TYPE_SHOP)) {
                sv = new OrderShopViewHolder(this);
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.agent_shoporder_listitem_layout, null);
                sv.shopNameView = (TextView) convertView
                        .findViewById(R.id.tv_shop_name);
                sv.shopAddressView = (TextView) convertView
                        .findViewById(R.id.tv_shop_addr);
                // View.setTag with a key requires a resource id, which R.integer.TYPE_SHOP is; the
                // holder is read back under the same key below.
                convertView.setTag(R.integer.TYPE_SHOP, sv);
            }
            else {
                gv = new OrderProductViewHolder(this);
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.order_goods_listitem_layout, null);
                gv.logo = (ImageView) convertView
                        .findViewById(R.id.iv_book_listitem_sku_logo);
                gv.summaryText = (TextView) convertView
                        .findViewById(R.id.tv_book_listitem_sku_summary);
                gv.detailText = (TextView) convertView
                        .findViewById(R.id.tv_book_listitem_sku_detail);
                gv.priceText = (TextView) convertView
                        .findViewById(R.id.tv_book_listitem_sku_price);
                gv.amountText = (TextView) convertView
                        .findViewById(R.id.tv_book_listitem_sku_amount);
                gv.specialFlag = (ImageView) convertView
                        .findViewById(R.id.iv_special_flag);
                convertView.setTag(R.integer.TYPE_PRODUCT, gv);
            }
        }
        
        // Runs for new and recycled views alike, so the holder always comes from the keyed tag
        // rather than from the local just built.
        if (myItemType == context.getResources().getInteger(R.integer.TYPE_SHOP)) {
            Order soItem = (Order) items.get(position);
            sv = (OrderShopViewHolder) convertView
                    .getTag(R.integer.TYPE_SHOP);
            sv.shopNameView.setText(soItem.getShopName());
            sv.shopAddressView.setText(soItem.getShopSendAddress());
        }
        else {
            OrderProduct orderItem = (OrderProduct) items.get(position);
            gv = (OrderProductViewHolder) convertView
                    .getTag(R.integer.TYPE_PRODUCT);
            ImageLoader.getInstance().displayImage(orderItem.getDefaultPic(), gv.logo, BaseApplication.imageOptions);
            gv.summaryText.setText(orderItem.getTitle());
            // The attribute map entries are joined by AppUtils.joinMap with a comma separator.
            gv.detailText.setText(AppUtils.joinMap(orderItem.getAttributeMap(),","));
            // Price reads as the formatted price, the currency unit string, a slash and the item
            // unit; the amount line reads " x " then the buy count and unit.
            gv.priceText.setText(AppUtils.centsToYuan(String.valueOf(orderItem.getPrice())) 
                    + context.getString(R.string.rmb_unit) + "/" + orderItem.getUnit());
            gv.amountText.setText(" x " + orderItem.getBuyNum() + orderItem.getUnit());
        }
        return convertView;
    }
}
