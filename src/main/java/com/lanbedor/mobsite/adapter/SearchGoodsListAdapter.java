/*
 * Shows search results one row per Goods, with id, title, a price or price range, the first
 * picture, a special marker and optional shop details. A null goods list counts as empty in
 * getCount and getItem. The shop name, main category and address views are each shown or hidden on
 * every bind, depending on which shop fields are present.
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
import com.lanbedor.mobsite.util.MoneyUtils;
import com.dradelio.mobsite.getway.domain.protocol.Goods;
import com.dradelio.mobsite.getway.domain.protocol.ShopIntroduction;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class SearchGoodsListAdapter extends BaseAdapter {

    /**
     * May be null, and then the list shows no rows.
     */
    private List<Goods> goodsList;
    private Context context;

    public SearchGoodsListAdapter(List<Goods> good, Context context) {
        this.goodsList = good;
        this.context = context;
    }

    public final int getCount() {
        return goodsList == null ? 0 : goodsList.size();
    }

    public final Object getItem(int position) {
        // A null list yields null, but a position out of range on a non-null list still throws.
        return goodsList == null ? null : goodsList.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        SearchGoodsViewHolder holder = null;
        if (convertView == null) {
            holder = new SearchGoodsViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_good_list, null);
            holder.goodsId = (TextView) convertView.findViewById(R.id.goods_id_tv);
            holder.icon = (ImageView) convertView.findViewById(R.id.goods_icon_iv);
            holder.description = (TextView) convertView.findViewById(R.id.goods_des_tv);
            holder.price = (TextView) convertView.findViewById(R.id.goods_price_tv);
            holder.shopName = (TextView) convertView.findViewById(R.id.tv_goods_shop_name);
            holder.shopSale = (TextView) convertView.findViewById(R.id.tv_goods_shop_sale);
            holder.shopAddress = (TextView) convertView.findViewById(R.id.tv_goods_shop_address);
            holder.specialIcon = (ImageView) convertView.findViewById(R.id.special_goods_icon_iv);
            convertView.setTag(holder);
        } else {
            holder = (SearchGoodsViewHolder) convertView.getTag();
        }
        // getView is reached only for positions below getCount, which is 0 for a null list, so the
        // list is non-null here.
        Goods good = goodsList.get(position);
        holder.goodsId.setText(good.getId() + "");
        holder.description.setText(good.getTitle());
        // Both stay null if formatting the minimum throws; if only the maximum throws, the minimum
        // is kept and the maximum stays null.
        String minPrice = null;
        String macPrice = null;
        try {
            minPrice = MoneyUtils.formatYuan(good.getMinPrice());
            macPrice = MoneyUtils.formatYuan(good.getMaxPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When both prices format to the same text only one is shown; otherwise, including when
        // formatting failed, the text becomes minimum, "~" and maximum, so values A and B give
        // "A~B".
        if (minPrice == null || !minPrice.equals(macPrice)) {
            minPrice = minPrice + "~" + macPrice;
        }
        // The price text is followed by "元/" and the goods unit.
        holder.price.setText(minPrice + "元/" + good.getUnit());
        // Starts as an empty string and takes the first picture when there is one, so the null
        // check below skips loading only when that first entry is itself null.
        String iconUrl = "";
        if (good.getPictures() != null && good.getPictures().size() > 0) {
            iconUrl = good.getPictures().get(0);
        }
        if (iconUrl != null) {
            ImageLoader.getInstance().displayImage(iconUrl, holder.icon, BaseApplication.imageOptions);
        }
        if (good.getHasSpecial() != null && good.getHasSpecial().intValue() == 2) { // 有 special 内容才显示图标
            holder.specialIcon.setVisibility(View.VISIBLE);
        } else {
            // A null hasSpecial or any value other than 2 lands here.
            holder.specialIcon.setVisibility(View.GONE);
        }
        ShopIntroduction shopIntro = good.getShopInfo();
        // The shop name is always shown when shop info exists, while the main category and the
        // address are each hidden on their own when null.
        if (shopIntro != null) {
            holder.shopName.setVisibility(View.VISIBLE);
            holder.shopName.setText(shopIntro.getName());
            if (shopIntro.getFirstCategory() == null) {
                holder.shopSale.setVisibility(View.GONE);
            } else {
                holder.shopSale.setVisibility(View.VISIBLE);
                // The main category is shown after the "主营：" prefix.
                holder.shopSale.setText("主营：" + shopIntro.getFirstCategory());
            }

            if (shopIntro.getShopAddress() != null) {
                holder.shopAddress.setText(shopIntro.getShopAddress());
                holder.shopAddress.setVisibility(View.VISIBLE);
            } else {
                holder.shopAddress.setVisibility(View.GONE);
            }
        } else {// 店铺信息为空时，隐藏店铺名称、主营和地址
            holder.shopName.setVisibility(View.GONE);
            holder.shopSale.setVisibility(View.GONE);
            holder.shopAddress.setVisibility(View.GONE);
        }

        return convertView;
    }
}
