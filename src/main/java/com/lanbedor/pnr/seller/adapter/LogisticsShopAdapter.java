/*
 * Feeds logistics shop beans to a ListView, choosing each row's view by company id: -1 gives a
 * grey header text built in code, -2 inflates a no-shop layout, and any other id a shop row whose
 * text views are cached in a ShopViewHolder stored as the row tag. setShops replaces the held rows
 * and refreshes the list. Tapping a shop row's contact text passes that row's bean through
 * ShopClickListener to the ShopSelectListener given at construction, while listType only changes
 * how that contact text looks.
 */
package com.lanbedor.pnr.seller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.LogisticsShopListActivityV2;
import com.lanbedor.pnr.seller.beans.LogisticsShopItemBean;

import java.util.ArrayList;
import java.util.List;

public final class LogisticsShopAdapter extends BaseAdapter {

    /**
     * Rows are copied into this list by setShops, so later changes to the caller's list do not
     * alter what is shown.
     */
    private List<LogisticsShopItemBean> shops = new ArrayList<LogisticsShopItemBean>();

    private Context context;

    private String listType;

    ShopSelectListener listener;

    public LogisticsShopAdapter(Context context, String listType, ShopSelectListener listener) {
        this.context = context;
        this.listType = listType;
        this.listener = listener;
    }

    /**
     * A null list is ignored and the current rows stay; an empty list clears every row.
     */
    public final void setShops(List<LogisticsShopItemBean> shops) {
        if (shops != null) {
            this.shops.clear();
            this.shops.addAll(shops);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public final int getCount() {
        return shops.size();
    }

    @Override
    public final Object getItem(int position) {
        return shops.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position, so ids follow list order rather than shop identity.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ShopViewHolder viewHolder = null;
        final LogisticsShopItemBean bean = shops.get(position);
        // The header row is built anew on every call and never taken from convertView, so no
        // holder is involved.
        if (bean.getCompanyId() == -1) {
            TextView tv = new TextView(context);
            // The row height comes from a dimension resource and the width fills the list.
            int pd = context.getResources().getDimensionPixelSize(R.dimen.seller_padding_45dp_35dp);
            tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, pd));
            tv.setBackgroundColor(Color.parseColor("#f5f5f5"));
            tv.setTextColor(Color.parseColor("#bbbbbb"));
            tv.setGravity(Gravity.CENTER);
            tv.setText("我们还为您找到了周边店铺");
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tv.setPadding(context.getResources().getDimensionPixelSize(R.dimen.common_padding),
                    0, 0, 0);
            view = (View) tv;
        }
        else if (bean.getCompanyId() == -2) {
            // The no-shop row is inflated on every call without a parent, like the header.
            view = View.inflate(context, R.layout.item_logistics_no_shop, null);
        }
        else {

            // A recycled TextView or RelativeLayout is inflated afresh instead of reused, so a
            // header TextView, which has no ShopViewHolder tag, is never cast to one.
            if (view == null || (view instanceof TextView) || (view instanceof RelativeLayout)) {
                viewHolder = new ShopViewHolder(this);
                view = View.inflate(context, R.layout.logistics_shop_list_item, null);

                viewHolder.nameText = (TextView) view.findViewById(R.id.logistics_list_item_name);
                viewHolder.linesText = (TextView) view
                        .findViewById(R.id.logistics_list_item_lines);
                viewHolder.addressText = (TextView) view
                        .findViewById(R.id.logistics_list_item_address);
                viewHolder.serviceText = (TextView) view
                        .findViewById(R.id.logistics_list_item_service);
                viewHolder.contactText = (TextView) view
                        .findViewById(R.id.logistics_list_item_contact);
                viewHolder.freightText = (TextView) view
                        .findViewById(R.id.logistics_list_item_freight);
                view.setTag(viewHolder);

            }
            else {
                viewHolder = (ShopViewHolder) view.getTag();
            }
            viewHolder.nameText.setText(bean.getCompanyName());
            viewHolder.linesText.setText("路线：" + bean.getMajorLines());
            // Present parts are joined with no separator, in province, city, region, detail order;
            // for example province "A", empty city, region "C" and detail "D" give "地址：ACD".
            String address = "";
            if (!TextUtils.isEmpty(bean.getProvinceName())) {
                address += bean.getProvinceName();
            }
            if (!TextUtils.isEmpty(bean.getCityName())) {
                address += bean.getCityName();
            }
            if (!TextUtils.isEmpty(bean.getRegionName())) {
                address += bean.getRegionName();
            }
            if (!TextUtils.isEmpty(bean.getLocationDetailAddress())) {
                address += bean.getLocationDetailAddress();
            }
            viewHolder.addressText.setText("地址：" + address);
            String freight = bean.getFreight();
            // Spaces and dashes are stripped only to test for a real value, and the original
            // string is what gets shown; " - " shows nothing, while "12" shows "12元".
            if (TextUtils.isEmpty(freight)) {
                viewHolder.freightText.setText("");
            }
            else {
                // 去 空格
                freight = freight.replace(" ", "");
                // 去 "-"
                freight = freight.replace("-", "");
                // 都为-或空格
                if (TextUtils.isEmpty(freight)) {
                    viewHolder.freightText.setText("");
                }
                else {
                    // 表示有有效的运费了.
                    viewHolder.freightText.setText(bean.getFreight() + "元");
                }
            }
            // Value 2 on either flag adds that service; both give "代验货、代集货", only the second gives
            // "代集货", and neither shows "无".
            String service = "";
            if (bean.getInspectionProduct() == 2) {
                service = "代验货";
            }
            if (bean.getConvergeProduct() == 2) {
                if ("".equals(service)) {
                    service = "代集货";
                }
                else {
                    service += "、代集货";
                }
            }
            if (TextUtils.isEmpty(service)) {
                viewHolder.serviceText.setText("服务：" + "无");
            }
            else {
                viewHolder.serviceText.setText("服务：" + service);
            }

            // listType is fixed at construction, so every shop row of one adapter takes the same
            // branch here.
            if (LogisticsShopListActivityV2.ORDER_KEY.equals(listType)) {
                viewHolder.contactText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                viewHolder.contactText.setTextColor(Color.parseColor("#23ac38"));
                viewHolder.contactText.setText("电话议价");
                viewHolder.contactText.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                        null);
            }
            else {
                viewHolder.contactText.setTextColor(Color.parseColor("#999999"));
                viewHolder.contactText.setText("我要运货");
            }
            // A new listener is attached on each bind so a recycled view always reports the bean
            // it currently shows.
            viewHolder.contactText.setOnClickListener(new ShopClickListener(this, bean));

        }
        return view;
    }
}
