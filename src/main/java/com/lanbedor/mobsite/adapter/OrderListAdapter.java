/*
 * Binds MyOrderBean orders to order rows showing the shop name, state, goods thumbnails, total and
 * an optional action button. getView maps each order's state through OrderStateEnum to a status
 * colour, a status label and an action type. It then picks the single-goods or multi-goods block
 * from the goods count and loads thumbnails through the shared ImageLoader. Each bind attaches a
 * new OrderClickListener built from this adapter, the action type and the bean's order, so a tap
 * acts on the order now shown in the row.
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
import com.dradelio.mobsite.getway.domain.common.enums.OrderStateEnum;
import com.dradelio.mobsite.getway.domain.protocol.Order;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class OrderListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Read directly by getCount, so it must be non-null.
     */
    public List<MyOrderBean> orders;
    /**
     * Kept package-visible; getView does not use it.
     */
    Handler handler;

    public OrderListAdapter(Context context, List<MyOrderBean> orders, Handler handler) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.orders = orders;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder;
        if (convertView == null) {
            // 获取adapter_item视图并取得子视图
            holder = new OrderViewHolder();
            convertView = inflater.inflate(R.layout.order_list_item_layout, null);
            // Each holder field's role follows the view id it is bound to. itemView is the top
            // divider, and topDivider and bottomLine are the single-goods and multi-goods blocks.
            // statusIcon, arrowIcon and checkIcon are the three thumbnails of the multi block.
            holder.itemView = convertView.findViewById(R.id.view_top_divider);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_shop_name);
            holder.subtitleText = (TextView) convertView.findViewById(R.id.tv_state_name);
            holder.topDivider = convertView.findViewById(R.id.rl_one_goods);
            holder.badgeIcon = (ImageView) convertView.findViewById(R.id.iv_goods_icon);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_goods_desc);
            holder.bottomLine = convertView.findViewById(R.id.rl_multi_goods);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.iv_goods_one_icon);
            holder.arrowIcon = (ImageView) convertView.findViewById(R.id.iv_goods_two_icon);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_goods_three_icon);
            holder.countText = (TextView) convertView.findViewById(R.id.tv_goods_count);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_total_price);
            holder.actionButton = (Button) convertView.findViewById(R.id.btn_handle);
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }

        // The first row hides the top divider and every other row shows it. Both branches are
        // needed because views are recycled.
        if (position == 0) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
        }

        MyOrderBean bean = orders.get(position);
        holder.titleText.setText(bean.getShopName());

        // ================ 订单状态 Start
        String statusName = bean.getOrderStateName();
        String actionName = null;
        int actionVisibility = View.GONE;
        int actionType = 0; // 订单操作类型0：不显示/1：确认收货/2：确认提货/3：立即评价
        int statusColor = context.getResources().getColor(R.color.order_status_default);
        // States not listed in the switch keep the default colour, the bean's own state name and
        // action type 0, with the button hidden.
        OrderStateEnum state = OrderStateEnum.getEnumByValue(bean.getOrderState());
        switch (state) {
            case ORDER_STATE_WAIT_AUDIT:
            case ORDER_STATE_STOCKUP:
                statusColor = context.getResources().getColor(R.color.order_status_stockup);
                statusName = bean.getOrderStateName();
                break;
            case ORDER_STATE_WAIT_RECEIVE:
                statusColor = context.getResources().getColor(R.color.order_status_wait_pick);
                actionName = "确认收货";
                actionType = 1;
                actionVisibility = View.VISIBLE;
                statusName = bean.getOrderStateName();
                break;
            case ORDER_STATE_PICKUP:
                statusColor = context.getResources().getColor(R.color.order_status_wait_pick);
                actionName = "确认提货";
                actionType = 2;
                actionVisibility = View.VISIBLE;
                statusName = bean.getOrderStateName();
                break;
            case ORDER_STATE_FINISH:
                statusColor = context.getResources().getColor(R.color.order_status_finish);
                // A finished order that has been commented gets a fixed status label and no
                // button. Otherwise it gets action type 3, a different fixed label and a visible
                // button.
                if (bean.getIsCommented() == Order.IS_COMMENTED_YES) {
                    statusName = "已评价";
                } else {
                    actionName = "立即评价";
                    actionType = 3;
                    statusName = "待评价";
                    actionVisibility = View.VISIBLE;
                }
                break;
            default:
        }
        holder.subtitleText.setTextColor(statusColor);
        holder.subtitleText.setText(statusName);
        // ================ 订单状态 End

        // ================ 商品信息 Start
        int goodsCount = bean.getGoodsCount();
        // Exactly one goods item shows the single block with one thumbnail and the goods
        // description. Any other count, including 0, shows the multi block, which reads at least
        // the first two icon URLs.
        if (goodsCount == 1) {
            holder.topDivider.setVisibility(View.VISIBLE);
            holder.bottomLine.setVisibility(View.GONE);

            ImageLoader.getInstance().displayImage(bean.getGoodsIconUrls()[0], holder.badgeIcon, BaseApplication.imageOptions);
            holder.priceText.setText(bean.getGoodsDesc());
        } else {
            holder.topDivider.setVisibility(View.GONE);
            holder.bottomLine.setVisibility(View.VISIBLE);

            ImageLoader.getInstance().displayImage(bean.getGoodsIconUrls()[0], holder.statusIcon, BaseApplication.imageOptions);
            ImageLoader.getInstance().displayImage(bean.getGoodsIconUrls()[1], holder.arrowIcon, BaseApplication.imageOptions);
            // Example: a count of 2 hides the third thumbnail, while a count of 5 shows the first
            // three and sets the text to "共5件".
            if (goodsCount < 3) {
                holder.checkIcon.setVisibility(View.GONE);
            } else {
                holder.checkIcon.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(bean.getGoodsIconUrls()[2], holder.checkIcon, BaseApplication.imageOptions);
            }
            holder.countText.setText("共" + goodsCount + "件");
        }
        // ================ 商品信息 End

        try {
            // If formatting the total throws, the trace is printed and the view keeps whatever
            // text it already had.
            holder.timeText.setText("合计 " + AppUtils.formatYuan(bean.getTotalAmount()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Text is set only when there is an action. With none, the button is GONE, so any old text
        // is not seen.
        if (!TextUtils.isEmpty(actionName)) {
            holder.actionButton.setText(actionName);
        }
        holder.actionButton.setVisibility(actionVisibility);

        // A new listener per bind captures this row's actionType and order, replacing the one from
        // the view's previous row.
        holder.actionButton.setOnClickListener(new OrderClickListener(this, actionType, bean.getOrder()));

        return convertView;
    }
}
