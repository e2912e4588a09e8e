/*
 * Binds buyer logistics orders to list rows and shows each row's status label and action buttons
 * according to the order's status code. Each row gets listener objects created for its item, and
 * network replies come back through callback classes that hide the shared loadingDialog and show
 * toasts. The payment and confirm-receipt flows store the order in pendingOrder before another
 * screen opens. onActivityResult picks the flow by request code (1000 payment, 1001
 * confirm-receipt payment, 1002 and 1003 payment result screens, 1004 receipt result) and clears
 * pendingOrder when a flow ends.
 */
package com.lanbedor.mobsite.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbedor.mobsite.LogisticsOrderDetailActivity;
import com.lanbedor.mobsite.LogisticsOrderResultActivity;
import com.lanbedor.mobsite.OrderFragment;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.RefundLogisticsOrderActivity;
import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.fragments.LogisticsResultBuilder;
import com.lanbedor.mobsite.fragments.callback.EmptyRequest;
import com.lanbedor.mobsite.fragments.callback.IntentRequest;
import com.lanbedor.mobsite.fragments.callback.TargetRequest;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.payment.PaymentLauncher;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.MoneyUtils;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.sdk.common.util.StringUtils;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.request.LogisticsBuyerConfirmOrderReq;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.response.LogisticsOrderResp;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.LogisticsBaseOrder;

import java.util.ArrayList;

/**
 * The activity field and the handleRequest method come from ActivityResultAdapter, and all
 * navigation and reloads here go through them.
 */
public class LogisticsOrderAdapter extends ActivityResultAdapter<LogisticsOrderResp> {

    /**
     * Log tag
     */
    private static final String TAG = LogisticsOrderAdapter.class.getSimpleName();

    /**
     * 正在操作中的订单
     */
    LogisticsOrderResp pendingOrder = null;

    /**
     * 加载提示框
     */
    LightProgressDialog loadingDialog;

    public LogisticsOrderAdapter(Activity activity) {
        super(activity);
    }

    /**
     * 显示加载中
     */
    final void showLoading() {
        // The dialog is created only on first use, so later calls reuse the single instance that
        // every callback checks and dismisses.
        if (loadingDialog == null) {
            loadingDialog = LightProgressDialog.create(this.activity);
        }
        loadingDialog.show();
    }

    /**
     * 弹出取消运单确认框
     *
     * @param adapter 物流订单适配器
     * @param orderId 订单ID
     */
    static void showCancelOrderDialog(LogisticsOrderAdapter adapter, long orderId) {
        CommonDialog dialog = new CommonDialog(adapter.activity);
        dialog.setTitle("确定取消此运单?");
        dialog.setMessage("运单取消后，已付金额将自动退回");
        dialog.setLeftButtonText("取消运单");
        dialog.setRightButtonText("取消");
        // The left button sends the cancellation through CancelOrderClickListener. The right
        // button only closes the dialog.
        dialog.getLeftButton().setOnClickListener(new CancelOrderClickListener(adapter, dialog, orderId));
        dialog.getRightButton().setOnClickListener(new DismissDialogCancelListener(adapter, dialog));
        dialog.show();
    }

    /**
     * 启动付款
     *
     * @param adapter 物流订单适配器
     * @param item    物流订单项
     */
    static void requestPayment(LogisticsOrderAdapter adapter, LogisticsOrderResp item) {
        // This static entry lets code outside the class reach the private startPayment.
        adapter.startPayment(item);
    }

    /**
     * 隐藏加载中
     *
     * @param adapter 物流订单适配器
     */
    static void dismissLoading(LogisticsOrderAdapter adapter) {
        // Does nothing when the dialog was never created or is already hidden.
        if (adapter.loadingDialog != null && adapter.loadingDialog.isShowing()) {
            adapter.loadingDialog.dismiss();
        }
    }

