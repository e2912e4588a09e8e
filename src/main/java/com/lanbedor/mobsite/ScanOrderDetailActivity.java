/*
 * Shows one order's details and the actions allowed for its pay type and state, and carries those
 * actions out. onCreate binds the views and requests the order using the id from the launching
 * intent. onHttpFinish parses each reply by task id, stores the order and calls refreshOrderDetail
 * to redraw the screen. Taps in onClick, the helper listeners and results returned to
 * onActivityResult start the cancel, delay, confirm-pickup, pay or comment flows, and most of
 * these end in a new request whose reply comes back through onHttpFinish. The order field stays
 * null until the first successful load, so any handler that reads it depends on that load having
 * finished.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.componets.NestedListView;
import com.lanbedor.mobsite.net.OrderUserRequester;
import com.lanbedor.mobsite.payment.PaymentLauncher;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.StringUtil;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.mobsite.widget.OrderDetailTextView;
import com.dradelio.mobsite.getway.domain.common.enums.OrderDeliveryTypeEnum;
import com.dradelio.mobsite.getway.domain.common.enums.OrderPayTypeEnum;
import com.dradelio.mobsite.getway.domain.common.enums.OrderStateEnum;
import com.dradelio.mobsite.getway.domain.protocol.Order;
import com.dradelio.mobsite.getway.domain.protocol.order.CancelOrderResp;
import com.dradelio.mobsite.getway.domain.protocol.order.ConfirmPickUpResp;
import com.dradelio.mobsite.getway.domain.protocol.order.GetOrderResp;
import com.dradelio.mobsite.getway.domain.protocol.order.model.OrderDetail;

public class ScanOrderDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView statusText;
    private OrderDetailTextView orderCodeView;
    private OrderDetailTextView totalPriceView;
    private OrderDetailTextView payTypeView;
    private OrderDetailTextView payAmountView;
    private OrderDetailTextView deliveryWayView;
    private OrderDetailTextView submitTimeView;
    private TextView sellerShopView;
    private OrderDetailTextView shopNameView;

    private NestedListView productList;
    private ScanOrderDetailAdapter productAdapter;

    private Button cancelButton;
    private Button drawbackButton;
    private Button commentButton;
    private Button delayButton;
    private Button confirmButton;
    private Button payButton;

    private TextView tipText;
    private ViewGroup bottomView;

    // 从评价页返回后需要刷新订单
    private boolean needRefresh;

    /**
     * Read from the launching intent's orderId extra, or 0 when the extra is missing, and sent
     * unchanged with every request this screen makes.
     */
    Long orderId = null;

    OrderUserRequester orderRequest;
    LightProgressDialog loadingDialog;

    /**
     * Null until the first get-order reply is parsed. Each later get-order reply or successful
     * confirm-pickup reply replaces it before refreshOrderDetail runs.
     */
    OrderDetail order;

    /**
     * Copied from order at the start of each refresh, and 0 until then.
     */
    int payType = 0;

    /**
     * Redraws the whole screen from order, which must be non-null because getPayType is unboxed
     * right away. It runs after each order load and after a successful pickup confirmation. It
     * first chooses the visible bottom buttons from the pay type and order state, then fills in
     * the status, tip, id, pay method, time, amounts, shop and product list.
     */
    private void refreshOrderDetail() {
        payType = order.getPayType();
        if (payType == OrderPayTypeEnum.PAY_TYPE_ONLINE.getValue()) {
            // May be null, and null is treated like the limit being reached, so the refund button
            // stays hidden.
            Integer refundNum = order.getRefundNum();

            // For online payment every action button is hidden first, so each state case below
            // only needs to switch on the buttons it allows.
            bottomView.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
            drawbackButton.setVisibility(View.GONE);
            commentButton.setVisibility(View.GONE);
            delayButton.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
            payButton.setVisibility(View.GONE);

            OrderStateEnum state = OrderStateEnum.getEnumByValue(order.getOrderState());
            if (payType == OrderPayTypeEnum.PAY_TYPE_ONLINE.getValue()) {
                switch (state) {
                case ORDER_STATE_NOT_PAY:
                    cancelButton.setVisibility(View.VISIBLE);
                    // Replaces the listener set in onCreate, so in this state a tap goes to
                    // ScanOrderRefundClickListener (cancel reason) instead of the btn_cancel_order case in
                    // onClick.
                    cancelButton.setOnClickListener(new ScanOrderRefundClickListener(this));
                    payButton.setVisibility(View.VISIBLE);
                    break;
                case ORDER_STATE_PAYMENT:
                case ORDER_STATE_STOCKUP:
                    // Refund stays offered while fewer than two refunds are recorded: a count of 1
                    // shows the button, while 2 or null hides it.
                    if(refundNum != null && refundNum < 2){
                        drawbackButton.setVisibility(View.VISIBLE);
                    }else{
                        drawbackButton.setVisibility(View.GONE);
                    }
                    drawbackButton.setOnClickListener(new ScanOrderApplyRefundClickListener(this));
                    break;
                case ORDER_STATE_WAIT_RECEIVE:
                case ORDER_STATE_PICKUP:
                    if(refundNum != null && refundNum < 2){
                        drawbackButton.setVisibility(View.VISIBLE);
                    }else{
                        drawbackButton.setVisibility(View.GONE);
                    }
                    confirmButton.setVisibility(View.VISIBLE);

                    drawbackButton.setOnClickListener(new ScanOrderApplyRefundClickListener(this));

                    // Delay is offered until three delays are recorded: a count of 2 shows the
                    // button, while 3 or null hides it.
                    if (order.getDelayedPickupNum() != null && order.getDelayedPickupNum() < 3) {
                        delayButton.setVisibility(View.VISIBLE);
                    } else {
                        delayButton.setVisibility(View.GONE);
                    }

                    confirmButton.setText("确认提货");
                    delayButton.setText("延期提货");
                    break;
                case ORDER_STATE_FINISH:
                    // Each time the comment button is shown here, it is restyled green with white
                    // text.
                    if (order.getIsCommented() != Order.IS_COMMENTED_YES) {
                        commentButton.setVisibility(View.VISIBLE);
                        commentButton.setTextColor(getResources().getColor(R.color.white));
                        commentButton.setBackgroundResource(R.drawable.btn_green_selector);
                    } else {
                        commentButton.setVisibility(View.GONE);
                    }

                    break;
                // Any other online state hides the whole bottom bar, so no action is offered.
                default:

                    bottomView.setVisibility(View.GONE);
                    break;

                }
            }
        } else if (payType == OrderPayTypeEnum.PAY_TYPE_OFFLINE.getValue()) {
            OrderStateEnum state = OrderStateEnum.getEnumByValue(order.getOrderState());
            switch (state) {
            case ORDER_STATE_NOT_PAY:
                bottomView.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                break;
            default:
                bottomView.setVisibility(View.GONE);
                break;
            }
        } else {
            OrderStateEnum state = OrderStateEnum.getEnumByValue(order.getOrderState());
            switch (state) {
            case ORDER_STATE_WAIT_AUDIT:
                bottomView.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                break;
            default:
                bottomView.setVisibility(View.GONE);
                break;
            }
        }

        // 初始化状态
        statusText.setText(Html.fromHtml("<b>" + "状态：" + order.getStateName() + "</b>"));
        // The description is rendered as HTML, so any markup in it shows as formatting.
        tipText.setText(Html.fromHtml(order.getOrderDescription()));
        // 初始化订单信息
        // 初始化基本信息
        orderCodeView.setContentText("" + order.getOrderId());
        // Holds the pay method label, which is reused below as the start of the delivery line.
        String deliveryName = "";
        if (order.getPayType().intValue() == OrderPayTypeEnum.PAY_TYPE_OFFLINE.getValue()) {
            deliveryName = "线下付款";
            payTypeView.setContentText("线下付款");
        } else if (order.getPayType().intValue() == OrderPayTypeEnum.PAY_TYPE_CREDIT.getValue()) {
            deliveryName = "赊账支付";
            payTypeView.setContentText(Html.fromHtml("赊账支付"));
        } else {
            deliveryName = "在线支付";
            payTypeView.setContentText(Html.fromHtml("在线支付"));
        }

        // 初始化提交时间
        submitTimeView.setContentText(order.getSubmitDate());
        // 初始化金额
        totalPriceView.setContentText(AppUtils.formatYuan(order.getTotalAmount()));
        payAmountView.setContentText(AppUtils.formatYuan(order.getRealPayAmount()));

        // For an offline order this reads "线下付款   现场交易".
        deliveryWayView.setContentText(deliveryName + "   现场交易");

        sellerShopView.setText(order.getShopName());
        shopNameView.setContentText(order.getShopName());
        // 初始化商品列表
        productAdapter.products = order.getOrderProducts();
        productAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to PaymentLauncher first. After the toast, the order is reloaded for
        // every result code, including codes that show no toast, because the payment may have
        // changed its state.
        if (requestCode == 101) { // 支付结果
            PaymentLauncher.onPayResult(resultCode, data);
            switch (resultCode) {
            case 1000:
                Toast.makeText(this, "交易取消", Toast.LENGTH_SHORT).show();
                break;
            case 1001:
                Toast.makeText(this, "交易失败", Toast.LENGTH_SHORT).show();
                break;
            case 1002:
                Toast.makeText(this, "交易成功", Toast.LENGTH_SHORT).show();
                break;
            }
            loadingDialog.show();
            orderRequest.getOrderById(orderId);
        } else if (requestCode == 0x12d) {
            switch (resultCode) {
            case 40000:
                Toast.makeText(this, data.getStringExtra("result_failed_msg"), Toast.LENGTH_SHORT)
                .show();
                break;
            case 60001:
                if (order.getDeliveryType().intValue() == OrderDeliveryTypeEnum.DELIVERY_TYPE_SELF_PICKUP
                        .getDeliveryType()) {
                    Toast.makeText(this, "确认提货取消", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "确认收货取消", Toast.LENGTH_SHORT).show();
                }
                break;
            case 90000:
                // Without a returned intent there is no token, so nothing is sent.
                if (data == null) {
                    return;
                }
                String payToken = data.getStringExtra("pay_token");
                // A missing token also sends nothing and leaves the screen as it is.
                if (payToken != null) {

                    // 上传确认提货信息
                    loadingDialog.show();
                    orderRequest.confirmPickUp(orderId, payToken);
                }
                break;
            }

        } else if (requestCode == 0x3ef) { // 选择取消订单的原因
            // The cancel is sent only for RESULT_OK with data, so backing out of the reason screen
            // sends nothing.
            if (resultCode == RESULT_OK && data != null) {
                String reason = data.getStringExtra("reason");
                // 发起取消请求
                orderRequest.cancelOrder(orderId, reason);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        case R.id.btn_contact: {
            // The contact mobile comes from the loaded order, so a tap before the first load only
            // shows a wait message.
            if (order == null) {
                AppUtils.showToast("数据加载中，请稍后...");
                return;
            }
            String mobile = order.getContactMobile();
            // An empty mobile falls back to the fixed number, so the call dialog still opens.
            AppUtils.showCallDialog(this, StringUtil.isEmpty(mobile) ? "12345678901" : mobile);
            break;
        }
        case R.id.btn_cancel_order: {

            // Cancelling needs confirmation: the right button hands the dialog to
            // ScanOrderCancelClickListener and the left button to ScanOrderCloseClickListener.
            CommonDialog dialog = new CommonDialog(this);
            dialog.setTitle("提示");
            dialog.setCenteredMessage("请你确认是否取消订单");
            dialog.setLeftButtonText("放弃");
            dialog.setRightButtonText("确定");
            dialog.getRightButton().setOnClickListener(new ScanOrderCancelClickListener(this, dialog));

            dialog.getLeftButton().setOnClickListener(new ScanOrderCloseClickListener(this, dialog));
            dialog.show();

            break;
        }
        case R.id.btn_comment:
            // Set before the check, so onStart reloads the order when this screen returns even if
            // no comment screen was opened.
            needRefresh = true;
            if(order.getIsCommented() == Order.IS_COMMENTED_NO){
                Intent intent = new Intent(this, OrderGoodsCommentActivity.class);
                // The whole order is passed to the comment screen as a fastjson string under the
                // json extra.
                intent.putExtra("json", JSON.toJSONString(order));
                startActivity(intent);
            }
            break;
        case R.id.btn_delay:
            // Delay is sent at once, with no confirm dialog.
            loadingDialog.show();
            orderRequest.delayPickUp(orderId);
            break;
        case R.id.btn_confirm: {

            CommonDialog dialog = new CommonDialog(this);
            dialog.setTitle("提示");
            // The warning text depends on delivery type: self pickup asks the user to confirm
            // pickup, and any other type asks them to confirm receipt.
            if (order.getDeliveryType().intValue() == OrderDeliveryTypeEnum.DELIVERY_TYPE_SELF_PICKUP
                    .getDeliveryType()) {
                dialog.setCenteredMessage("请你确认已经完成提货后点确认，避免钱货两空");
            } else {
                dialog.setCenteredMessage("请你确认收到货后再点击确认，避免钱货两空");
            }
            dialog.setLeftButtonText("放弃");
            dialog.setRightButtonText("确定");
            dialog.getRightButton().setOnClickListener(new ScanOrderPayClickListener(this, dialog));

            dialog.getLeftButton().setOnClickListener(new ScanOrderDismissClickListener(this, dialog));
            dialog.show();
            break;
        }

        case R.id.btn_pay:
            // The payment result comes back to onActivityResult under request code 101, which
            // reloads the order.
            PaymentLauncher.payOrder(this, new ScanOrderDetailIntentCallback(this), order);
            break;
        default:
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_orderdetail);
        initHeaderBar(R.layout.activity_scan_orderdetail);

        // A missing extra gives 0, which is still sent to the server as the order id.
        orderId = getIntent().getLongExtra("orderId", 0);

        orderRequest = new OrderUserRequester(this);
        loadingDialog = LightProgressDialog.create(this);
        loadingDialog.show();

        statusText = (TextView) findViewById(R.id.order_status);
        tipText = (TextView) findViewById(R.id.order_tip);
        orderCodeView = (OrderDetailTextView) findViewById(R.id.order_code);
        totalPriceView = (OrderDetailTextView) findViewById(R.id.order_total_price);
        payTypeView = (OrderDetailTextView) findViewById(R.id.order_pay_type);
        submitTimeView = (OrderDetailTextView) findViewById(R.id.tv_order_submit_time);
        payAmountView = (OrderDetailTextView) findViewById(R.id.order_payamount);
        deliveryWayView = (OrderDetailTextView) findViewById(R.id.order_send_way);
        sellerShopView = (TextView) findViewById(R.id.order_seller_shop);
        shopNameView = (OrderDetailTextView) findViewById(R.id.tv_shop_name);

        productList = (NestedListView) findViewById(R.id.order_product_list);
        // Keeps the nested product list from taking focus away from the rest of the screen.
        productList.setFocusable(false);
        productAdapter = new ScanOrderDetailAdapter(this, this);
        productList.setAdapter(productAdapter);

        cancelButton = (Button) findViewById(R.id.btn_cancel_order);
        // Each button starts with this activity as its listener, and refreshOrderDetail may later
        // swap the listeners on the cancel and refund buttons.
        cancelButton.setOnClickListener(this);

        drawbackButton = (Button) findViewById(R.id.btn_apply_drawback);
        drawbackButton.setOnClickListener(this);

        commentButton = (Button) findViewById(R.id.btn_comment);
        commentButton.setOnClickListener(this);

        delayButton = (Button) findViewById(R.id.btn_delay);
        delayButton.setOnClickListener(this);

        confirmButton = (Button) findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);

        payButton = (Button) findViewById(R.id.btn_pay);
        payButton.setOnClickListener(this);

        bottomView = (ViewGroup) findViewById(R.id.ll_bottom_view);

        findViewById(R.id.btn_contact).setOnClickListener(this);

        orderRequest.getOrderById(orderId);

    }

    @Override
    public void onHttpFinish(int taskId, Bundle result) {
        super.onHttpFinish(taskId, result);
        loadingDialog.dismiss();
        if (taskId == -1) { // 无网络
            AppUtils.showLongToast(getResources().getString(R.string.no_network_tip));
            return;
        }
        switch (taskId) {
        case 46: { // 获取订单详情
            if (result == null) {
                AppUtils.showLongToast(getResources().getString(R.string.server_busy));
                return;
            }
            // A positive errorCode counts as a failed call, the same as a null bundle.
            if (result.getInt("errorCode") > 0) {
                AppUtils.showLongToast(getResources().getString(R.string.server_busy));
                return;
            }
            String json = result.getString("json");
            // JSON that is blank or only whitespace is reported as a data error rather than
            // parsed.
            if (json == null || json.trim().equals("")) {
                AppUtils.showLongToast("数据获取异常，请重试");
                return;
            }
            GetOrderResp resp = JSON.parseObject(json, GetOrderResp.class);
            order = resp.getOrder();
            refreshOrderDetail();
            break;
        }
        case 47: { // 取消订单
            if (result == null) {
                AppUtils.showLongToast(getResources().getString(R.string.server_busy));
                return;
            }
            if (result.getInt("errorCode") > 0) {
                AppUtils.showLongToast(getResources().getString(R.string.server_busy));
                return;
            }
            String json = result.getString("json");
            if (json == null || json.trim().equals("")) {
                AppUtils.showLongToast("数据获取异常，请重试");
                return;
            }
            CancelOrderResp resp = JSON.parseObject(json, CancelOrderResp.class);
            // On success the screen closes. On failure it stays open and shows the server message,
            // if there is one.
            if (resp == null || resp.getCode() != ResultCode.SUCCESS) {
                if (resp != null && resp.getMsg() != null)
                    AppUtils.showToast(resp.getMsg());
                return;
            } else {
                finish();
            }
            break;
        }
        case 54: { // 确认提货
            if (result == null) {
                AppUtils.showLongToast(getResources().getString(R.string.server_busy));
                return;
            }
            if (result.getInt("errorCode") > 0) {
                AppUtils.showLongToast(getResources().getString(R.string.server_busy));
                return;
            }
            String json = result.getString("json");
            if (TextUtils.isEmpty(json)) {
                AppUtils.showLongToast(getResources().getString(R.string.server_busy));
                return;
            }
            ConfirmPickUpResp resp = JSON.parseObject(json, ConfirmPickUpResp.class);
            // Unlike a failed cancel, a failed confirmation closes the screen after showing any
            // server message.
            if (resp == null || resp.getCode() != ResultCode.SUCCESS) {
                if (resp != null && resp.getMsg() != null)
                    AppUtils.showToast(resp.getMsg());
                finish();
                return;
            }
            AppUtils.showToast("交易成功，请尽快评价");
            // The reply carries the updated order, so the screen is redrawn without another load
            // request.
            order = resp.getOrder();
            refreshOrderDetail();
            break;
        }
        default:
            break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (needRefresh) {
            orderRequest.getOrderById(orderId);
        }
    }

}
