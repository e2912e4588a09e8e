/*
 * Shows the order confirmation screen and submits the order. The activity hosts an
 * OrderConfirmFragment that holds the buyer's choices. On the submit click it reads that
 * fragment's fields to build and validate a SubmitOrderReq, and remembers the chosen delivery and
 * pay types in preferences. Credit-paid orders first post a GetAgreementReq, with
 * AgreementResponseHandler receiving this activity; every other order goes straight to
 * submitOrder. The built request and its delivery type stay in fields so onActivityResult can pick
 * the next screen when the payment screen returns with request code 201.
 */
package com.lanbedor.mobsite;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.mobsite.domain.ShopMark;
import com.lanbedor.mobsite.fragments.OrderConfirmFragment;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.payment.PaymentLauncher;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.MoneyUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.pnr.seller.util.InputValidator;
import com.lanbedor.sdk.common.util.StringUtils;
import com.dradelio.mobsite.getway.domain.common.enums.OrderDeliveryTypeEnum;
import com.dradelio.mobsite.getway.domain.common.enums.OrderPayTypeEnum;
import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.dradelio.mobsite.getway.domain.protocol.OrderItem;
import com.dradelio.mobsite.getway.domain.protocol.cart.model.CartProduct;
import com.dradelio.mobsite.getway.domain.protocol.cart.model.CartProductSku;
import com.dradelio.mobsite.getway.domain.protocol.cart.model.ConfirmCartShopInfo;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.request.SaveLogisticsOrderReq;
import com.dradelio.mobsite.getway.domain.protocol.order.GetAgreementReq;
import com.dradelio.mobsite.getway.domain.protocol.order.SubmitOrderReq;
import com.dradelio.mobsite.getway.domain.protocol.order.model.OrderShopInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: OrderConfirmActivity
 * @Description: 订单确认页面
 */
public class OrderConfirmActivity extends BaseActivity implements View.OnClickListener {
    
    private Button submitButton;
    
    /**
     * Total-cost label; it changes only through setCostAmount.
     */
    private TextView costAmountView;
    
    /**
     * Created in onCreate. onClick reads its public fields (consigneeInfo, payType, sendType,
     * shopAdapter, shopInfos, logisticsOrder, agentOrder) to assemble the order.
     */
    OrderConfirmFragment orderFragment;
    
    /**
     * Shown before each post in this class; nothing in this class dismisses it.
     */
    LightProgressDialog loadingDialog;
    
    /**
     * Last request built by onClick, or null when validation failed. onActivityResult casts it to
     * SubmitOrderReq.
     */
    BaseReq request;
    
