/*
 * Backs the seller's refund list. getView inflates a row or reuses a recycled one, caches its
 * views in a RefundOrderViewHolder stored as the row's tag, and fills it from the
 * SellerRefundOrder at that position. Agent orders (type 40) show buyer name, services and
 * appointment time. Other orders show buyer name, apply time and goods thumbnails. Only state 10
 * rows get the call, reject and agree buttons. Their listeners read this adapter's context, host
 * fragment and lastClickTime. orders is public and set by callers.
 */
package com.lanbedor.pnr.seller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.logistics.RefundListFragment;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;
import com.dradelio.mobsite.getway.domain.protocol.AgentService;
import com.dradelio.mobsite.getway.domain.protocol.OrderProduct;
import com.dradelio.mobsite.getway.domain.protocol.saler.order.model.SellerRefundOrder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 用于展示退款单列表的适配器
 */

public final class RefundOrderAdapter extends BaseAdapter {
    /**
     * Read directly by getCount and getView; null means an empty list. Callers replacing it follow
     * the usual BaseAdapter rule of calling notifyDataSetChanged.
     */
    public List<SellerRefundOrder> orders = null;

    private LayoutInflater         inflater;
    Context                        context;
    /**
     * Threshold for the goods strip. With 4 or more products, only 3 images are shown followed by
     * a count label.
     */
    private final int              maxGoodsImages = 4;
    /**
     * Time of the last tap in milliseconds, shared by every row's call button through canClick. It
     * starts at 0, so the first tap always passes.
     */
    long                           lastClickTime = 0L;
    /**
     * The fragment the reject and agree listeners act on.
     */
    RefundListFragment             host;