    /**
     * 弹出删除运单确认框
     *
     * @param adapter 物流订单适配器
     * @param orderId 订单ID
     */
    static void showDeleteOrderDialog(LogisticsOrderAdapter adapter, long orderId) {
        CommonDialog dialog = new CommonDialog(adapter.activity);
        dialog.setTitle("删除运单");
        dialog.setMessage("您确定删除此运单？删除后，订单将不可被查看。");
        dialog.setLeftButtonText("确定");
        dialog.setRightButtonText("取消");
        // The left button confirms deletion through DeleteOrderClickListener with the same order
        // ID. The right button only closes the dialog.
        dialog.getLeftButton().setOnClickListener(new DeleteOrderClickListener(adapter, dialog, orderId));
        dialog.getRightButton().setOnClickListener(new DismissDialogListener(adapter, dialog));
        dialog.show();
    }

    /**
     * 打开运费扣款界面
     *
     * @param adapter   物流订单适配器
     * @param orderResp 物流订单响应数据
     */
    static void openRefund(LogisticsOrderAdapter adapter, LogisticsOrderResp orderResp) {
        // Both the inner order and its refund detail are passed as extras to the refund screen,
        // which is requested with code 20001.
        Intent intent = new Intent(adapter.activity, RefundLogisticsOrderActivity.class);
        intent.putExtra(RefundLogisticsOrderActivity.EXTRA_LOGISTICS_ORDER_KEY, orderResp.getOrder());
        intent.putExtra(RefundLogisticsOrderActivity.EXTRA_REFUND_DETAIL_KEY, orderResp.getRefundDetail());
        adapter.handleRequest(new IntentRequest(intent, 20001));
    }

