/*
 * Shows a single order fetched by the ID in the launching intent and offers the actions its pay
 * type and state allow. onCreate looks up every view and starts the fetch. onHttpFinish dispatches
 * each response by request type, parses the JSON body with fastjson into orderDetail and calls
 * bindOrderDetail, which redraws every section. Delay, confirm, cancel and pay actions go out
 * through OrderUserRequester, other activities or fragments, and come back through onHttpFinish or
 * onActivityResult; most of them end in a fresh fetch so the screen follows the server's state.
 * orderDetail stays null until the first fetch succeeds, and only some click handlers check for
 * that.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.componets.NestedListView;
import com.lanbedor.mobsite.domain.PayMarketInfo;
import com.lanbedor.mobsite.fragments.BankPayFragment;
import com.lanbedor.mobsite.fragments.MarketPayFragment;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.net.OrderUserRequester;
import com.lanbedor.mobsite.payment.PaymentLauncher;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.mobsite.util.StringUtil;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.mobsite.widget.OrderDetailTextView;
import com.dradelio.mobsite.getway.domain.common.enums.OrderDeliveryTypeEnum;
import com.dradelio.mobsite.getway.domain.common.enums.OrderPayTypeEnum;
import com.dradelio.mobsite.getway.domain.common.enums.OrderStateEnum;
import com.dradelio.mobsite.getway.domain.protocol.Order;
import com.dradelio.mobsite.getway.domain.protocol.order.CancelOrderResp;
import com.dradelio.mobsite.getway.domain.protocol.order.ConfirmPickUpResp;
import com.dradelio.mobsite.getway.domain.protocol.order.DelayPickUpResp;
import com.dradelio.mobsite.getway.domain.protocol.order.GetOrderResp;
import com.dradelio.mobsite.getway.domain.protocol.order.SendTradeCodeReq;
import com.dradelio.mobsite.getway.domain.protocol.order.model.LogisticsInfo;
import com.dradelio.mobsite.getway.domain.protocol.order.model.OrderDetail;
import com.dradelio.mobsite.getway.domain.protocol.order.model.OrderLog;
import com.dradelio.mobsite.getway.domain.protocol.order.model.PurchaseInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 ***************************
 * *
 * 模块名:订单详情页面    
 * *
 * ***************************
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shared formatter in year-month-day hour:minute:second form, used on the main thread to
     * render the new pickup time returned by a successful delay.
     */
    protected static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Shown in onCreate and before most later requests; onHttpFinish dismisses it on every
     * callback, failures included, so each show here is paired with that dismissal.
     */
    LightProgressDialog     loadingDialog;
    /**
     * Sends the fetch, cancel, delay and confirm calls; their answers arrive in onHttpFinish,
     * keyed by request type.
     */
    OrderUserRequester      orderController;
    /**
     * Null until a fetch succeeds; replaced by each later fetch and by a successful confirm
     * response, and read by bindOrderDetail and most click handlers.
     */
    OrderDetail             orderDetail;
    /**
     * Filled from the "orderId" extra, defaulting to 0 when the extra is absent; every request
     * here sends this value, not the ID inside orderDetail.
     */
    Long                    orderId         = null;

    private TextView        statusView;
    private TextView        tipView;
    private OrderDetailTextView orderCodeView;
    private OrderDetailTextView submitTimeView;
    private OrderDetailTextView payTypeView;
    private OrderDetailTextView sendWayView;
    private OrderDetailTextView payAmountView;
    private OrderDetailTextView postageView;
    private OrderDetailTextView pickerView;
    private OrderDetailTextView pickerCardView;
    private OrderDetailTextView pickTimeView;

    private OrderDetailTextView pickMarkView;

    private OrderDetailTextView pickAddrView;

    private TextView shopView;
    private TextView logisterMarkView;
    private NestedListView productListView;
    private OrderDetailProductAdapter productAdapter;
    private NestedListView logsListView;

    private TextView pickupInfoTitleView;

    private Button cancelOrderButton;
    private Button applyDrawbackButton;
    private Button commentButton;
    private Button delayButton;
    private Button confirmButton;
    private Button payButton;
    private ViewGroup bottomView;
    /**
     * Set when the comment button is tapped and never cleared here, so from then on every onStart
     * fetches the order again.
     */
    private boolean pendingReload;
    /**
     * True once a logistics remark is known, either from the order or from the remark editor;
     * onClick passes it to that editor as the "is_modify_mark" extra.
     */
    private boolean isMarkModified;
    /**
     * Created on the main thread in onCreate, so the re-fetch posted after a successful delay runs
     * on the main loop after the current callback has returned.
     */
    private Handler handler;

    private RadioButton bankPayRadio;
    private RadioButton marketPayRadio;

    /**
     * Copied from the order in bindOrderDetail, where it selects which of the two state switches
     * decides the buttons.
     */
    int payType = 0;

    private View dividerTopView;
    private View dividerBottomView;
    private View inspectionView;
    private View logisterView;
    private OrderDetailTextView inspectionCodeView;
    private OrderDetailTextView inspectionContactView;
    private OrderDetailTextView inspectionServiceView;

    private OrderDetailTextView logisterCodeView;
    private OrderDetailTextView logisterShopView;
    private OrderDetailTextView logisterContactView;
    private OrderDetailTextView logisterAddressView;

    /**
     * Request code whose result carries a cancel reason; onActivityResult turns a RESULT_OK result
     * with a "reason" extra into a cancel request.
     */
    private final int reasonRequestCode = 1006;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderdetail);
        initHeaderBar(R.layout.activity_orderdetail);
        // When the extra is missing the value is 0 and is still sent to the server; if no order
        // comes back, bindOrderDetail names this ID in its toast and closes the screen.
        orderId = getIntent().getLongExtra("orderId", 0);
        orderController = new OrderUserRequester(this);
        loadingDialog = LightProgressDialog.create(this);
        // Shown before the view lookups so it already covers the fetch started at the end of this
        // method.
        loadingDialog.show();
        statusView = (TextView) findViewById(R.id.order_status);
        tipView = (TextView) findViewById(R.id.order_tip);
        orderCodeView = (OrderDetailTextView) findViewById(R.id.order_code);
        submitTimeView = (OrderDetailTextView) findViewById(R.id.tv_order_submit_time);
        payTypeView = (OrderDetailTextView) findViewById(R.id.order_pay_type);
        payAmountView = (OrderDetailTextView) findViewById(R.id.order_payamount);
        postageView = (OrderDetailTextView) findViewById(R.id.order_mail_fee);
        pickupInfoTitleView = (TextView) findViewById(R.id.tv_pickup_info);
        pickerView = (OrderDetailTextView) findViewById(R.id.order_picker);
        pickerCardView = (OrderDetailTextView) findViewById(R.id.order_picker_card);
        sendWayView = (OrderDetailTextView) findViewById(R.id.order_send_way);
        pickAddrView = (OrderDetailTextView) findViewById(R.id.order_pick_addr);
        pickTimeView = (OrderDetailTextView) findViewById(R.id.order_pick_time);
        pickMarkView = (OrderDetailTextView) findViewById(R.id.order_pick_mark);
        shopView = (TextView) findViewById(R.id.order_seller_shop);
        logisterMarkView = (TextView) findViewById(R.id.tv_logister_mark);
        // Tapping the remark text opens the remark editor with request code 1000; the edited text
        // comes back through onActivityResult.
        logisterMarkView.setOnClickListener(this);
        productListView = (NestedListView) findViewById(R.id.order_product_list);
        productListView.setFocusable(false);
        productAdapter = new OrderDetailProductAdapter(this, this);
        // The adapter starts with no rows; bindOrderDetail assigns its product list and refreshes
        // it.
        productListView.setAdapter(productAdapter);
        logsListView = (NestedListView) findViewById(R.id.order_logs_listview);
        logsListView.setFocusable(false);
        cancelOrderButton = (Button) findViewById(R.id.btn_cancel_order);
        // onClick has no case for the cancel or refund button IDs, so these taps do nothing until
        // bindOrderDetail installs dedicated listeners that match the order state.
        cancelOrderButton.setOnClickListener(this);
        applyDrawbackButton = (Button) findViewById(R.id.btn_apply_drawback);
        applyDrawbackButton.setOnClickListener(this);
        commentButton = (Button) findViewById(R.id.btn_comment);
        commentButton.setOnClickListener(this);
        delayButton = (Button) findViewById(R.id.btn_delay);
        delayButton.setOnClickListener(this);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
        payButton = (Button) findViewById(R.id.btn_pay);
        payButton.setOnClickListener(this);
        bottomView = (ViewGroup) findViewById(R.id.ll_bottom_view);
        bankPayRadio = (RadioButton) findViewById(R.id.rb_bank_pay);
        // Each payment radio button swaps a different fragment into R.id.pay_method_frame in
        // onClick.
        bankPayRadio.setOnClickListener(this);
        marketPayRadio = (RadioButton) findViewById(R.id.rb_market_pay);
        marketPayRadio.setOnClickListener(this);
        // These two buttons keep no field; onClick handles them by ID and checks orderDetail
        // first, because they can be tapped before the fetch has finished.
        findViewById(R.id.btn_send_code_x).setOnClickListener(this);
        findViewById(R.id.btn_contact).setOnClickListener(this);

        dividerTopView = findViewById(R.id.view_divider_top);
        dividerBottomView = findViewById(R.id.view_divider_bottom);
        inspectionView = findViewById(R.id.view_inspcetion);
        logisterView = findViewById(R.id.view_logister);
        inspectionCodeView = (OrderDetailTextView) findViewById(R.id.tv_inspection_code);
        inspectionContactView = (OrderDetailTextView) findViewById(R.id.tv_inspection_contact);
        inspectionServiceView = (OrderDetailTextView) findViewById(R.id.tv_inspection_service_type);
        logisterCodeView = (OrderDetailTextView) findViewById(R.id.tv_logister_code);
        logisterShopView = (OrderDetailTextView) findViewById(R.id.tv_logister_shop);
        logisterContactView = (OrderDetailTextView) findViewById(R.id.tv_logister_take_contact);
        logisterAddressView = (OrderDetailTextView) findViewById(R.id.tv_loginster_take_address);

        // Both order-number views use the same highlight color, and bindOrderDetail makes their
        // text clickable.
        logisterCodeView.setContentTextColor(getResources().getColor(R.color.order_code_text_color));
        inspectionCodeView.setContentTextColor(getResources().getColor(R.color.order_code_text_color));
        handler = new Handler();
        // The fetch starts last, once every view reference is set, because the response handler
        // writes into all of them through bindOrderDetail.
        orderController.getOrderById(orderId);
    }

    @Override
    public void onHttpFinish(int requestType, Bundle result) {
        super.onHttpFinish(requestType, result);
        // Dismissed before the request type is checked, so a network failure (type -1) also clears
        // the loader.
        loadingDialog.dismiss();
        // -1 表示网络连接失败
        if (requestType == -1) {
            AppUtils.showLongToast(getResources().getString(R.string.no_network_tip));
            return;
        }
        switch (requestType) {
            // 获取订单详情
            case 46: {
                // A null bundle and a positive errorCode both count as failure; the screen keeps
                // whatever it showed before and no retry is made.
                if (result == null) {
                    AppUtils.showLongToast(getResources().getString(R.string.server_busy));
                    return;
                } else if (result.getInt("errorCode") > 0) {
                    AppUtils.showLongToast(getResources().getString(R.string.server_busy));
                    return;
                } else {
                    // The response body sits under the "json" key; a null or whitespace-only body
                    // stops here before fastjson parses it.
                    String json = result.getString("json");
                    if (json == null || json.trim().equals("")) {
                        AppUtils.showLongToast("数据获取异常，请重试");
                        return;
                    }
                    // If the parsed response holds no order, orderDetail becomes null and
                    // bindOrderDetail shows the ID and closes the screen.
                    GetOrderResp getOrder = JSON.parseObject(json, GetOrderResp.class);
                    orderDetail = getOrder.getOrder();
                    bindOrderDetail();
                }
                break;
            }

            // 取消订单
            case 47: {
                if (result == null) {
                    AppUtils.showLongToast(getResources().getString(R.string.server_busy));
                    return;
                } else if (result.getInt("errorCode") > 0) {
                    AppUtils.showLongToast(getResources().getString(R.string.server_busy));
                    return;
                } else {
                    String json = result.getString("json");
                    if (json == null || json.trim().equals("")) {
                        AppUtils.showLongToast("数据获取异常，请重试");
                        return;
                    }
                    CancelOrderResp cancelOrderResp = JSON.parseObject(json, CancelOrderResp.class);
                    // Success means the response code equals ResultCode.SUCCESS; for any other
                    // code the server's message is shown when present.
                    if (cancelOrderResp != null && cancelOrderResp.getCode().intValue() == ResultCode.SUCCESS) {
                        AppUtils.showToast("取消成功！");
                    } else if (cancelOrderResp.getMsg() != null) {
                        AppUtils.showToast(cancelOrderResp.getMsg());
                    }

                    // 重新请求订单详情
                    orderController.getOrderById(orderId);
                }
                break;
            }

            // 延期提货
            case 48: {
                if (result == null) {
                    AppUtils.showLongToast(getResources().getString(R.string.server_busy));
                    return;
                } else if (result.getInt("errorCode") > 0) {
                    AppUtils.showLongToast(getResources().getString(R.string.server_busy));
                    return;
                } else {
                    DelayPickUpResp delayPickUpResp = JSON.parseObject(result.getString("json"),
                            DelayPickUpResp.class);
                    if (delayPickUpResp != null && delayPickUpResp.getCode().intValue() == ResultCode.SUCCESS) {
                        // The new pickup time comes back as epoch milliseconds and is shown
                        // through dateFormat in the toast.
                        AppUtils.showToast("提货时间已经延期到" + dateFormat.format(new Date(delayPickUpResp
                                .getNewPickupTime().longValue())) + ",请尽快提货");
                        // The re-fetch is posted through the handler rather than called directly;
                        // the runnable receives this activity.
                        handler.post(new OrderDetailRequestRunnable(OrderDetailActivity.this));
                    } else {
                        if (delayPickUpResp.getMsg() != null) {
                            AppUtils.showToast(delayPickUpResp.getMsg());
                        }
                        // A rejected delay closes the screen after showing the server message,
                        // rather than refreshing it.
                        finish();
                    }
                }
                break;
            }
            // 确认提货
            case 54: {
                if (result == null) {
                    AppUtils.showLongToast(getResources().getString(R.string.server_busy));
                    return;
                }
                if (result.getInt("errorCode") > 0) {
                    AppUtils.showLongToast(getResources().getString(R.string.server_busy));
                    return;
                }
                String json = result.getString("json");
                // Unlike the fetch and cancel cases, this uses TextUtils.isEmpty, so only null or
                // "" stop here; a whitespace-only body goes on to parsing.
                if (TextUtils.isEmpty(json)) {
                    AppUtils.showLongToast(getResources().getString(R.string.server_busy));
                    return;
                }

                ConfirmPickUpResp confirmPickupResp = JSON.parseObject(json, ConfirmPickUpResp.class);
                if (confirmPickupResp != null && confirmPickupResp.getCode().intValue() == ResultCode.SUCCESS) {
                    AppUtils.showToast("交易成功，请尽快评价");
                    // The confirm response already carries the updated order, so the screen is
                    // rebound from it without a separate fetch.
                    orderDetail = confirmPickupResp.getOrder();
                    bindOrderDetail();
                } else {
                    if (confirmPickupResp.getMsg() != null) {
                        AppUtils.showToast(confirmPickupResp.getMsg());
                    }
                    // A rejected confirm closes the screen after showing the server message.
                    finish();
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Redraws every section from orderDetail. It can run after each response because it first
     * hides all six action buttons and then shows only those the current pay type and state
     * permit; text and visibility of the other sections are set again on each call.
     */
    private void bindOrderDetail() {
        if (orderDetail == null) {
            AppUtils.showLongToast("订单不存在,ID：" + orderId);
            finish();
            return;
        }

        payType = orderDetail.getPayType();
        Integer refundNum = orderDetail.getRefundNum();

        // Reset first, so a button shown for an earlier state, such as pay before payment,
        // disappears once the state moves on.
        cancelOrderButton.setVisibility(View.GONE);
        applyDrawbackButton.setVisibility(View.GONE);
        commentButton.setVisibility(View.GONE);
        delayButton.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        payButton.setVisibility(View.GONE);

        OrderStateEnum orderStateEnum = OrderStateEnum.getEnumByValue(orderDetail.getOrderState());
        // The two switches differ only in the not-paid state: online orders also get the pay
        // button, while every other pay type gets only the cancel button.
        if (payType == OrderPayTypeEnum.PAY_TYPE_ONLINE.getValue()) {
            switch (orderStateEnum) {
                case ORDER_STATE_NOT_PAY: // 待付款
                    cancelOrderButton.setVisibility(View.VISIBLE);
                    // Replaces the onClick route set in onCreate, so a tap on cancel goes to this
                    // listener.
                    cancelOrderButton.setOnClickListener(new ApplyRefundClickListener(this));
                    payButton.setVisibility(View.VISIBLE);
                    break;

                case ORDER_STATE_PAYMENT: // 待备货
                case ORDER_STATE_STOCKUP: // 已备货
                    // A refund can be requested while fewer than two refunds are recorded:
                    // refundNum 0 or 1 shows the button, while 2 or more, or null, hides it.
                    if (refundNum != null && refundNum < 2) {
                        applyDrawbackButton.setVisibility(View.VISIBLE);
                    } else {
                        applyDrawbackButton.setVisibility(View.GONE);
                    }
                    // The listener is attached even when the button stays hidden, so it is ready
                    // if a later rebind shows it.
                    applyDrawbackButton.setOnClickListener(new OrderDetailRefundListener(this));
                    break;

                case ORDER_STATE_WAIT_RECEIVE: // 待收货
                case ORDER_STATE_PICKUP: // 待提货
                    if (refundNum != null && refundNum < 2) {
                        applyDrawbackButton.setVisibility(View.VISIBLE);
                    } else {
                        applyDrawbackButton.setVisibility(View.GONE);
                    }
                    confirmButton.setVisibility(View.VISIBLE);
                    applyDrawbackButton.setOnClickListener(new OrderDetailRefundListener(this));
                    // Delay is offered while fewer than three delays are recorded: a count of 2
                    // shows the button, while 3 or null hides it.
                    if (orderDetail.getDelayedPickupNum() != null && orderDetail.getDelayedPickupNum() < 3) {
                        delayButton.setVisibility(View.VISIBLE);
                    } else {
                        delayButton.setVisibility(View.GONE);
                    }
                    // The delivery type only changes the wording: self-pickup reads as pickup,
                    // every other type reads as receipt.
                    if (orderDetail.getDeliveryType().intValue() == OrderDeliveryTypeEnum.DELIVERY_TYPE_SELF_PICKUP
                            .getDeliveryType()) {
                        confirmButton.setText("确认提货");
                        delayButton.setText("延期提货");
                    } else {
                        confirmButton.setText("确认收货");
                        delayButton.setText("延期收货");
                    }
                    break;
                case ORDER_STATE_FINISH: // 已完成
                    // The comment button appears, green with white text, unless the order is
                    // marked as commented.
                    if (orderDetail.getIsCommented() != Order.IS_COMMENTED_YES) {
                        commentButton.setVisibility(View.VISIBLE);
                        commentButton.setTextColor(getResources().getColor(R.color.white));
                        commentButton.setBackgroundResource(R.drawable.btn_green_selector);
                    } else {
                        commentButton.setVisibility(View.GONE);
                    }
                    break;
                default:
                    // Any other state, including cancelled or closed orders, hides the whole
                    // bottom bar instead of single buttons.
                    bottomView.setVisibility(View.GONE);
                    break;
            }

        } else {
            switch (orderStateEnum) {
                case ORDER_STATE_NOT_PAY: // 待付款
                    cancelOrderButton.setVisibility(View.VISIBLE);
                    cancelOrderButton.setOnClickListener(new ApplyRefundClickListener(this));
                    break;
                case ORDER_STATE_STOCKUP: // 已备货
                case ORDER_STATE_PAYMENT: // 待备货
                    if (refundNum != null && refundNum < 2) {
                        applyDrawbackButton.setVisibility(View.VISIBLE);
                    } else {
                        applyDrawbackButton.setVisibility(View.GONE);
                    }
                    applyDrawbackButton.setOnClickListener(new OrderDetailRefundListener(this));
                    break;

                case ORDER_STATE_PICKUP: // 待提货
                case ORDER_STATE_WAIT_RECEIVE: // 待收货
                    if (refundNum != null && refundNum < 2) {
                        applyDrawbackButton.setVisibility(View.VISIBLE);
                    } else {
                        applyDrawbackButton.setVisibility(View.GONE);
                    }
                    confirmButton.setVisibility(View.VISIBLE);
                    applyDrawbackButton.setOnClickListener(new OrderDetailRefundListener(this));
                    if (orderDetail.getDelayedPickupNum() != null && orderDetail.getDelayedPickupNum() < 3) {
                        delayButton.setVisibility(View.VISIBLE);
                    } else {
                        delayButton.setVisibility(View.GONE);
                    }
                    if (orderDetail.getDeliveryType().intValue() == OrderDeliveryTypeEnum.DELIVERY_TYPE_SELF_PICKUP
                            .getDeliveryType()) {
                        confirmButton.setText("确认提货");
                        delayButton.setText("延期提货");
                    } else {
                        confirmButton.setText("确认收货");
                        delayButton.setText("延期收货");
                    }
                    break;

                case ORDER_STATE_FINISH: // 已完成
                    if (orderDetail.getIsCommented() != Order.IS_COMMENTED_YES) {
                        commentButton.setVisibility(View.VISIBLE);
                        commentButton.setTextColor(getResources().getColor(R.color.white));
                        commentButton.setBackgroundResource(R.drawable.btn_green_selector);
                    } else {
                        commentButton.setVisibility(View.GONE);
                    }
                    break;
                default:
                    bottomView.setVisibility(View.GONE);
                    break;

            }
        }
        // The state name is wrapped in bold markup and rendered with Html.fromHtml.
        statusView.setText(Html.fromHtml("<b>状态：" + orderDetail.getStateName() + "</b>"));
        // The server's order description is treated as HTML markup, so tags in it are rendered,
        // not shown as text.
        tipView.setText(Html.fromHtml(orderDetail.getOrderDescription()));
        // Appending "" turns the numeric order ID into display text.
        orderCodeView.setContentText(orderDetail.getOrderId() + "");
        submitTimeView.setContentText(orderDetail.getSubmitDate());
        // Only the offline pay type gets the offline label; every other value, pickup payment
        // included, is labelled as online payment.
        if (orderDetail.getPayType().intValue() == OrderPayTypeEnum.PAY_TYPE_OFFLINE.getValue()) {
            payTypeView.setContentText("线下付款");
        } else {
            payTypeView.setContentText(Html.fromHtml("在线支付"));
        }

        // Both amounts go through AppUtils.formatYuan before display.
        payAmountView.setContentText(AppUtils.formatYuan(orderDetail.getRealPayAmount()));
        postageView.setContentText(AppUtils.formatYuan(orderDetail.getPostage()));

        //邮费不作展示
        postageView.setVisibility(View.GONE);
        // Three-way choice: self-pickup, home delivery, and any other delivery type shown as
        // logistics delivery.
        String sendWay = "";
        if (orderDetail.getDeliveryType().intValue() == OrderDeliveryTypeEnum.DELIVERY_TYPE_SELF_PICKUP
                .getDeliveryType()) {
            sendWay = "上门自提";
        } else if (orderDetail.getDeliveryType().intValue() == OrderDeliveryTypeEnum.DELIVERY_TYPE_SEND_HOME
                .getDeliveryType()) {
            sendWay = "送货上门";
        } else {
            sendWay = "物流配送";
        }
        sendWayView.setContentText(sendWay);
        String verCode = orderDetail.getDeliveryVerCode();
        // A null or empty verification code is replaced by a "none yet" label.
        if (TextUtils.isEmpty(verCode)) {
            verCode = "暂无";
        }
        pickerCardView.setContentText(verCode);
        // Self-pickup shows the pickup address and pickup time; any other delivery type relabels
        // the section as consignee information, shows the consignee's street address and hides the
        // pickup time.
        if (orderDetail.getDeliveryType().intValue() == OrderDeliveryTypeEnum.DELIVERY_TYPE_SELF_PICKUP
                .getDeliveryType()) {
            pickerView.setContentText(orderDetail.getConsigneeInfo().getName() + "   "
                    + orderDetail.getConsigneeInfo().getMobile());
            pickAddrView.setContentText(orderDetail.getPickAddress());
            pickTimeView.setContentText(orderDetail.getPickDate());
            pickTimeView.setVisibility(View.VISIBLE);
        } else {
            pickTimeView.setVisibility(View.GONE);
            pickerView.setContentText(orderDetail.getConsigneeInfo().getName() + "   "
                    + orderDetail.getConsigneeInfo().getMobile());
            pickupInfoTitleView.setText("收货人信息");
            pickAddrView.setLabelText("收货地点 : ");
            pickAddrView.setContentText(orderDetail
                    .getConsigneeInfo().getStreetAddress());
        }
        // nullToEmpty keeps a missing buyer message from being shown as text.
        pickMarkView.setContentText(AppUtils.nullToEmpty(orderDetail.getPickUserMsg()));
        shopView.setText(orderDetail.getShopName());

        String logisterMark = orderDetail.getLogisticsRemarks();
        // The remark is only written when non-empty, so an empty remark from the server leaves the
        // label as it was, for example with text just returned from the editor.
        if (!TextUtils.isEmpty(logisterMark)) {
            logisterMarkView.setText(logisterMark);
            isMarkModified = true;
        }

        // With purchase info the inspection block is filled and its order number made clickable;
        // without it the block and its top divider are hidden.
        final PurchaseInfo purchaseInfo = orderDetail.getPurchaseInfo();
        if (purchaseInfo != null) {
            inspectionCodeView.setContentTvClickListener(new PurchaseOrderClickListener(this, purchaseInfo));
            inspectionCodeView.setContentText(purchaseInfo.getPurchaseOrderId() + "");
            inspectionContactView.setContentText(purchaseInfo.getConsigeeName() + "   " + purchaseInfo.getConsigeePhone());
            String serviceTypes = "";
            // Service names are joined with a trailing space each, so ["A", "B"] becomes "A B ".
            if (purchaseInfo.getPurchaseServiceName() != null && purchaseInfo.getPurchaseServiceName().size() > 0) {
                for (String service : purchaseInfo.getPurchaseServiceName()) {
                    serviceTypes += (service + " ");
                }
            }
            // With no service names the view keeps its earlier content instead of being cleared.
            if (!TextUtils.isEmpty(serviceTypes)) {
                inspectionServiceView.setContentText(serviceTypes);
            }
        } else {
            dividerTopView.setVisibility(View.GONE);
            inspectionView.setVisibility(View.GONE);
        }

        final LogisticsInfo logisticsInfo = orderDetail.getLogisticsInfo();
        if (logisticsInfo != null) {
            // The logistics order number is made clickable through a listener that receives the
            // logistics info.
            logisterCodeView.setContentTvClickListener(new LogisticsOrderClickListener(this, logisticsInfo));
            logisterCodeView.setContentText(logisticsInfo.getLogisticsOrderNum());
            logisterShopView.setContentText(logisticsInfo.getLogisticsShopName());
            logisterContactView.setContentText(logisticsInfo.getRecvierName() + "   " + logisticsInfo.getReciverPhone());
            logisterAddressView.setContentText(logisticsInfo.getReciverAddress());
        } else {
            dividerBottomView.setVisibility(View.GONE);
            logisterView.setVisibility(View.GONE);
            // Hiding and then re-showing the bottom divider keeps a divider under the inspection
            // block when there is no logistics block below it.
            if (purchaseInfo != null) { //兼容有上门验货，无物流配送的show效果
                dividerBottomView.setVisibility(View.VISIBLE);
            }
        }

        // Together with the branch above, the bottom divider always ends visible when
        // logisticsInfo is null; when logisticsInfo is present it keeps its earlier visibility.
        if (purchaseInfo == null && logisticsInfo == null) {
            dividerBottomView.setVisibility(View.VISIBLE);
        }

        // The adapter's list field is assigned directly and the list is refreshed by
        // notifyDataSetChanged.
        productAdapter.products = orderDetail.getOrderProducts();
        productAdapter.notifyDataSetChanged();

        List<OrderLog> logList = orderDetail.getOrderLogs();
        // A new log adapter is set only for a non-empty list; an empty or null list leaves any
        // adapter from an earlier bind in place.
        if (logList != null && logList.size() > 0) {
            logsListView.setAdapter(new com.lanbedor.mobsite.adapter.OrderLogAdapter(logList, this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 支付结果
        if (requestCode == 101) {
            // PaymentLauncher handles the result first; a toast follows for the three known result
            // codes, and the order is fetched again for any code, unlisted ones included.
            PaymentLauncher.onPayResult(resultCode, data);
            switch (resultCode) {
                case 1001:
                    Toast.makeText(this, "交易失败", Toast.LENGTH_SHORT).show();
                    break;
                case 1000:
                    Toast.makeText(this, "交易取消", Toast.LENGTH_SHORT).show();
                    break;

                case 1002:
                    Toast.makeText(this, "交易成功", Toast.LENGTH_SHORT).show();
                    break;
            }
            // The loader is shown again because onHttpFinish dismisses it when the fetch returns.
            loadingDialog.show();
            orderController.getOrderById(orderId);
        } else if (requestCode == 301) {
            // 确认提货结果
            switch (resultCode) {
                // Confirmation goes ahead only when the result data holds a non-null "pay_token",
                // which is sent with orderId; the response arrives in onHttpFinish and rebinds the
                // screen.
                case 90000:
                    if (data != null) {
                        String payToken = data.getStringExtra("pay_token");
                        if (payToken != null) {
                            loadingDialog.show();
                            orderController.confirmPickUp(orderId, payToken);
                        }
                    }
                    break;
                case 40000:
                    // Shows the failure message supplied in the result's "result_failed_msg"
                    // extra.
                    Toast.makeText(this, data.getStringExtra("result_failed_msg"), Toast.LENGTH_SHORT).show();
                    break;
                case 60001:
                    // The cancel toast uses the same pickup or receipt wording as the confirm
                    // button.
                    if (orderDetail.getDeliveryType().intValue() == OrderDeliveryTypeEnum.DELIVERY_TYPE_SELF_PICKUP
                            .getDeliveryType()) {
                        Toast.makeText(this, "确认提货取消", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "确认收货取消", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        } else if (requestCode == reasonRequestCode) {
            // Only an OK result with data sends the cancel; the response is handled in
            // onHttpFinish, which then fetches the order again.
            if (resultCode == RESULT_OK && data != null) {
                String cancelReason = data.getStringExtra("reason");
                orderController.cancelOrder(orderId, cancelReason);
            }
        }

        // Checked separately from the chain above, by request code 1000, the code onClick uses to
        // open the remark editor; a non-empty returned remark replaces the label and marks the
        // remark as known.
        if (data != null && requestCode == 1000) {
            String logisterMark = data.getStringExtra("logister_mark");
            if (!TextUtils.isEmpty(logisterMark)) {
                logisterMarkView.setText(logisterMark);
                isMarkModified = true;
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_logister_mark: {
                Intent intent = new Intent();
                intent.setClass(this, OrderLogisterMarkActivity.class);
                // The current remark is passed only when the label has text, along with the order
                // ID and the two flags the editor reads.
                if (!TextUtils.isEmpty(logisterMarkView.getText())) {
                    intent.putExtra("logister_mark", logisterMarkView.getText().toString());
                }
                intent.putExtra("order_id", orderId);
                intent.putExtra("is_modify_mark", isMarkModified);
                intent.putExtra("is_from_detail", true);
                startActivityForResult(intent, 1000);
                break;
            }
            case R.id.btn_pay: {
                // Payment is handed to PaymentLauncher with the whole order and a callback that
                // receives this activity.
                PaymentLauncher.payOrder(this, new PayIntentCallback(this), orderDetail);
                break;
            }

            case R.id.btn_confirm: {
                // Asks for confirmation before continuing; the warning follows the delivery type,
                // the right button continues through PayButtonClickListener and the left one goes
                // through PopupDismissClickListener.
                CommonDialog customDialog = new CommonDialog(OrderDetailActivity.this);
                customDialog.setTitle("提示");
                if (orderDetail.getDeliveryType().intValue() == OrderDeliveryTypeEnum.DELIVERY_TYPE_SELF_PICKUP.getDeliveryType()) {
                    customDialog.setCenteredMessage("请你确认已经完成提货后点确认，避免钱货两空");
                } else {
                    customDialog.setCenteredMessage("请你确认收到货后再点击确认，避免钱货两空");
                }
                customDialog.setLeftButtonText("放弃");
                customDialog.setRightButtonText("确定");
                customDialog.getRightButton().setOnClickListener(new PayButtonClickListener(this, customDialog));

                customDialog.getLeftButton().setOnClickListener(new PopupDismissClickListener(this, customDialog));

                customDialog.show();
                break;
            }

            case R.id.btn_delay: {
                // The delay response is handled in onHttpFinish, which refreshes on success and
                // closes the screen on failure.
                loadingDialog.show();
                orderController.delayPickUp(orderId);
                break;
            }
            case R.id.btn_comment: {
                // Set before the check, so even when the order is already commented and no screen
                // opens, every later onStart fetches again.
                pendingReload = true;
                if (orderDetail.getIsCommented() == Order.IS_COMMENTED_NO) {
                    Intent intent = new Intent(OrderDetailActivity.this, OrderGoodsCommentActivity.class);
                    // The comment screen receives the whole order serialized to JSON under the
                    // "json" extra.
                    intent.putExtra("json", JSON.toJSONString(orderDetail));
                    startActivity(intent);
                }
                break;
            }

            case R.id.btn_contact: {
                if (orderDetail == null) {
                    AppUtils.showToast("数据加载中，请稍后...");
                    break;
                }
                String mobile = orderDetail.getContactMobile();
                // When the order has no contact mobile, the fixed fallback number is offered in
                // the call dialog instead.
                AppUtils.showCallDialog(this, StringUtil.isEmpty(mobile) ? "12345678901" : mobile);
                break;
            }

            case R.id.btn_send_code_x: {
                if (orderDetail == null) {
                    AppUtils.showToast("数据加载中，请稍后...");
                    break;
                }
                // 提货付款时发送交易码
                if (orderDetail.getPayType().intValue() == OrderPayTypeEnum.PAY_TYPE_PICKUP.getValue()) {
                    SendTradeCodeReq sendTradeCodeReq = new SendTradeCodeReq();
                    sendTradeCodeReq.setMobile(PrefsUtil.getString("user_mobile"));
                    sendTradeCodeReq.setOrderId(orderDetail.getOrderId());
                    sendTradeCodeReq.setTotalPrice(orderDetail.getTotalAmount());

                    loadingDialog.show();
                    // This call goes through ApiClient with its own response handler, not through
                    // onHttpFinish.
                    ApiClient.postJson(this, "/mobsiteApp/order/sendTradeCode.do", sendTradeCodeReq,
                            new SendTradeCodeResponseHandler(this));
                }
                break;
            }

            case R.id.rb_bank_pay: {
                // Nothing happens while the order is still loading; afterwards the bank fragment
                // gets the trade code, order ID and real paid amount.
                if (orderDetail != null) {
                    BankPayFragment bankPayFragment = new BankPayFragment();

                    Bundle bundle = new Bundle();
                    bundle.putString("trade_code", orderDetail.getTradeCode());
                    bundle.putLong("order_id", orderDetail.getOrderId());
                    // The bank fragment gets the real paid amount, while the market fragment below
                    // gets the total amount.
                    bundle.putLong("total_price", orderDetail.getRealPayAmount());
                    bankPayFragment.setArguments(bundle);

                    getSupportFragmentManager().beginTransaction().replace(R.id.pay_method_frame, bankPayFragment)
                            .commit();
                }
                break;
            }

            case R.id.rb_market_pay: {
                PayMarketInfo payMarketInfo = null;

                // While the order is still loading, the market fragment is still shown, but with
                // null market info under "key_mark_info".
                if (orderDetail != null) {
                    payMarketInfo = new PayMarketInfo();
                    payMarketInfo.setMarketName(orderDetail.getMarketInfo().getMarketName());
                    // City name and address are joined with no separator between them.
                    payMarketInfo.setMarketAddress(orderDetail.getMarketInfo().getCityName()
                            + orderDetail.getMarketInfo().getAddress());
                    payMarketInfo.setContactName(orderDetail.getMarketInfo().getContactName());
                    payMarketInfo.setContactMobile(orderDetail.getMarketInfo().getContactMobile());
                    payMarketInfo.setTradeCode(orderDetail.getTradeCode());
                    payMarketInfo.setOrderId(orderDetail.getOrderId());
                    payMarketInfo.setTotalPrice(orderDetail.getTotalAmount());
                }

                MarketPayFragment marketPayFragment = new MarketPayFragment();

                Bundle bundle = new Bundle();
                bundle.putSerializable("key_mark_info", payMarketInfo);
                marketPayFragment.setArguments(bundle);

                getSupportFragmentManager().beginTransaction().replace(R.id.pay_method_frame, marketPayFragment)
                        .commit();
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart also runs on first launch, when the flag is still false, so this adds a fetch
        // only after the comment screen has been opened; no loader is shown for it.
        if (pendingReload) {
            orderController.getOrderById(orderId);
        }
    }
}