    /**
     * Copied from the request in onClick and compared in onActivityResult against the logistics
     * delivery type.
     */
    private int deliveryType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_confirm_layout);
        
        this.initHeaderBar(R.layout.order_confirm_layout);
        // The dialog is created only once, so repeated onCreate calls on the same instance reuse
        // it.
        if (loadingDialog == null) {
            loadingDialog = LightProgressDialog.create(this);
        }
        submitButton = (Button) this.findViewById(R.id.btn_order_submit);
        submitButton.setOnClickListener(this);
        costAmountView = (TextView) this.findViewById(R.id.tv_order_confirm_cost_amount);
        orderFragment=new OrderConfirmFragment();
        // commit() runs the transaction asynchronously, so the fragment's fields are not read here
        // but only later in onClick.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout,orderFragment , "order_confirm_fragment_tag").commit();
    }

    void submitOrder(BaseReq request) {
        // The dialog shows until the response handler, which receives both this activity and the
        // submitted request, deals with the reply.
        loadingDialog.show();
        ApiClient.postJson(this, "/mobsiteApp/order/submitOrderNew.do", request,  new SubmitOrderResponseHandler(this,request));
    }

    /**
     * 显示协议内容，由用户选择同意或拒绝
     */
    void showAgreementDialog(String html) {
        // The WebView is built with the application context and added to an inflated container,
        // which becomes the dialog's view. The positive button carries the refuse label (拒绝) and
        // the negative button the agree label (同意), and each label gets its own listener.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ViewGroup container = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.webview_container, null);
        WebView webView = new WebView(this.getApplicationContext());
        container.addView(webView);
        builder.setView(container);
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        builder.setPositiveButton("拒绝", new AgreementRefuseListener(this));
        builder.setNegativeButton("同意", new AgreementConfirmListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
        // The window attributes change after show(), so the 450dp height, converted to pixels by
        // AppUtils.dipToPxInt, applies to the window already on screen.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.height = AppUtils.dipToPxInt(this, 450);
        dialog.getWindow().setAttributes(attributes);
    }

    /**
     * 设置订单总价格
     */
    public final void setCostAmount(String costAmount) {
        costAmountView.setText(costAmount);
    }
    
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Request code 201 is the payment screen's result. PaymentLauncher.onPayResult gets the
        // raw result before any toast or navigation.
        if (requestCode == 201) {
            PaymentLauncher.onPayResult(resultCode,data);
            // 1000 shows a cancelled toast, 1001 a failed toast and 1002 a success toast. Case
            // 1002 falls through into default, which only breaks.
            switch (resultCode) {
                case 1000:
                    Toast.makeText(this, "交易取消", Toast.LENGTH_SHORT).show();
                    break;
                case 1001:
                    Toast.makeText(this, "交易失败", Toast.LENGTH_SHORT).show();
                    break;
                case 1002:
                    Toast.makeText(this, "交易成功", Toast.LENGTH_SHORT).show();
                default:
                    break;
            }
            // Every result code leads to MyOrdersActivity unless payment succeeded (1002) for a
            // logistics delivery, which leads to LogisterPaySucOnlineActivity instead.
            Intent intent = new Intent();
            intent.setClass(this, MyOrdersActivity.class);
            if(resultCode == 1002){
                if(deliveryType == OrderDeliveryTypeEnum.DELIVERY_TYPE_LOGISTICS.getDeliveryType()){
                    // The cast holds because onClick only ever stores a SubmitOrderReq here.
                    SubmitOrderReq r = (SubmitOrderReq) request;
                    if(r.getLogisticsOrderReq() != null && r.getLogisticsOrderReq().getOrder() != null && r.getLogisticsOrderReq().getOrder().getCarrierId() != null){
                        intent.putExtra("select_carry_phone", r.getLogisticsOrderReq().getOrder().getCarrierPhone());
                        // The carrier phone and a true "select_carry_id" flag are added only when
                        // the logistics order has a carrier id.
                        intent.putExtra("select_carry_id", true);
                    }
                    intent.setClass(this, LogisterPaySucOnlineActivity.class);
                }
            }
            startActivity(intent);
            // Finishing removes the confirmation screen, so back navigation from the next screen
            // skips it.
            finish();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_order_submit://提交订单

                // A network type of 0 stops the click with the no-network tip, before any request
                // is built.
                if (AppUtils.getNetworkType() == 0) {
                    AppUtils.showLongToast(this.getResources().getString(R.string.message_no_network_tip));
                    return;
                }
                OrderConfirmFragment fragment = orderFragment;
                SubmitOrderReq req = new SubmitOrderReq();
                // 根据页面填写的内容组装下单请求，校验不通过时请求为null
                buildRequest:
                {
                    // The checks run in a fixed order: consignee present, city and street address
                    // non-empty, pay type chosen, send type chosen, then per-shop pickup time or
                    // postage. The first failure shows its toast and jumps out of the block.
                    if (fragment.consigneeInfo == null) {
                        ToastUtil.show(fragment.getActivity(), fragment.getActivity().getString(R.string.select_book_user_prompt), 2000);
                        req = null;
                        break buildRequest;
                    }
                    if (fragment.consigneeInfo.getCityAddress() == null || fragment.consigneeInfo.getCityAddress().length() <= 0
                            || fragment.consigneeInfo.getStreetAddress() == null || fragment.consigneeInfo.getStreetAddress().length() <= 0) {
                        ToastUtil.show(fragment.getActivity(), fragment.getActivity().getString(R.string.update_book_user_prompt), 2000);
                        req = null;
                        break buildRequest;
                    }
                    req.setConsigneeInfo(fragment.consigneeInfo);
                    // A pay type or send type of 0 means nothing has been selected.
                    if (fragment.payType == 0) {
                        AppUtils.showToast("请选择支付方式");
                        req = null;
                        break buildRequest;
                    }
                    if (fragment.sendType == 0) {
                        AppUtils.showToast("请选择配送方式");
                        req = null;
                        break buildRequest;
                    }
                    req.setDeliveryType(fragment.sendType);
                    req.setPayType(fragment.payType);
                    // Self-pickup needs a pickup time on every shop mark, and send-home needs a
                    // mail fee on every mark. Logistics delivery has no per-shop check here.
                    if (fragment.sendType == OrderDeliveryTypeEnum.DELIVERY_TYPE_SELF_PICKUP.getDeliveryType()) {
                        for (ShopMark mark : fragment.shopAdapter.shopMarks) {
                            if (TextUtils.isEmpty(mark.getSelectPickUpTime())) {
                                AppUtils.showToast("请选择提货时间");
                                req = null;
                                break buildRequest;
                            }
                        }
                    } else if (fragment.sendType == OrderDeliveryTypeEnum.DELIVERY_TYPE_SEND_HOME.getDeliveryType()) {
                        for (ShopMark mark : fragment.shopAdapter.shopMarks) {
                            if (TextUtils.isEmpty(mark.getShopMailFee())) {
                                AppUtils.showToast("请填写邮费");
                                req = null;
                                break buildRequest;
                            }
                        }
                    }
                    List<OrderShopInfo> orderShopInfos = new ArrayList<>();
                    // One OrderShopInfo is built per confirmed shop.
                    for (ConfirmCartShopInfo shopInfo : fragment.shopInfos) {
                        OrderShopInfo orderShopInfo = new OrderShopInfo();
                        long shopId = shopInfo.getId();
                        orderShopInfo.setId(shopId);
                        if (fragment.sendType == OrderDeliveryTypeEnum.DELIVERY_TYPE_SELF_PICKUP.getDeliveryType()) {
                            // The mark is found with indexOf and a ShopMark built from the shop
                            // id. If no mark matches, indexOf returns -1 and get throws
                            // IndexOutOfBoundsException.
                            ShopMark mark = fragment.shopAdapter.shopMarks.get(fragment.shopAdapter.shopMarks.indexOf(new ShopMark(Long.valueOf(shopId))));
                            // The pickup text must contain a space. The part before it becomes the
                            // date, with every '/' replaced by '-', and the part after it picks
                            // the time slot.
                            String[] pickUpTime = mark.getSelectPickUpTime().split(" ");
                            orderShopInfo.setPickupDate(pickUpTime[0].replace("/", "-"));
                            String timeRange = pickUpTime[1];
                            // The slot comes from the range's prefix: "0:00"→1, "6:00"→2,
                            // "12:00"→3, "18:00"→4. For example, "12:00-18:00" gives 3. Any other
                            // prefix leaves the pickup time type unset.
                            if (timeRange.startsWith("0:00")) {
                                orderShopInfo.setPickupTimeType(1);
                            } else if (timeRange.startsWith("6:00")) {
                                orderShopInfo.setPickupTimeType(2);
                            } else if (timeRange.startsWith("12:00")) {
                                orderShopInfo.setPickupTimeType(3);
                            } else if (timeRange.startsWith("18:00")) {
                                orderShopInfo.setPickupTimeType(4);
                            }
                            orderShopInfo.setShopAddress(mark.getShopAddr());
                        } else {
                            if (fragment.sendType == OrderDeliveryTypeEnum.DELIVERY_TYPE_SEND_HOME.getDeliveryType()) {
                                // Only send-home sets postage, converting the mark's mail-fee text
                                // with MoneyUtils.toCents. Logistics orders fall into this branch
                                // too but get no postage.
                                orderShopInfo.setPostage(Long.valueOf(MoneyUtils.toCents(fragment.shopAdapter.shopMarks.get(fragment.shopAdapter.shopMarks.indexOf(new ShopMark(Long.valueOf(shopId))))
                                        .getShopMailFee())));
                            }
                            orderShopInfo.setShopAddress(shopInfo.getShopAddress());
                        }
                        List<OrderItem> orderItems = new ArrayList<>();
                        // Each SKU of each cart product becomes its own OrderItem, so a product
                        // with two SKUs adds two items. hasSpecial is copied only when non-null.
                        for (CartProduct product : new ArrayList<>(shopInfo.getCartProductMap().values())) {
                            for (CartProductSku sku : product.getCartProductAttrs()) {
                                OrderItem item = new OrderItem();
                                item.setProductId(product.getId());
                                if (product.getHasSpecial() != null) {
                                    item.setHasSpecial(product.getHasSpecial());
                                }
                                item.setCartId(sku.getSkuCartId());
                                item.setAmount(sku.getBuyNum());
                                item.setPrice(sku.getPrice());
                                item.setSku(sku.getSku());
                                orderItems.add(item);
                            }
                        }
                        orderShopInfo.setOrderItems(orderItems);
                        List<ShopMark> shopMarks = fragment.shopAdapter.shopMarks;
                        // The shop's remark comes from the same ShopMark lookup, so it needs a
                        // mark for every shop.
                        orderShopInfo.setRemark(shopMarks.get(shopMarks.indexOf(new ShopMark(Long.valueOf(shopId))))
                                .getShopMark());
                        orderShopInfos.add(orderShopInfo);
                    }
                    req.setOrderShopInfos(orderShopInfos);
                    req.getConsigneeInfo().getStreetAddress();
                    // 记住本次选择的配送方式和支付方式
                    String userKey = PrefsUtil.getString("key_tmp_ui");
                    if (fragment.sendType == OrderDeliveryTypeEnum.DELIVERY_TYPE_SELF_PICKUP.getDeliveryType()) {
                        PrefsUtil.putInt(userKey + "order_confirm_send_type", 1);
                    } else if (fragment.sendType == OrderDeliveryTypeEnum.DELIVERY_TYPE_SEND_HOME.getDeliveryType()) {
                        PrefsUtil.putInt(userKey + "order_confirm_send_type", 2);
                    } else if (fragment.sendType == OrderDeliveryTypeEnum.DELIVERY_TYPE_LOGISTICS.getDeliveryType()) {
                        PrefsUtil.putInt(userKey + "order_confirm_send_type", 3);
                    }
                    // The pay type is not remembered for isSpecial 2 or for credit payment. Only
                    // online (1) and offline (2) are stored.
                    if (fragment.isSpecial != 2 && fragment.payType != OrderPayTypeEnum.PAY_TYPE_CREDIT.getValue()) {
                        if (fragment.payType == OrderPayTypeEnum.PAY_TYPE_ONLINE.getValue()) {
                            PrefsUtil.putInt(userKey + "order_confirm_pay_type", 1);
                        } else if (fragment.payType == OrderPayTypeEnum.PAY_TYPE_OFFLINE.getValue()) {
                            PrefsUtil.putInt(userKey + "order_confirm_pay_type", 2);
                        }
                    }
                    // The logistics order is filled from the consignee and attached to the request
                    // whatever the chosen delivery type.
                    fragment.logisticsOrder.setConsigneeName(fragment.consigneeInfo.getName());
                    fragment.logisticsOrder.setConsigneePhone(fragment.consigneeInfo.getMobile());
                    // The same getCityAddressNo value is parsed into province, city and region
                    // ids. Long.parseLong throws NumberFormatException if it is null or not
                    // numeric.
                    fragment.logisticsOrder.setConsigneeProvinceId(Long.parseLong(fragment.consigneeInfo.getCityAddressNo()));
                    fragment.logisticsOrder.setConsigneeCityId(Long.parseLong(fragment.consigneeInfo.getCityAddressNo()));
                    fragment.logisticsOrder.setConsigneeRegionId(Long.parseLong(fragment.consigneeInfo.getCityAddressNo()));
                    fragment.logisticsOrder.setConsigneeAddress(fragment.consigneeInfo.getCityAddress());
                    fragment.logisticsOrder.setConsigneeAddressStreet(fragment.consigneeInfo.getStreetAddress());
                    fragment.logisticsOrder.setTotalWeight(fragment.shopAdapter.totalWeight);
                    // Online payment maps to 1, and every other pay type, credit included, maps to
                    // 2.
                    if (fragment.payType == OrderPayTypeEnum.PAY_TYPE_ONLINE.getValue()) {
                        fragment.logisticsOrder.setPayType((byte) 1);
                    } else {
                        fragment.logisticsOrder.setPayType((byte) 2);
                    }
                    fragment.logisticsOrder.setPayChannel((byte) 101);
                    // Service flags are normalised so that only an existing 1 stays 1; null or any
                    // other value becomes 2.
                    if (fragment.logisticsOrder.getCheckService() != null && fragment.logisticsOrder.getCheckService().intValue() == 1) {
                        fragment.logisticsOrder.setCheckService(1);
                    } else {
                        fragment.logisticsOrder.setCheckService(2);
                    }
                    if (fragment.logisticsOrder.getCollectService() != null && fragment.logisticsOrder.getCollectService().intValue() == 1) {
                        fragment.logisticsOrder.setCollectService(1);
                    } else {
                        fragment.logisticsOrder.setCollectService(2);
                    }
                    SaveLogisticsOrderReq logisticsOrderReq = new SaveLogisticsOrderReq();
                    logisticsOrderReq.setOrder(fragment.logisticsOrder);
                    req.setLogisticsOrderReq(logisticsOrderReq);
                    // The agent order is attached only when it has an agent shop id. Its check,
                    // collect and ship flags are normalised the same way.
                    if (fragment.agentOrder.getAgentShopId() != null) {
                        if (fragment.agentOrder.getCheckService() != null && fragment.agentOrder.getCheckService().intValue() == 1) {
                            fragment.agentOrder.setCheckService(1);
                        } else {
                            fragment.agentOrder.setCheckService(2);
                        }
                        if (fragment.agentOrder.getCollectService() != null && fragment.agentOrder.getCollectService().intValue() == 1) {
                            fragment.agentOrder.setCollectService(1);
                        } else {
                            fragment.agentOrder.setCollectService(2);
                        }
                        if (fragment.agentOrder.getShipService() != null && fragment.agentOrder.getShipService().intValue() == 1) {
                            fragment.agentOrder.setShipService(1);
                        } else {
                            fragment.agentOrder.setShipService(2);
                        }
                        req.setSaveAgentOrderReq(fragment.agentOrder);
                    }
                }
                // The field is overwritten even with null, so a failed validation clears any
                // earlier request.
                this.request = req;
                if (request != null) {
                    SubmitOrderReq t=(SubmitOrderReq) request;
                    // deliveryType is recorded before the remark check, so it is updated even if
                    // that check stops the submission.
                    deliveryType = t.getDeliveryType();
                    for (OrderShopInfo info : t.getOrderShopInfos()) {
                        // Non-empty remarks must pass InputValidator. The first invalid remark
                        // stops the submission, although the request field stays set.
                        if (!StringUtils.isEmpty( info.getRemark()) && !InputValidator.isValid(info.getRemark())) {
                            AppUtils.showToastRes(R.string.et_invalid_error_tip);
                            return;
                        }
                    }
                    
                    // 信用额度订单需要查询协议
                    if(t.getPayType().intValue() ==OrderPayTypeEnum.PAY_TYPE_CREDIT.getValue()){
                        // The agreement query uses only the first shop and its first order item,
                        // so it needs at least one of each. The product id comes from the
                        // fragment, not from the item.
                        OrderShopInfo info=t.getOrderShopInfos().get(0);
                        GetAgreementReq reqin=new GetAgreementReq();
                        reqin.setBuyNum(info.getOrderItems().get(0).getAmount());
                        reqin.setPostage(info.getPostage());
                        reqin.setPrice(info.getOrderItems().get(0).getPrice());
                        reqin.setProductId(orderFragment.productId);
                        reqin.setDeliveryType(t.getDeliveryType());
                        loadingDialog.show();
                        ApiClient.postJson(this, "/mobsiteApp/order/getAgreement.do", reqin,  new AgreementResponseHandler(this));
                    }else{
                        submitOrder(request);
                    }
                    
                }
                break;
            default:
                break;
        }
    }
}