    /**
     * 确认收货，按付款方式直接提交或走支付确认
     *
     * @param adapter   物流订单适配器
     * @param orderResp 物流订单响应数据
     */
    static void confirmReceipt(LogisticsOrderAdapter adapter, LogisticsOrderResp orderResp) {
        // Pay type 2 posts the confirmation at once with the loading dialog showing. Pay type 1
        // first runs PaymentLauncher.startPayment, and its intent comes back through
        // ReceiptPayIntentCallback under request code 1001. Any other pay type does nothing.
        if (orderResp.getOrder().getPayType().byteValue() == 2) {
            LogisticsBuyerConfirmOrderReq req = new LogisticsBuyerConfirmOrderReq();
            req.setId(orderResp.getOrder().getId());
            adapter.showLoading();
            // 提交确认收货请求
            ApiClient.postJson(adapter.activity, "/mobsiteApp/buyer/logistics/logisticsOrderBuyerConfirm.do",
                    req, new ConfirmReceiptCallback(adapter, BaseResp.class));
        } else if (orderResp.getOrder().getPayType().byteValue() == 1) {
            // The carriage fee goes in as its string form, and the order's transNo names the
            // trade.
            PaymentLauncher.startPayment(adapter.activity, new ReceiptPayIntentCallback(adapter, orderResp),
                    String.valueOf(orderResp.getOrder().getCarriageFee()), orderResp.getOrder().getTransNo());
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LogisticsOrderViewHolder holder;
        // Views are inflated and looked up only when no recycled row is given; a recycled row
        // reuses the holder kept in its tag. Every view set below is therefore given a value or
        // visibility on each path, so that a reused row does not keep another order's state.
        if (convertView == null) {
            holder = new LogisticsOrderViewHolder(this);
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.item_logistics_order, null);
            // The holder field names do not follow the view IDs. orderTimeView holds the status
            // label, orderStatusView the carrier name, orderAmountView the shipper, orderCountView
            // the ship time and orderAddressView the fee.
            holder.orderNoView = (TextView) convertView.findViewById(R.id.tv_id);
            holder.orderTimeView = (TextView) convertView.findViewById(R.id.tv_status);
            holder.orderStatusView = (TextView) convertView.findViewById(R.id.tv_shipper);
            holder.orderAmountView = (TextView) convertView.findViewById(R.id.tv_contact);
            holder.orderCountView = (TextView) convertView.findViewById(R.id.tv_ship_time);
            holder.orderAddressView = (TextView) convertView.findViewById(R.id.tv_ship_price);
            holder.leftButton = (Button) convertView.findViewById(R.id.btn_contact);
            holder.middleButton = (Button) convertView.findViewById(R.id.btn_action1);
            holder.rightButton = (Button) convertView.findViewById(R.id.btn_action2);

            holder.topDivider = convertView.findViewById(R.id.view_driver);
            holder.bottomDivider = convertView.findViewById(R.id.view_service);
            holder.receiverView = (TextView) convertView.findViewById(R.id.tv_driver);
            holder.phoneView = (TextView) convertView.findViewById(R.id.tv_driver_number);
            holder.totalView = (TextView) convertView.findViewById(R.id.tv_service);
            holder.remarkView = (TextView) convertView.findViewById(R.id.tv_message);
            convertView.setTag(holder);
        } else {
            holder = (LogisticsOrderViewHolder) convertView.getTag();
        }
        final LogisticsOrderResp item = getItem(position);

        holder.orderNoView.setText(String.format("运单号:%1$s", item.getOrder().getOrderNumber()));

        // 订单状态
        holder.orderTimeView.setVisibility(View.VISIBLE);
        // Statuses 20, 30, 40, 50 and 60 each get a label and a colour; any other value hides the
        // label.
        switch (item.getOrder().getStatus()) {
        case 60: // 交易取消
            holder.orderTimeView.setText("交易取消");
            holder.orderTimeView.setTextColor(Color.parseColor("#dddddd")); // 灰色
            break;
        case 50: // 交易完成
            holder.orderTimeView.setText("交易完成");
            holder.orderTimeView.setTextColor(Color.parseColor("#dddddd")); // 灰色
            break;
        case 40: // 待收货
            // The same subStatus 41 test also picks the middle button text in the second switch,
            // so the two checks must stay in step.
            if (item.getRefundDetail() != null &&
                    Byte.valueOf((byte) 41).equals(item.getRefundDetail().getSubStatus())) {
                // 扣款申请子状态
                holder.orderTimeView.setText("待收货-扣款申请");
            } else {
                holder.orderTimeView.setText("待收货");
            }
            holder.orderTimeView.setTextColor(Color.parseColor("#ff9d2c")); // 橙色
            break;
        case 30: // 待付款
            holder.orderTimeView.setText("待付款");
            holder.orderTimeView.setTextColor(Color.parseColor("#fa4535")); // 红色
            break;
        case 20: // 待派车
            holder.orderTimeView.setText("待派车");
            holder.orderTimeView.setTextColor(Color.parseColor("#ff9d2c")); // 橙色
            break;
        default:
            holder.orderTimeView.setVisibility(View.GONE);
            break;
        }
        // 物流公司
        holder.orderStatusView.setText(item.getOrder().getCarrierName());
        // 发货时间
        holder.orderCountView.setText(item.getOrder().getCarryBeginDate());
        // 货主
        holder.orderAmountView.setText(String.format("%1$s %2$s", item.getOrder().getShipperName(),
                item.getOrder().getShipperPhone()));
        // 物流费用
        holder.orderAddressView.setText(String.format("运费: %1$s元",
                MoneyUtils.formatYuanOr(item.getOrder().getCarriageFee(), "未知")));

        // 订单备注
        if (StringUtils.isEmpty(item.getOrder().getTransDesc())) {
            // Hiding the view on an empty remark keeps a recycled row from showing the previous
            // order's remark.
            holder.remarkView.setVisibility(View.GONE);
        } else {
            holder.remarkView.setVisibility(View.VISIBLE);
            holder.remarkView.setText(item.getOrder().getTransDesc());
        }

        // 司机信息
        if (!StringUtils.isEmpty(item.getOrder().getDriverName())
                && !StringUtils.isEmpty(item.getOrder().getDriverPhone())) {
            // The driver block is shown only when both name and phone are non-empty, and only
            // topDivider's visibility is switched. The text views are filled only when the block
            // is shown.
            holder.topDivider.setVisibility(View.VISIBLE);
            holder.receiverView.setText(item.getOrder().getDriverName());
            holder.phoneView.setText(item.getOrder().getDriverPhone());
        } else {
            holder.topDivider.setVisibility(View.GONE);
        }

        // 服务信息
        if (Integer.valueOf(1).equals(item.getOrder().getCollectService()) ||
                Integer.valueOf(1).equals(item.getOrder().getCheckService())) {
            // Each flag counts as set only when it equals Integer 1, so a null flag counts as off.
            // With both flags set the text reads "代集货 代验货"; with only checkService set it reads
            // "代验货".
            holder.bottomDivider.setVisibility(View.VISIBLE);

            String value = "";
            if (Integer.valueOf(1).equals(item.getOrder().getCollectService())) {
                value += "代集货 ";
            }
            if (Integer.valueOf(1).equals(item.getOrder().getCheckService())) {
                value += "代验货";
            }
            holder.totalView.setText(value);
        } else {
            holder.bottomDivider.setVisibility(View.GONE);
        }

        // 左边图标事件
        holder.leftButton.setOnClickListener(new CarrierCallListener(this, item));

        // 中间按钮
        holder.middleButton.setVisibility(View.VISIBLE);
        // Both action buttons are reset to visible and stripped of listeners before the status
        // switch, because a recycled row may still carry the previous order's visibility and
        // listeners.
        holder.rightButton.setVisibility(View.VISIBLE);

        // 事件清零
        holder.middleButton.setOnClickListener(null);
        holder.rightButton.setOnClickListener(null);

        // Button layout by status: 60 shows delete; 50 shows rate driver unless the order is
        // already commented; 40 shows a deduction button plus confirm receipt; 30 shows cancel
        // plus pay; 20 shows cancel only. Any other status hides both buttons.
        switch (item.getOrder().getStatus()) {
        case 60: // 交易取消
            holder.middleButton.setText("删除订单");
            holder.middleButton.setOnClickListener(new LogisticsOrderDetailClickListener(this, item));
            holder.rightButton.setVisibility(View.GONE);
            break;
        case 50: // 交易完成
            if (item.getOrder().getCommented()) {
                holder.middleButton.setVisibility(View.GONE);
            } else {
                holder.middleButton.setText("评价司机");
                holder.middleButton.setOnClickListener(new LogisticsOrderResponseClickListener(this, item));
            }
            holder.rightButton.setVisibility(View.GONE);
            break;
        case 40: // 待收货
            if (item.getRefundDetail() != null &&
                    Byte.valueOf((byte) 41).equals(item.getRefundDetail().getSubStatus())) {

                // 扣款申请子状态
                holder.middleButton.setText("修改扣款");
            } else {
                holder.middleButton.setText("运费扣款");
            }
            holder.middleButton.setOnClickListener(new LogisticsOrderClickListenerTwo(this, item));
            // 无运费或线下付款时不可扣款
            if (item.getOrder().getCarriageFee().intValue() <= 0 || LogisticsBaseOrder.PAYTYPE_OFFLINE.equals(
                    item.getOrder().getPayType())) {
                // Example: a carriage fee whose intValue() is 0, or a pay type equal to
                // LogisticsBaseOrder.PAYTYPE_OFFLINE, hides the deduction button while confirm
                // receipt stays visible.
                holder.middleButton.setVisibility(View.GONE);
            }
            holder.rightButton.setText("确认收货");
            holder.rightButton.setOnClickListener(new LogisticsOrderClickListenerThree(this, item));
            break;
        case 30: // 待付款
            holder.middleButton.setText("取消运单");
            holder.middleButton.setOnClickListener(new LogisticsOrderIdClickListenerTwo(this, item));
            holder.rightButton.setText("付款");
            holder.rightButton.setOnClickListener(new LogisticsOrderClickListener(this, item));
            break;
        case 20: // 待派车
            holder.middleButton.setText("取消运单");
            holder.middleButton.setOnClickListener(new LogisticsOrderIdClickListener(this, item));
            holder.rightButton.setVisibility(View.GONE);
            break;
        default:
            holder.middleButton.setVisibility(View.GONE);
            holder.rightButton.setVisibility(View.GONE);
            break;
        }

        return convertView;
    }

