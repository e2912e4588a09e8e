/*
 * Lists a fragment's purchases, each wrapping either a regular order or an agent order, as a card
 * with shop name, submit date and one inflated row per product. getView reuses the card through
 * GoodPurchaseViewHolder but rebuilds the product rows on every bind: it clears the goods
 * container, then adds a row for each non-null product, reading regular orders inline and agent
 * orders through addAgentOrderItems. Product rows need the fragment's activity for inflation, so
 * none are added while getActivity() returns null.
 */
package com.lanbedor.mobsite.adapter;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.domain.GoodPurchase;
import com.lanbedor.mobsite.util.MoneyUtils;
import com.dradelio.mobsite.getway.domain.protocol.AgentOrder;
import com.dradelio.mobsite.getway.domain.protocol.AgentOrderProduct;
import com.dradelio.mobsite.getway.domain.protocol.Order;
import com.dradelio.mobsite.getway.domain.protocol.OrderProduct;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public final class GoodPurchaseAdapter extends BaseAdapter {
    private ArrayList<GoodPurchase> mGoodPurchases;

    /**
     * Supplies the activity used to inflate cards and product rows.
     */
    private Fragment mFragment;

    public GoodPurchaseAdapter(Fragment fragment, ArrayList<GoodPurchase> datas) {
        mFragment = fragment;
        mGoodPurchases = datas;
    }

    @Override
    public final int getCount() {
        return mGoodPurchases == null ? 0 : mGoodPurchases.size();
    }

    @Override
    public final Object getItem(int position) {
        // With no list, getCount is 0 and this returns null.
        return mGoodPurchases != null ? mGoodPurchases.get(position) : null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        GoodPurchaseViewHolder holder = null;
        if (convertView == null) {
            holder = new GoodPurchaseViewHolder(this);
            convertView = View.inflate(mFragment.getActivity(), R.layout.item_freight_show_chose_order, null);
            holder.shopNameView = (TextView) convertView.findViewById(R.id.item_freight_shop_name);
            holder.dateView = (TextView) convertView.findViewById(R.id.item_freight_date);
            holder.goodsContainer = (LinearLayout) convertView.findViewById(R.id.item_freight_goods);
            convertView.setTag(holder);
        } else {
            holder = (GoodPurchaseViewHolder) convertView.getTag();
        }

        GoodPurchase goodPurchase = mGoodPurchases.get(position);
        // The regular order is checked first, so a purchase carrying both kinds shows only the
        // regular one.
        if (goodPurchase.getGoodOrder() != null) {
            Order data = goodPurchase.getGoodOrder();
            holder.shopNameView.setText(data.getShopName());
            holder.dateView.setText(data.getSubmitDate());

            final LinearLayout goodsContainer = holder.goodsContainer;
            // The container of a recycled card still holds the previous purchase's product rows,
            // so it is emptied before new rows are added.
            goodsContainer.removeAllViews();
            if (data != null && data.getOrderProducts() != null && mFragment != null && mFragment.getActivity() != null) {
                for (OrderProduct product : data.getOrderProducts()) {
                    if (product != null) {
                        // Product rows are inflated fresh on each bind rather than recycled.
                        View goodsView = View.inflate(mFragment.getActivity(), R.layout.item_freight_chose_good_product, null);

                        ImageView goodImageView = (ImageView) goodsView.findViewById(R.id.good_image);
                        TextView goodNameView = (TextView) goodsView.findViewById(R.id.good_name);
                        TextView goodPriceView = (TextView) goodsView.findViewById(R.id.good_price);
                        TextView goodUnitView = (TextView) goodsView.findViewById(R.id.good_unit);
                        String productImagePath = product.getDefaultPic();
                        // With an empty or null picture path no load starts, and the new row's
                        // image view keeps whatever its layout defines.
                        if (!TextUtils.isEmpty(productImagePath)) {
                            ImageLoader.getInstance().displayImage(productImagePath, goodImageView, BaseApplication.imageOptions);
                        }
                        goodNameView.setText(product.getTitle());
                        // The price in cents is shown in yuan, as OrderAdapter does: price 280 with
                        // unit 斤 gives "2.80元/斤", and buy count 3 gives " X 3斤".
                        goodPriceView.setText(MoneyUtils.formatYuan(product.getPrice()) + "元" + "/" + product.getUnit());
                        goodUnitView.setText(" X " + product.getBuyNum() + product.getUnit());
                        goodsContainer.addView(goodsView);
                    }
                }
            }
        } else if (goodPurchase.getAgentOrder() != null) {
            AgentOrder data = goodPurchase.getAgentOrder();
            holder.shopNameView.setText(data.getShopName());
            holder.dateView.setText(data.getSubmitDate());
            // Agent orders fill the same card fields and delegate their product rows.
            addAgentOrderItems(data, holder.goodsContainer);
        }
        return convertView;
    }

    /**
     * 向商品容器添加代理订单的商品
     */
    private void addAgentOrderItems(AgentOrder data, LinearLayout goodsContainer) {
        // Cleared first for the same reason as in the regular branch, since the container comes
        // from a recycled card.
        goodsContainer.removeAllViews();
        // Adds nothing when the order, its item list or the fragment's activity is missing, which
        // leaves the container empty.
        if (data != null && data.getAgentOrderItems() != null && mFragment != null && mFragment.getActivity() != null) {
            for (AgentOrderProduct product : data.getAgentOrderItems()) {
                if (product != null) {
                    View goodsView = View.inflate(mFragment.getActivity(), R.layout.item_freight_chose_good_product, null);

                    ImageView goodImageView = (ImageView) goodsView.findViewById(R.id.good_image);
                    TextView goodNameView = (TextView) goodsView.findViewById(R.id.good_name);
                    TextView goodPriceView = (TextView) goodsView.findViewById(R.id.good_price);
                    TextView goodUnitView = (TextView) goodsView.findViewById(R.id.good_unit);
                    // Agent rows show no picture; GONE also frees the image's space in the row.
                    goodImageView.setVisibility(View.GONE);
                    // The category name takes the place of the product title used by regular order
                    // rows.
                    goodNameView.setText(product.getCategoryName());
                    // Same text shape as the regular rows, the formatYuan result followed by 元/
                    // and the unit, but built from getUnitPrice.
                    goodPriceView.setText(MoneyUtils.formatYuan(product.getUnitPrice()) + "元" + "/" + product.getUnit());
                    goodUnitView.setText(" X " + product.getBuyNum() + product.getUnit());
                    goodsContainer.addView(goodsView);
                }
            }
        }
    }
}
