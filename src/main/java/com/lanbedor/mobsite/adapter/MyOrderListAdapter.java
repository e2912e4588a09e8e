/*
 * Builds one row per order bean for a list of the user's orders: shop name, a state label coloured
 * by order state, one icon or up to three goods icons loaded with Universal Image Loader, the
 * formatted total and an optional action button. Row views are recycled through an
 * OrderItemViewHolder kept as the view's tag, so every field set in one branch is reset in the
 * other. The button's OrderActionClickListener posts to the supplied handler an action code and
 * the order, and the handler's owner carries out the action.
 */
package com.lanbedor.mobsite.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.domain.MyOrderBean;
import com.lanbedor.mobsite.util.AppUtils;
import com.dradelio.mobsite.getway.domain.common.enums.OrderPayTypeEnum;
import com.dradelio.mobsite.getway.domain.common.enums.OrderStateEnum;
import com.dradelio.mobsite.getway.domain.protocol.Order;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class MyOrderListAdapter extends BaseAdapter {

    /**
     * Package-private so OrderActionClickListener can post to it.
     */
    Handler handler;
    private Context context;
    private LayoutInflater inflater;
    /**
     * getCount and getView read this list directly, so it must not be null.
     */
    public List<MyOrderBean> orders;

    public MyOrderListAdapter(Context context, List<MyOrderBean> orders, Handler handler) {
        super();
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.orders = orders;
        this.handler = handler;
    }

    @Override
    public final int getCount() {
        return orders.size();
    }

    @Override
    public final Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        OrderItemViewHolder holder;
        if (convertView == null) {
            holder = new OrderItemViewHolder();
            // Inflated without a parent; the holder filled below is stored as the tag so recycled
            // rows skip the lookups.
            convertView = inflater.inflate(R.layout.order_list_item_layout, null);
            holder.topDivider = convertView.findViewById(R.id.view_top_divider);
            // 店铺名称
            holder.shopNameView = (TextView)convertView.findViewById(R.id.tv_shop_name);
            // 订单状态
            holder.stateView = (TextView)convertView.findViewById(R.id.tv_state_name);
            // 单个商品状态
            holder.oneGoodsLayout = convertView.findViewById(R.id.rl_one_goods);
            holder.goodsIconView = (ImageView)convertView.findViewById(R.id.iv_goods_icon);
            holder.goodsDescView = (TextView)convertView.findViewById(R.id.tv_goods_desc);
            // 多个商品状态
            holder.multiGoodsLayout = convertView.findViewById(R.id.rl_multi_goods);
            // 商品图标
            holder.goodsOneIconView = (ImageView)convertView.findViewById(R.id.iv_goods_one_icon);
            // 第二商品图标
            holder.goodsTwoIconView = (ImageView)convertView.findViewById(R.id.iv_goods_two_icon);
            // 第三商品图标
            holder.goodsThreeIconView = (ImageView)convertView.findViewById(R.id.iv_goods_three_icon);
            // 商品数量
            holder.goodsCountView = (TextView)convertView.findViewById(R.id.tv_goods_count);
            // 总金额
            holder.totalPriceView = (TextView)convertView.findViewById(R.id.tv_total_price);
            // 操作按钮
            holder.handleButton = (Button)convertView.findViewById(R.id.btn_handle);

            convertView.setTag(holder);
        } else {
            holder = (OrderItemViewHolder)convertView.getTag();
        }

        // The first row hides its top divider so dividers appear only between rows; the else
        // branch restores it on recycled views.
        if (position == 0) {
            holder.topDivider.setVisibility(View.GONE);
        } else {
            holder.topDivider.setVisibility(View.VISIBLE);
        }
        MyOrderBean order = orders.get(position);
        String shopName = order.getShopName();
        // An empty shop name clears the view's text.
        if (!TextUtils.isEmpty(shopName)) {
            holder.shopNameView.setText(shopName);
        } else {
            holder.shopNameView.setText("");
        }

        // Defaults: no text, action code 0 and a hidden button, which states not handled below
        // keep.
        String btnText = null;
        int btnClickNum = 0;
        int btnVisble = View.GONE;

        String stateName = order.getOrderStateName();
        // Default colour, kept when the state value maps to no enum or to a case not listed below.
        int stateColor = context.getResources().getColor(R.color.order_status_default);
        // getEnumByValue can give null here, in which case the row shows the default colour and
        // the order's own state name.
        OrderStateEnum orderState = OrderStateEnum.getEnumByValue(order.getOrderState());
        if (orderState != null) {
            // Action codes set below: 1 pay, 2 confirm pickup, 3 comment, 4 confirm receipt.
            switch (orderState) {
            // 待审核
                case ORDER_STATE_WAIT_AUDIT:
                    // 待备货
                case ORDER_STATE_STOCKUP:
                    // Awaiting audit falls through to the stock-up case, so both share this colour
                    // and show no button.
                    stateColor = context.getResources().getColor(R.color.order_status_stockup);
                    break;
                // 未支付
                case ORDER_STATE_NOT_PAY:
                    // Only online-paid orders get the pay button (code 1); other unpaid orders
                    // show just the coloured state.
                    if (order.getPayType() == OrderPayTypeEnum.PAY_TYPE_ONLINE.getValue()) {
                        btnText = "去付款";
                        btnClickNum = 1;
                        btnVisble = View.VISIBLE;
                    }
                    stateColor = context.getResources().getColor(R.color.order_status_not_pay);
                    break;
                // 待收货
                case ORDER_STATE_WAIT_RECEIVE:
                    stateColor = context.getResources().getColor(R.color.order_status_not_pay);
                    btnText = "确认收货";
                    btnClickNum = 4;
                    btnVisble = View.VISIBLE;
                    break;
                // 待提货
                case ORDER_STATE_PICKUP:
                    stateColor = context.getResources().getColor(R.color.order_status_not_pay);
                    btnText = "确认提货";
                    btnClickNum = 2;
                    btnVisble = View.VISIBLE;
                    break;
                // 已完成
                case ORDER_STATE_FINISH:
                    stateColor = context.getResources().getColor(R.color.order_status_finish);
                    // A finished order's state text is replaced by its comment status, and only an
                    // uncommented order gets the comment button (code 3).
                    if (order.getIsCommented() == Order.IS_COMMENTED_YES) {
                        // 已评价
                        stateName = "已评价";
                    } else {
                        // 待评价
                        stateName = "待评价";
                        btnText = "立即评价";
                        btnClickNum = 3;
                        btnVisble = View.VISIBLE;
                    }
                    break;
                default:
                    break;
            }
        }
        holder.stateView.setTextColor(stateColor);
        holder.stateView.setText(stateName);

        int goodsCount = order.getGoodsCount();
        // A count of 1 uses the single-goods layout; any other count, 0 included, uses the multi
        // layout, which reads icon URLs at 0 and 1, so the array needs at least two entries then.
        if (goodsCount == 1) {
            holder.oneGoodsLayout.setVisibility(View.VISIBLE);
            holder.multiGoodsLayout.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(order.getGoodsIconUrls()[0], holder.goodsIconView,
                            BaseApplication.imageOptions);
            // 设置信息
            holder.goodsDescView.setText(order.getGoodsDesc());
        } else {
            holder.oneGoodsLayout.setVisibility(View.GONE);
            holder.multiGoodsLayout.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(order.getGoodsIconUrls()[0], holder.goodsOneIconView,
                            BaseApplication.imageOptions);
            ImageLoader.getInstance().displayImage(order.getGoodsIconUrls()[1], holder.goodsTwoIconView,
                            BaseApplication.imageOptions);
            // E.g. a count of 2 hides the third icon and shows "共2件"; a count of 5 shows three
            // icons and "共5件".
            if (goodsCount < 3) {
                // Hidden explicitly because a recycled row may have shown the third icon.
                holder.goodsThreeIconView.setVisibility(View.GONE);
            } else {
                holder.goodsThreeIconView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(order.getGoodsIconUrls()[2], holder.goodsThreeIconView,
                                BaseApplication.imageOptions);
            }
            holder.goodsCountView.setText("共" + goodsCount + "件");
        }
        // Any exception from formatting is printed and swallowed, leaving the price view with its
        // previous text, which on a recycled row is another order's total.
        try {
            holder.totalPriceView.setText("合计 " + AppUtils.formatYuan(order.getTotalAmount()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The text is set only when non-empty; a hidden button keeps the last text it was given.
        if (!TextUtils.isEmpty(btnText)) {
            holder.handleButton.setText(btnText);
        }
        holder.handleButton.setVisibility(btnVisble);
        // A new listener on each bind keeps the code and order matched to this row on recycled
        // views; hidden buttons also receive one, with code 0.
        holder.handleButton.setOnClickListener(new OrderActionClickListener(this, btnClickNum, order.getOrder()));

        return convertView;
    }

}