    /**
     * 启动付款界面
     *
     * @param item 物流订单项
     */
    private void startPayment(LogisticsOrderResp item) {
        // This pays a single trade, so the list holds only this order's transNo.
        ArrayList<String> transNos = new ArrayList<>();
        transNos.add(item.getOrder().getTransNo());
        // The amount string is built from the fee's intValue(), widened to long.
        long carriageFee = item.getOrder().getCarriageFee().intValue();
        // When the payment intent is ready, PayIntentCallback stores this item in pendingOrder and
        // launches the intent under request code 1000.
        PaymentLauncher.payTrades(this.activity, new PayIntentCallback(this, item),
                String.valueOf(carriageFee), transNos);
    }

    /**
     * 打开订单页面
     *
     * @param orderResp 物流订单响应数据
     */
    final void openOrderFragment(LogisticsOrderResp orderResp) {
        // Order number and ID go in as fragment arguments. The fragment reaches the host through a
        // TargetRequest, and it is opened here when result 10001 arrives for request code 1004.
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putString(OrderFragment.EXTRA_ORDER_NUMBER, orderResp.getOrder().getOrderNumber());
        args.putLong(OrderFragment.EXTRA_ORDER_ID, orderResp.getOrder().getId());
        fragment.setArguments(args);
        handleRequest(new TargetRequest(fragment));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1000 carries the payment screen's result from the intent launched by
        // PayIntentCallback. Result 1001 opens the failure screen under code 1003, and result 1002
        // opens the success screen under code 1002. pendingOrder is kept for both of those
        // screens. Result 1000 only shows a toast and leaves pendingOrder set.
        if (requestCode == 1000) {
            if (requestCode == 1000) { // 付款结果
                LogisticsResultBuilder resultBuilder = new LogisticsResultBuilder();
                // 处理付款结果
                PaymentLauncher.onPayResult(resultCode, data);
                switch (resultCode) {
                case 1000: // 交易取消
                    Toast.makeText(this.activity, "交易取消", Toast.LENGTH_SHORT).show();
                    break;
                case 1001: // 交易失败
                    Toast.makeText(this.activity, "交易失败", Toast.LENGTH_SHORT).show();
                    resultBuilder.headerTitle = "付款失败";
                    resultBuilder.title = "很抱歉，您的订单尚未付款";
                    resultBuilder.successful = false;
                    resultBuilder.blueTheme = false;
                    resultBuilder.positiveText = "重新付款";
                    resultBuilder.negativeText = "查看运单";
                    Intent failedIntent = new Intent(this.activity, LogisticsOrderResultActivity.class);
                    failedIntent.putExtra(LogisticsOrderResultActivity.EXTRA_LOGISTICS_ORDER_RESULT,
                            resultBuilder.build());
                    // 调用失败结果界面
                    handleRequest(new IntentRequest(failedIntent, 1003));
                    break;
                case 1002: // 交易成功
                    // An EmptyRequest is handed to handleRequest before the success screen opens.
                    handleRequest(new EmptyRequest());
                    resultBuilder.headerTitle = "付款成功";
                    resultBuilder.title = "付款成功";
                    resultBuilder.successful = true;
                    resultBuilder.blueTheme = false;
                    resultBuilder.description = "并已通知物流服务商，请您耐心等待";
                    resultBuilder.positiveText = "联系物流";
                    resultBuilder.negativeText = "查看运单";
                    Intent successIntent = new Intent(this.activity, LogisticsOrderResultActivity.class);
                    successIntent.putExtra(LogisticsOrderResultActivity.EXTRA_LOGISTICS_ORDER_RESULT,
                            resultBuilder.build());
                    // 调用成功结果界面
                    handleRequest(new IntentRequest(successIntent, 1002));
                    break;
                }
            }
        } else if (requestCode == 1001) {
            // Request code 1001 is the confirm-receipt payment step from ReceiptPayIntentCallback.
            // On 90000, pay_token is read from the data and the confirmation for pendingOrder is
            // posted with it. pendingOrder stays set so the result screen that
            // ReceiptConfirmCallback opens can use it. Results 60001 and 40000 clear it.
            if (requestCode == 1001) { // 确认收货结果
                switch (resultCode) {
                case 90000: // 确认成功
                    String payToken = data.getStringExtra("pay_token");
                    LogisticsBuyerConfirmOrderReq req = new LogisticsBuyerConfirmOrderReq();
                    req.setId(this.pendingOrder.getOrder().getId());
                    req.setPayToken(payToken);
                    showLoading();
                    // 提交确认收货请求
                    ApiClient.postJson(this.activity, "/mobsiteApp/buyer/logistics/logisticsOrderBuyerConfirm.do",
                            req, new ReceiptConfirmCallback(this, BaseResp.class));
                    return;
                case 60001: // 取消
                    Toast.makeText(this.activity, "用户取消确认收货", Toast.LENGTH_SHORT).show();
                    this.pendingOrder = null;
                    break;
                case 40000: // 失败
                    this.pendingOrder = null;
                    // When result_failed_msg is present, the toast reads "确认收货失败: " followed by
                    // that text; without data or that extra, it shows the plain failure text.
                    if (data != null) {
                        String errorMessage = data.getStringExtra("result_failed_msg");
                        if (errorMessage != null) {
                            Toast.makeText(this.activity, "确认收货失败: " + errorMessage, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    Toast.makeText(this.activity, "确认收货失败", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        } else if (requestCode == 1002) {
            // Request code 1002 is the payment-success screen. 10001 opens the call dialog for
            // pendingOrder's carrier, and 10002 opens its detail with CLEAR_TOP under code 20001.
            // Afterwards pendingOrder is cleared for these and any other result.
            if (requestCode == 1002) { // 付款成功结果
                switch (resultCode) {
                case 10001:
                    // 拨打物流商电话
                    AppUtils.showCallDialog(this.activity, this.pendingOrder.getOrder().getCarrierPhone());
                    break;
                case 10002:
                    // 打开订单详情
                    Intent detailIntent = new Intent(this.activity, LogisticsOrderDetailActivity.class);
                    detailIntent.putExtra(LogisticsOrderDetailActivity.EXTRA_ORDER_ID, this.pendingOrder.getOrder().
                            getId());
                    detailIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // 立即请求
                    handleRequest(new IntentRequest(detailIntent, 20001));
                    break;
                }
                this.pendingOrder = null;
            }
        } else if (requestCode == 1003) {
            // Request code 1003 is the payment-failure screen. 10001 pays pendingOrder again
            // through startPayment, and the new PayIntentCallback keeps its own reference to the
            // order and writes it back to pendingOrder in onResult. 10002 opens the detail screen
            // as in the success branch.
            if (requestCode == 1003) { // 付款失败结果
                switch (resultCode) {
                case 10001:
                    // 重新付款
                    startPayment(this.pendingOrder);
                    break;
                case 10002:
                    // 打开订单详情
                    Intent detailIntent = new Intent(this.activity, LogisticsOrderDetailActivity.class);
                    detailIntent.putExtra(LogisticsOrderDetailActivity.EXTRA_ORDER_ID, this.pendingOrder.getOrder().
                            getId());
                    detailIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // 立即请求
                    handleRequest(new IntentRequest(detailIntent, 20001));
                    break;
                }
                this.pendingOrder = null;
            }
        } else if (requestCode == 1004) {
            // Request code 1004 is the receipt-success screen opened by ReceiptConfirmCallback.
            // 10001 opens the rating fragment for pendingOrder; any other result passes an
            // EmptyRequest to handleRequest. Clearing pendingOrder afterwards ends the
            // confirm-receipt flow.
            if (requestCode == 1004) { // 收货成功结果
                switch (resultCode) {
                case 10001:
                    // 评价司机
                    openOrderFragment(this.pendingOrder);
                    break;
                default:
                    handleRequest(new EmptyRequest());
                    break;
                }
                this.pendingOrder = null;
            }
        }
    }

}
