package com.lanbedor.pnr.seller.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lanbedor.mobsite.LogisticsOrderResultActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.ActivityResultAdapter;
import com.lanbedor.mobsite.fragments.LogisticsResultBuilder;
import com.lanbedor.mobsite.fragments.callback.EmptyRequest;
import com.lanbedor.mobsite.fragments.callback.IntentRequest;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.MoneyUtils;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.pnr.seller.ChooseVehicleActivity;
import com.lanbedor.pnr.seller.LogisticsOrderDetailActivity;
import com.lanbedor.pnr.seller.logistics.LogisticsOrderDetailFragment;
import com.lanbedor.sdk.common.util.StringUtils;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.LogisticsOrder;

public class LogisticsOrderAdapter extends ActivityResultAdapter<LogisticsOrder> {
    private static final String TAG = LogisticsOrderAdapter.class.getSimpleName();

    LightProgressDialog progressDialog;

    LogisticsOrder pendingOrder;

    public LogisticsOrderAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 10001:
                if (requestCode == 10001) {
                    handleResultCode(resultCode);
                }
                break;
            case 10002:
                if (requestCode == 10002) {
                    handleResultCode(resultCode);
                }
                break;
            case 10003:
                if (requestCode == 10003) {
                    switch (resultCode) {
                        case Activity.RESULT_OK:
                            EmptyRequest refresh = new EmptyRequest();
                            handleRequest(refresh);
                            // Navigate to success prompt page
                            LogisticsResultBuilder builder = new LogisticsResultBuilder();
                            builder.headerTitle = "派车成功";
                            builder.successful = true;
                            builder.blueTheme = true;
                            builder.title = "您已成功派车";
                            builder.positiveText = "查看运单";
                            builder.negativeText = "返回运单列表";
                            Intent intent = new Intent(activity, LogisticsOrderResultActivity.class);
                            intent.putExtra(LogisticsOrderResultActivity.EXTRA_LOGISTICS_ORDER_RESULT, builder.build());
                            handleRequest(new IntentRequest(intent, 10004));
                            break;
                    }
                }
                break;
            case 10004:
                if (requestCode == 10004) {
                    handleResultCode(resultCode);
                }
                break;
        }
    }

    private void handleResultCode(int resultCode) {
        if (resultCode == 10001) {
            Intent intent = new Intent(activity, LogisticsOrderDetailActivity.class);
            intent.putExtra(LogisticsOrderDetailActivity.EXTRA_ORDER_ID, pendingOrder.getId());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            handleRequest(new IntentRequest(intent, 20001));
        } else if (resultCode == 10002) {
            EmptyRequest refresh = new EmptyRequest();
            handleRequest(refresh);
        }
        pendingOrder = null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderViews views;
        if (convertView == null) {
            views = new OrderViews(this);
            int layout = R.layout.item_seller_logistics_order;
            convertView = LayoutInflater.from(activity).inflate(layout, null);
            views.titleText = (TextView) convertView.findViewById(R.id.tv_id);
            views.subtitleText = (TextView) convertView.findViewById(R.id.tv_status);
            views.priceText = (TextView) convertView.findViewById(R.id.tv_shipper);
            views.countText = (TextView) convertView.findViewById(R.id.tv_receiver);
            views.addressText = (TextView) convertView.findViewById(R.id.tv_ship_time);
            views.statusText = (TextView) convertView.findViewById(R.id.tv_ship_price);
            views.confirmButton = (Button) convertView.findViewById(R.id.btn_contact);
            views.cancelButton = (Button) convertView.findViewById(R.id.btn_action1);
            views.actionButton = (Button) convertView.findViewById(R.id.btn_action2);
            views.divider = convertView.findViewById(R.id.view_service);
            views.emptyText = (TextView) convertView.findViewById(R.id.tv_service);
            views.progressView = convertView.findViewById(R.id.view_route);
            views.remarkText = (TextView) convertView.findViewById(R.id.tv_route);
            convertView.setTag(views);
        } else {
            views = (OrderViews) convertView.getTag();
        }

        final LogisticsOrder order = getItem(position);
        views.titleText.setText(String.format("运单号:%1$s", order.getOrderNumber()));
        views.subtitleText.setVisibility(View.VISIBLE);
        switch (order.getStatus()) {
            case 20:
                views.subtitleText.setText("待派车");
                views.subtitleText.setTextColor(Color.parseColor("#ff9d2c"));
                break;
            case 30:
                views.subtitleText.setText("待付款");
                views.subtitleText.setTextColor(Color.parseColor("#fa4535"));
                break;
            case 40:
                // Order is delivering, check if this order has a pending refund request
                if (order.getRefundDetail() != null
                        && Byte.valueOf((byte) 41).equals(order.getRefundDetail().getSubStatus())) {
                    views.subtitleText.setText("待签收-扣款申请");
                } else {
                    views.subtitleText.setText("待签收");
                }
                views.subtitleText.setTextColor(Color.parseColor("#ff9d2c"));
                break;
            case 50:
                views.subtitleText.setText("交易完成");
                views.subtitleText.setTextColor(Color.parseColor("#dddddd"));
                break;
            case 60:
                views.subtitleText.setText("交易取消");
                views.subtitleText.setTextColor(Color.parseColor("#dddddd"));
                break;
            default:
                views.subtitleText.setVisibility(View.GONE);
                break;
        }
        views.priceText.setText(String.format("%1$s %2$s", order.getShipperName(), order.getShipperPhone()));
        views.addressText.setText(LogisticsOrderDetailFragment.valueOrNone(order.getTakeDate()));
        views.countText.setText(String.format("%1$s %2$s", order.getConsigneeName(), order.getConsigneePhone()));

        views.statusText.setText(String.format("运费: %1$s元", MoneyUtils.formatYuanOr(order.getCarriageFee(), "未知")));
        if (Integer.valueOf(1).equals(order.getCollectService())
                || Integer.valueOf(1).equals(order.getCheckService())) {
            views.divider.setVisibility(View.VISIBLE);
            String text = "";
            if (Integer.valueOf(1).equals(order.getCollectService())) {
                text = text + "代集货 ";
            }
            if (Integer.valueOf(1).equals(order.getCheckService())) {
                text = text + "代验货";
            }
            views.emptyText.setText(text);
        } else {
            views.divider.setVisibility(View.GONE);
        }
        if (StringUtils.isEmpty(order.getShipperCityName()) && StringUtils.isEmpty(order.getConsigneeCityName())) {
            views.progressView.setVisibility(View.GONE);
        } else {
            views.progressView.setVisibility(View.VISIBLE);
            views.remarkText.setText(AppUtils.nullToEmpty(order.getShipperProvinceName()) + AppUtils.nullToEmpty(order.getShipperCityName()) + "-" + AppUtils.nullToEmpty(order.getConsigneeProvinceName()) + AppUtils.nullToEmpty(order.getConsigneeCityName()));
        }
        views.confirmButton.setBackgroundResource(R.drawable.selector_blue_border_rectangle_button);
        views.confirmButton.setOnClickListener(new CallShipperListener(this, order));
        // Reset the action buttons before binding them for the current status
        views.cancelButton.setVisibility(View.VISIBLE);
        views.actionButton.setVisibility(View.VISIBLE);
        views.cancelButton.setOnClickListener(null);
        views.actionButton.setOnClickListener(null);
        switch (order.getStatus()) {
            case 20:
                views.cancelButton.setText("拒绝接单");
                views.cancelButton.setOnClickListener(new RefuseOrderClickListener(this, order));
                views.actionButton.setText("立即派车");
                views.actionButton.setOnClickListener(new ChooseVehicleClickListener(this, order));
                break;
            case 30:
                views.cancelButton.setVisibility(View.GONE);
                views.actionButton.setVisibility(View.GONE);
                break;

            case 40:
                views.actionButton.setVisibility(View.GONE);
                if (order.getRefundDetail() != null
                        && Byte.valueOf((byte) 41).equals(order.getRefundDetail().getSubStatus())) {
                    views.cancelButton.setText("同意扣款");
                    views.cancelButton.setOnClickListener(new AgreeRefundDialogListener(this, order));
                } else {
                    views.cancelButton.setVisibility(View.GONE);
                }
                break;
            case 50:
                views.actionButton.setVisibility(View.GONE);
                views.cancelButton.setText("评价货主");
                views.cancelButton.setOnClickListener(new ShowOrderDetailListener(this, order));
                if (Integer.valueOf(1).equals(order.getIsCommented())) {
                    views.cancelButton.setVisibility(View.GONE);
                }
                break;
            case 60:
                views.actionButton.setVisibility(View.GONE);
                views.cancelButton.setText("删除运单");
                views.cancelButton.setOnClickListener(new DeleteOrderDialogListener(this, order));
                break;
        }

        return convertView;
    }
}