    public RefundOrderAdapter(Context context, RefundListFragment fragment) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        host = fragment;
    }
    
    /**
     * Rows are recycled, so both buttons are made visible and restyled on every bind.
     */
    private void setButtonStyle(Button button) {
        button.setVisibility(View.VISIBLE);
        button.setBackgroundResource(R.drawable.seller_btn_white_bg_selector);
        button.setTextColor(context.getResources().getColor(
            R.color.seller_common_grey_font));
    }

    /**
     * Fills the goods strip according to product count. With 1 product it shows the image plus a
     * two-line title. With 2 or 3 products it shows their images only. With 4 or more it shows the
     * first 3 images and a "共N件" total; for 6 products that is 3 images and "共6件".
     */
    private void bindGoodsImages(RefundOrderViewHolder holder, SellerRefundOrder or) {
        List<OrderProduct> orderProducts = or.getOrderProducts();

        // A null or empty list clears the container and returns at once.
        if (orderProducts == null || orderProducts.size() == 0) {
            holder.goodsContainer.removeAllViews();
            return;
        }

        // get image width and height
        int imageWidth = (int) context.getResources().getDimension(
            R.dimen.seller_order_goods_pic_size);
        int imageHeight = (int) context.getResources().getDimension(
            R.dimen.seller_order_goods_pic_size);
        // One LayoutParams instance is shared by every thumbnail added in this call.
        LayoutParams params = new LayoutParams(imageWidth, imageHeight);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.rightMargin = (int) context.getResources().getDimension(
            R.dimen.seller_common_padding_left_right);

        // Views left from a recycled row are removed before new ones are added.
        holder.goodsContainer.removeAllViews();

        int len = orderProducts.size();
        if (len == 1) {
            // index len - 1 is 0 here, the only product.
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(params);
            ImageLoader.getInstance().displayImage(
                orderProducts.get(len - 1).getDefaultPic(), imageView,
                BaseApplication.imageOptions);
            holder.goodsContainer.addView(imageView);

            TextView textView = new TextView(context);
            LayoutParams tvParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
            tvParams.topMargin = (int) context.getResources().getDimension(
                R.dimen.seller_common_padding_left_right);
            textView.setLayoutParams(tvParams);
            // setLines(2) fixes the height at two lines; setMaxLines with END ellipsizing cuts
            // longer titles with an ellipsis.
            textView.setLines(2);
            textView.setMaxLines(2);
            textView.setEllipsize(TruncateAt.END);
            textView.setTextColor(context.getResources().getColor(
                R.color.seller_common_black_font));
            textView.setText(orderProducts.get(len - 1).getTitle());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                context.getResources().getDimension(R.dimen.seller_font_size_15sp));
            holder.goodsContainer.addView(textView);

        } else if (1 < len && len < maxGoodsImages) {
            // Covers len 2 and 3; every product gets an image.
            for (int i = 0; i < len; i++) {
                OrderProduct goodsItem = orderProducts.get(i);
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(params);
                ImageLoader.getInstance().displayImage(goodsItem.getDefaultPic(), imageView,
                    BaseApplication.imageOptions);
                holder.goodsContainer.addView(imageView);
            }

        } else if (len >= maxGoodsImages) {
            // Stops at index 2, showing maxGoodsImages - 1 = 3 images.
            for (int i = 0; i < maxGoodsImages - 1; i++) {
                OrderProduct goodsItem = orderProducts.get(i);
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(params);
                ImageLoader.getInstance().displayImage(goodsItem.getDefaultPic(), imageView,
                    BaseApplication.imageOptions);
                holder.goodsContainer.addView(imageView);
            }

            // 多出的订单数
            TextView textAmount = new TextView(context);
            // The label shows the full product count, not the number hidden.
            LayoutParams amountParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
            amountParams.topMargin = (int) context.getResources().getDimension(
                R.dimen.seller_common_padding_left_right);
            amountParams.gravity = Gravity.CENTER;
            textAmount.setLayoutParams(amountParams);
            textAmount.setTextColor(context.getResources().getColor(R.color.seller_common_grey_font));
            textAmount.setText("共" + len + "件");
            textAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                context.getResources().getDimension(R.dimen.seller_font_size_15sp));
            holder.goodsContainer.addView(textAmount);
        }
    }

    /**
     * Lists each agent service name as a one-line, ellipsized label. A null or empty list clears
     * the container and returns.
     */
    private void bindServices(RefundOrderViewHolder holder, List<AgentService> services) {
        if (services == null || services.size() == 0) {
            holder.servicesContainer.removeAllViews();
            return;
        }

        // One LayoutParams instance is shared by every service label.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);
        params.rightMargin = (int) context.getResources().getDimension(
            R.dimen.seller_common_padding_left_right);

        // Clears labels from a recycled row before adding this order's services.
        holder.servicesContainer.removeAllViews();
        for (AgentService service : services) {
            TextView serviceItem = new TextView(context);
            serviceItem.setLayoutParams(params);
            serviceItem.setLines(1);
            serviceItem.setEllipsize(TruncateAt.END);
            serviceItem.setTextColor(context.getResources().getColor(R.color.ui_font_grey));
            serviceItem.setText(service.getName());
            serviceItem.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                context.getResources().getDimension(R.dimen.seller_font_size_15sp));
            holder.servicesContainer.addView(serviceItem);
        }
    }

    // 1.5 秒内的重复点击不处理
    static boolean canClick(RefundOrderAdapter adapter) {
        // Returns true only when more than 1500 ms have passed since the previous tap. Every tap,
        // allowed or not, resets lastClickTime. Taps at 10000 and 11500 are 1500 apart, which is
        // not more than 1500, so the second is blocked. A third tap at 12600 is only 1100 after
        // the reset and is blocked too. Steady taps under 1.5 s apart therefore stay blocked.
        long tmpTime = System.currentTimeMillis();
        boolean isCanClick;
        if (tmpTime - adapter.lastClickTime > 1500) {
            adapter.lastClickTime = tmpTime;
            isCanClick = true;
        } else {
            adapter.lastClickTime = tmpTime;
            isCanClick = false;
        }
        return isCanClick;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        // A null list reports 0 rows, which keeps getView from being called while orders is unset.
        return orders == null ? 0 : orders.size();
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {

        // A position outside the list throws from List.get.
        return orders == null ? null : orders.get(position);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {

        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The holder is built once per inflated row and found again through the view tag on reuse.
        RefundOrderViewHolder holder;

        if (convertView == null) {
            holder = new RefundOrderViewHolder(this);

            // attachToRoot is false, as AdapterView requires; the list attaches the row itself.
            convertView = inflater.inflate(R.layout.order_item_layout, parent, false);
            // The price block is hidden at inflation and again on every bind below.
            convertView.findViewById(R.id.layout_price_layout).setVisibility(View.GONE);
            holder.buyerLayout = convertView.findViewById(R.id.rl_buyer_layout);
            holder.buyerNameText = (TextView) convertView.findViewById(R.id.tv_buyername);
            holder.buyTimeText = (TextView) convertView.findViewById(R.id.tv_buytime);
            holder.orderStatusText = (TextView) convertView.findViewById(R.id.tv_orderstatus);
            holder.goodsContainer = (LinearLayout) convertView.findViewById(R.id.rl_order_goods);
            holder.totalPriceText = (TextView) convertView.findViewById(R.id.tv_totalprice);
            holder.leftButton = (Button) convertView.findViewById(R.id.btn_orderop_left);
            holder.rightButton = (Button) convertView.findViewById(R.id.btn_orderop_right);
            holder.refundNoText = (TextView) convertView.findViewById(R.id.tv_order_p_no);
            holder.refundMoneyLayout = (LinearLayout) convertView.findViewById(R.id.refund_money_layout);
            holder.refundMoneyText = (TextView) convertView.findViewById(R.id.refund_money_text);
            holder.operateLine = convertView.findViewById(R.id.order_item_line3);
            holder.operateLayout = (LinearLayout) convertView.findViewById(R.id.rl_order_operate);
            holder.priceLayout = (RelativeLayout) convertView.findViewById(R.id.layout_price_layout);
            holder.telButton = (Button) convertView.findViewById(R.id.btn_orderop_tel);
            
            // 代办订单信息
            holder.agentInfoLayout = convertView.findViewById(R.id.ll_agentinfo);
            holder.agentShopText = (TextView) convertView.findViewById(R.id.tv_agentshop);
            holder.shopLabelText = (TextView) convertView.findViewById(R.id.tv_shoplabel);
            holder.appointTimeText = (TextView) convertView.findViewById(R.id.tv_appointtime);
            holder.servicesContainer = (LinearLayout) convertView.findViewById(R.id.ll_services_container);
            convertView.setTag(holder);
        } else {
            holder = (RefundOrderViewHolder) convertView.getTag();
        }

        holder.priceLayout.setVisibility(View.GONE);

        // Indexes orders directly, which depends on getCount having returned its size.
        SellerRefundOrder or = orders.get(position);

        holder.refundNoText.setText(context.getString(R.string.seller_refund_num) + ":" + or.getRefundId());

        // The state is unboxed by the switch and by the state check below, so a null state throws.
        Integer orderStatus = or.getState();

        // States 10, 50, 60 and 70 each get their own status color; any other state falls back to
        // the default.
        switch (orderStatus) {
        case 10:
            holder.orderStatusText.setTextColor(Color.parseColor("#FA4535"));
            break;
        case 50:
            holder.orderStatusText.setTextColor(Color.parseColor("#FAAF19"));
            break;
        case 60:
            holder.orderStatusText.setTextColor(Color.parseColor("#419E13"));
            break;
        case 70:
            holder.orderStatusText.setTextColor(Color.parseColor("#999999"));
            break;
        default:
            holder.orderStatusText.setTextColor(Color.parseColor("#666666"));
            break;
        }

        // 订单状态，统一平台叫法
        String statusStr = or.getStateName().replace("平台", "");
        holder.orderStatusText.setText(statusStr);

        // Comparing the Integer with 40 unboxes it. Agent orders hide the buyer row and goods
        // strip and show the agent block in their place. The else branch reverses all three,
        // because a recycled row may have been either kind.
        if (or.getOrderType() == 40) {
            holder.buyerLayout.setVisibility(View.GONE);
            holder.goodsContainer.setVisibility(View.GONE);
            holder.agentInfoLayout.setVisibility(View.VISIBLE);
            BaseAgentOrder order = or.getAgentOrder();
            holder.shopLabelText.setText("买家姓名：");
            // Shows the buyer's real name, or the buyer name when the real name is null or empty.
            holder.agentShopText.setText(TextUtils.isEmpty(order.getBuyerInfo().getBuyerRealName()) ?
                order.getBuyerInfo().getBuyerName() : order.getBuyerInfo().getBuyerRealName());
            bindServices(holder, order.getAgentServices());
            // A null reservation time would appear as the text "null".
            holder.appointTimeText.setText("约定时间：" + order.getReservationTime());
        } else {
            holder.buyerLayout.setVisibility(View.VISIBLE);
            holder.goodsContainer.setVisibility(View.VISIBLE);
            holder.agentInfoLayout.setVisibility(View.GONE);

            holder.buyerNameText.setText(or.getBuyerName());

            // Apply times longer than 4 characters lose their last 3 characters, so "12:30:45"
            // becomes "12:30". Shorter or null values are shown as they are.
            String buytime = or.getApplyTime();
            if (buytime != null && buytime.length() > 4) {
                buytime = buytime.substring(0, buytime.length() - 3);
            }
            holder.buyTimeText.setText(buytime);
            bindGoodsImages(holder, or);
        }

      // INVISIBLE rather than GONE, so the total keeps its space in the layout.
      holder.totalPriceText.setVisibility(View.INVISIBLE);

        holder.refundMoneyLayout.setVisibility(View.VISIBLE);

        // The refund amount is in cents and is shown in yuan.
        holder.refundMoneyText.setText(AppUtils.centsToYuan(String.valueOf(or.getRefundAmount())));

        // Only state 10 offers actions. Other states hide the action bar and its divider; their
        // recycled buttons keep old listeners but cannot be tapped while hidden.
        if (or.getState() != 10) {
            holder.operateLayout.setVisibility(View.GONE);
            holder.operateLine.setVisibility(View.GONE);
        } else {
            // A new listener is attached on each bind so it always refers to this row's order.
            holder.telButton.setOnClickListener(new ContactBuyerClickListener(this, or));
            
            holder.operateLayout.setVisibility(View.VISIBLE);
            holder.operateLine.setVisibility(View.VISIBLE);
            
            setButtonStyle(holder.leftButton);
            setButtonStyle(holder.rightButton);
            
            holder.leftButton.setText("拒绝退款");
            holder.rightButton.setText("同意退款");
            // Reject opens the refund reason screen for this refund.
            holder.leftButton.setOnClickListener(new RefundReasonClickListener(this, or));
            
            // Agent orders keep the pay type on the nested agent order; other orders keep it on
            // the refund order.
            int payType;
            if (or.getOrderType() == 40) {
                payType = or.getAgentOrder().getPayType();
            } else {
                payType = or.getPayType();
            }
            
            // Pay type 10 goes through the pay-password check, and 20 through a confirmation
            // dialog. Other pay types clear the listener here.
            if (payType == 10) {
                holder.rightButton.setOnClickListener(new AgreeRefundClickListener(this, or));
            } else if (payType == 20) {
                holder.rightButton.setOnClickListener(new ConfirmRefundClickListener(this, or));
            } else {
                // Clearing the listener keeps a recycled row from acting on a previous order's
                // agree handler.
                holder.rightButton.setOnClickListener(null);
            }
        }

        return convertView;
    }
}
