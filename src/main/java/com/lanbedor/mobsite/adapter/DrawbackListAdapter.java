/*
 * Binds a list of MyDrawbackBean refund records to list rows. getView inflates a row only when no
 * recycled view is given, and caches its children in a DrawbackItemHolder kept as the view tag. It
 * then fills the shop name, the state text and its color, the goods icons, the refund amount and
 * the appeal button from the bean at that position. Rows of order type 40 show an agent-info block
 * instead of goods, and rows of order type 30 show one or several goods icons.
 */
package com.lanbedor.mobsite.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.domain.MyDrawbackBean;
import com.lanbedor.mobsite.util.AppUtils;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;
import com.dradelio.mobsite.getway.domain.common.enums.OrderRefundStateEnum;
import com.dradelio.mobsite.getway.domain.protocol.AgentService;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class DrawbackListAdapter extends BaseAdapter {
    /**
     * Package-visible because DrawbackAppealClickListener reads it to start the appeal screen. It
     * is also used here to inflate rows and resolve colors.
     */
    Context context;
    /**
     * The constructor stores the caller's list as is, so the list the caller changes is the one
     * rendered, and notifyDataSetChanged is needed for rows to update.
     */
    public List<MyDrawbackBean> drawbacks;


    public DrawbackListAdapter(Context context, List<MyDrawbackBean> drawbacks) {
        this.context = context;
        this.drawbacks = drawbacks;
    }


    @Override
    public final int getCount() {
        return this.drawbacks.size();
    }


    @Override
    public final Object getItem(int position) {
        return this.drawbacks.get(position);
    }


    @Override
    public final long getItemId(int position) {
        // The position itself serves as the id, so an id changes whenever items are inserted or
        // removed before that row.
        return position;
    }


    @SuppressLint("InflateParams")
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        DrawbackItemHolder holder = null;
        int goodsCount;
        if (convertView == null) {
            holder = new DrawbackItemHolder();
            // Inflated without a parent, as the InflateParams suppression allows, so the layout
            // params on the XML root are not applied.
            convertView = LayoutInflater
                    .from(this.context)
                    .inflate(R.layout.drawback_list_item_layout, null);
            holder.shopName = (TextView) convertView.findViewById(R.id.tv_shop_name);
            holder.stateName = (TextView) convertView.findViewById(R.id.tv_state_name);
            holder.oneGoodsLayout = convertView.findViewById(R.id.rl_one_goods);
            holder.goodsIcon = (ImageView) convertView.findViewById(R.id.iv_goods_icon);
            holder.goodsDesc = (TextView) convertView.findViewById(R.id.tv_goods_desc);
            holder.multiGoodsLayout = convertView.findViewById(R.id.rl_multi_goods);
            holder.goodsOneIcon = (ImageView) convertView.findViewById(R.id.iv_goods_one_icon);
            holder.goodsTwoIcon = (ImageView) convertView.findViewById(R.id.iv_goods_two_icon);
            holder.goodsThreeIcon = (ImageView) convertView.findViewById(R.id.iv_goods_three_icon);
            holder.goodsCount = (TextView) convertView.findViewById(R.id.tv_goods_count);
            holder.totalPrice = (TextView) convertView.findViewById(R.id.tv_total_price);
            holder.handleButton = (Button) convertView.findViewById(R.id.btn_handle);
            holder.agentInfoLayout = (LinearLayout) convertView.findViewById(R.id.ll_agentinfo);
            holder.agentShop = (TextView) convertView.findViewById(R.id.tv_agentshop);
            holder.services = (TextView) convertView.findViewById(R.id.tv_services);
            holder.appointTime = (TextView) convertView.findViewById(R.id.tv_appointtime);
            convertView.setTag(holder);
        } else {
            holder = (DrawbackItemHolder) convertView.getTag();
        }

        MyDrawbackBean drawback = this.drawbacks.get(position);
        // Order type 40 hides both goods layouts and fills the agent block from getAgentOrder(),
        // which must then be non-null.
        if (drawback.getOrderType() == 40) {
            holder.oneGoodsLayout.setVisibility(View.GONE);
            holder.multiGoodsLayout.setVisibility(View.GONE);
            holder.agentInfoLayout.setVisibility(View.VISIBLE);
            BaseAgentOrder agentOrder = drawback.getAgentOrder();
            holder.agentShop.setText(agentOrder.getShopName());
            BaseAgentOrder orderAgent = drawback.getAgentOrder();
            // Service names get one trailing space each, so "A" and "B" give "A B ". The text is
            // cleared when the list is null or empty.
            if (orderAgent.getAgentServices() != null && orderAgent.getAgentServices().size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (AgentService bean : orderAgent.getAgentServices()) {
                    sb.append(bean.getName()).append(" ");
                }
                holder.services.setText(sb.toString());
            } else {
                holder.services.setText("");
            }
            holder.appointTime.setText("约定时间：" + orderAgent.getReservationTime());
        } else {
            // Every other order type hides the agent block, which a recycled type-40 row may have
            // left visible.
            holder.agentInfoLayout.setVisibility(View.GONE);
        }
        // Starts from the default status color. Only the three refund states below replace it, and
        // any other state keeps it.
        int stateColor = this.context.getResources().getColor(
                R.color.order_status_default);
        switch (OrderRefundStateEnum.getEnumByState(drawback.getDrawbackState())) {
        case STATE_WAIT_APPROVE:
            stateColor = this.context.getResources()
                    .getColor(R.color.drawback_ing);
            break;
        case STATE_APPROVED:
            stateColor = this.context.getResources().getColor(
                    R.color.drawback_complete);
            break;
        case STATE_NOT_APPROVED:
            stateColor = this.context.getResources().getColor(
                    R.color.drawback_refuse);
            break;
        default:
            break;
        }

        String shopName = drawback.getShopName();
        // For order type 40 the shop name shown comes from the agent order rather than from the
        // bean's own shop name.
        if (drawback.getOrderType() == 40) {
            shopName = drawback.getAgentOrder().getShopName();
        }
        holder.shopName.setText(shopName);
        holder.stateName.setText(drawback.getDrawbackStateName());
        holder.stateName.setTextColor(stateColor);

        // Order type 30 picks the layout by count. Exactly 1 shows a single icon with its
        // description. Any other count shows the multi layout with the first two icons, a third
        // icon only when the count is at least 3, and the total. For example, 2 gives two icons
        // and "共2件", and 5 gives three icons and "共5件".
        if (drawback.getOrderType() == 30) {
            goodsCount = drawback.getGoodsCount();
            if (goodsCount == 1) {
                holder.oneGoodsLayout.setVisibility(View.VISIBLE);
                holder.multiGoodsLayout.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(drawback.getGoodsIconUrls()[0], holder.goodsIcon, BaseApplication.imageOptions);
                holder.goodsDesc.setText(drawback.getGoodsDesc());
            } else {
                holder.oneGoodsLayout.setVisibility(View.GONE);
                holder.multiGoodsLayout.setVisibility(View.VISIBLE);
                // Icon URLs 0 and 1 are read unconditionally here, so the array needs at least two
                // entries whenever the count is not 1.
                ImageLoader.getInstance().displayImage(drawback.getGoodsIconUrls()[0], holder.goodsOneIcon, BaseApplication.imageOptions);
                ImageLoader.getInstance().displayImage(drawback.getGoodsIconUrls()[1], holder.goodsTwoIcon, BaseApplication.imageOptions);
                if (goodsCount < 3) {
                    holder.goodsThreeIcon.setVisibility(View.GONE);
                } else {
                    holder.goodsThreeIcon.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(drawback.getGoodsIconUrls()[2], holder.goodsThreeIcon, BaseApplication.imageOptions);
                }
                holder.goodsCount.setText("共" + goodsCount + "件");
            }
        }

        // Any exception from formatting or setting the amount is caught and printed, so the rest
        // of the row still binds. The price text then keeps whatever it showed before.
        try {
            holder.totalPrice.setText("退款金额:"
                    + AppUtils.formatYuan(drawback.getDrawbackAmount()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The button shows only when the flag is exactly 1. The null check comes first because
        // comparing a null boxed value with 1 would throw on unboxing.
        if (drawback.getIsAppealEnable() != null
                && drawback.getIsAppealEnable() == 1) {
            // 显示申诉按钮
            holder.handleButton.setVisibility(View.VISIBLE);
        } else {
            holder.handleButton.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind, even when the button is hidden, so a recycled
        // button always refers to the current row's bean.
        holder.handleButton.setOnClickListener(new DrawbackAppealClickListener(this, drawback));
        return convertView;
    }

}
