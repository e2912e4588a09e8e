/*
 * Abstract base fragment that gives seller order screens their order actions, such as refund,
 * price change, shipment, receipt, cancellation, deletion and payment. Each action either shows a
 * ConfirmDialog or InputDialog, starts an activity for a result, or posts a request through
 * ApiClient. Dialog buttons get small listener objects that hold this fragment and the dialog, so
 * the follow-up work runs in those listeners. State is shared through fields: currentOrder and
 * refundAmount are set by an action and read later when the result arrives in onActivityResult.
 * The activity field is assigned in onAttach, so no action may run before the fragment is
 * attached. Subclasses supply refreshOrders, which reloads the list after most results.
 */
package com.lanbedor.pnr.seller.logistics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbedor.mobsite.ApplyRefundReasonActivity;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.payment.PaymentLauncher;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.mobsite.widget.input.BaseTextWatcher;
import com.lanbedor.pnr.seller.ConfirmSendStockActivity;
import com.lanbedor.pnr.seller.ConfirmShezhangActivity;
import com.lanbedor.pnr.seller.ModifyOrderMoneyActivity;
import com.lanbedor.pnr.seller.RefundReasonActivity;
import com.lanbedor.pnr.seller.beans.BuyerInfo;
import com.lanbedor.pnr.seller.beans.OrderBean;
import com.lanbedor.pnr.seller.beans.OrderProductBean;
import com.lanbedor.pnr.seller.beans.PurchaseOrderReqBean;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.lanbedor.pnr.seller.componets.InputDialog;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.dradelio.mobsite.getway.domain.protocol.Order;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Request codes 10, 15, 45 and 80 used below have no case of their own in onActivityResult, so
 * their results fall through to the default branch.
 */
public abstract class OrderActionFragment extends Fragment {

    /**
     * 卖家修改订单金额
     */
    public final void modifyOrderMoney(OrderBean currentOrder) {
        // Stored so that later callbacks still know which order was edited after the editor
        // activity returns.
        this.currentOrder = currentOrder;
        Intent intent = new Intent(activity, ModifyOrderMoneyActivity.class);
        intent.putExtra("ek_orderid", currentOrder.getOrderId());
        intent.putExtra("ek_ordermoney", currentOrder.getProductsTotalPrice());
        intent.putExtra("ek_postmoney", currentOrder.getPostage());
        // Only when the delivery type equals 30 is ek_total_only added; for any other type the
        // extra is absent and the editor falls back to its own default.
        if (currentOrder.getDeliveryType() == 30){
            intent.putExtra("ek_total_only", true);
        }
        // Request code 10 has no dedicated case, so any result, including a cancel, triggers
        // refreshOrders.
        startActivityForResult(intent, 10);
    }

    /**
     * 检查支付账户是否需要初始化，然后退款
     */
    public final void checkPayPasswordThenRefund(OrderBean currentOrder, long refundAmount) {
        // Both values must be stored before the dialog opens, because showRefundDialog reads
        // refundAmount from the field and not from a parameter.
        this.currentOrder = currentOrder;
        this.refundAmount = refundAmount;
        // The preference defaults to true, so an install that never stored the flag always goes
        // through the server check first.
        if (PrefsUtil.getBooleanOrDefault("key_isneedinit_paypasswd", true)) {
            // The client in slot 4 is created lazily and then reused on later refund attempts.
            if (apiRequests[4] == null) {
                apiRequests[4] = new ApiClient(activity, "dilipay.account.init.check");
            }
            HashMap<String, String> params = new HashMap<String, String>();
            // The client's own progress dialog is turned off for this background check;
            // CheckPasswdCallback decides what happens next.
            apiRequests[4].showDialog = false;
            apiRequests[4].postSecureForm(params, new CheckPasswdCallback(this));
        } else {
            showRefundDialog();
        }
    }

    /**
     * 显示退款弹窗
     */
    void showRefundDialog() {
        // Reads refundAmount from the field, so it relies on an earlier call having set it; it is
        // also reopened from onActivityResult on a successful requestCodeRefund result.
        final InputDialog dialog = new InputDialog(activity);
        dialog.getConfirmButton().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        dialog.getCancelButton().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        dialog.setForgetPwdListener(new ResetCashPwdClickListener(this, dialog));
        // The amount goes to centsToYuan as its decimal string; for example a refundAmount of 1250
        // is passed as "1250".
        dialog.enableCancel().setTitle("确认退款给买家吗？").setMessage("退款金额：" + AppUtils.centsToYuan(refundAmount + "") + "\n" + "确认退款后退款金额将退还给买家").setConfirmText("退款");
        dialog.getConfirmButton().setOnClickListener(new RefundPasswordClickListener(this, dialog));
        dialog.setCancelText("取消");
        // Cancel only hides the input dialog; no refund request is sent.
        dialog.getCancelButton().setOnClickListener(new HideInputClickListener(this, dialog));
        dialog.displayDialog();
    }

    /**
     * 退款
     */
    public final void showRefundWithAmountDialog(final OrderBean currentOrder, final long refundAmount) {
        // Unlike showRefundDialog, this leaves the currentOrder and refundAmount fields unchanged
        // and hands the order straight to AuditRefundClickListener.
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.getLeftButton().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        dialog.getRightButton().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        dialog.setCancelable(true).setTitle("确认退款给买家吗？").setMessage("退款金额：" + AppUtils.centsToYuan(String.valueOf(refundAmount)) + "元\n" + "确认退款后退款金额将退还给买家");
        // The left button is the bold confirm action, and the right one only dismisses.
        dialog.setLeftText("退款").getLeftButton().setOnClickListener(new AuditRefundClickListener(this, currentOrder, dialog));
        dialog.setRightText("取消").getRightButton().setOnClickListener(new HideKeyboardClickListener(this, dialog));
        dialog.displayDialog();
    }

    /**
     * 拒绝买家的赊账申请
     */
    public final void showRejectBidDialog(OrderBean currentOrder) {
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        // The buyer info must be non-null here, since the buyer name is read from it directly to
        // build the message.
        BuyerInfo buyerInfo =  currentOrder.getBuyerInfo();
        dialog.setCancelable(true).setMessage("请确认信息\n是否拒绝买家" + buyerInfo.getBuyerName() + "提交的赊账申请\n订单金额" + AppUtils.centsToYuan("" + currentOrder.getRealPayAmount()) + "元");
        dialog.setLeftText("取消").getLeftButton().setOnClickListener(new DialogDismissClickListener(this, dialog));
        dialog.setRightText("拒绝赊账").getRightButton().setOnClickListener(new RejectCreditOrderClickListener(this, currentOrder, dialog));
        dialog.displayDialog();
    }

    /**
     * 显示确认收货对话框
     */
    public final void showConfirmReceiveDialog(OrderBean currentOrder, boolean backToOrderList) {
        // Kept so that a requestCodeReceive result can later read the order id for
        // confirmReceiveGoods.
        this.currentOrder = currentOrder;
        // A protocol Order holding only id, pay number and real pay amount is built for
        // ConfirmPayClickListener, which also gets the original bean.
        Order order = new Order();
        order.setOrderId(currentOrder.getOrderId());
        order.setPayNo(currentOrder.getPayNo());
        order.setRealPayAmount(currentOrder.getRealPayAmount());
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setMessage("请你确认收到货后再点击确认，避免钱货两空").setLeftText(activity.getString(R.string.button_ok)).setRightText(activity.getString(R.string.cancel)).setCancelable(true).displayDialog();
        // Listeners are attached after displayDialog; this still works because clicks are handled
        // later on the UI thread.
        dialog.getLeftButton().setOnClickListener(new ConfirmPayClickListener(this, dialog, backToOrderList, order, currentOrder));
        dialog.getRightButton().setOnClickListener(new DialogCancelClickListener(this, dialog));
    }

    /**
     * 显示打开赊账页面
     */
    public final void openConfirmShezhang(OrderBean order) {
        Intent intent = new Intent(activity, ConfirmShezhangActivity.class);
        intent.putExtra("ek_postage", order.getPostage());
        intent.putExtra("ek_orderid", order.getOrderId());
        // Only the first product's id, price and quantity are sent; with a null or empty list the
        // editor gets just postage and order id, and the buyer id and delivery type are left out
        // as well.
        List<OrderProductBean> products = order.getOrderProducts();
        if (products != null && products.size() > 0) {
            intent.putExtra("ek_pid", products.get(0).getId());
            intent.putExtra("ek_price", products.get(0).getPrice());
            intent.putExtra("ek_buynum", products.get(0).getBuyNum());
            if (order.getBuyerInfo() != null) {
                intent.putExtra("ek_buyerid", order.getBuyerInfo().getBuyerId());
            }
            intent.putExtra("ek_deliverytype", order.getDeliveryType());
        }
        // Request code 15 falls to the default branch, so the list refreshes after the activity
        // returns.
        startActivityForResult(intent, 15);
    }

    /**
     * 显示确认收款
     */
    public final void showConfirmReceiptDialog(OrderBean order) {
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setCancelable(true).setMessage("请确认您已从买家处收到订单款项");
        dialog.setLeftText("取消").getLeftButton().setOnClickListener(new DialogNoClickListener(this, dialog));
        dialog.setRightText("确认收款").getRightButton().setOnClickListener((new ConfirmSpotMoneyClickListener(this, order, dialog)));
        dialog.displayDialog();
    }

    /**
     * 显示确认收款（附带参数）
     */
    public final void showReceiptDialog(OrderBean order, String value) {
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setCancelable(true).setMessage("请确认您已从买家处收到订单款项")
                .setLeftText("取消").getLeftButton().setOnClickListener(new DialogKeepClickListener(this, dialog));
        // The extra value is handed to ConfirmMoneyClickListener together with the order;
        // otherwise this matches showConfirmReceiptDialog.
        dialog.setRightText("确认收款").getRightButton().setOnClickListener(new ConfirmMoneyClickListener(this, value, order, dialog));
        dialog.displayDialog();
    }

    /**
     * 显示商品图片
     */
    public final void showGoodsPictures(
            LinearLayout picContainer, ArrayList<String> picUrls,
            Context context) {
        // Clearing first keeps repeated calls from stacking images; an empty URL list leaves the
        // container empty.
        picContainer.removeAllViews();
        for (int index = 0; index < picUrls.size(); index++) {
            ImageView imageView = new ImageView(context);
            Resources resources = context.getResources();
            int picSize = resources.getDimensionPixelSize(R.dimen.seller_goods_pic_size);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(picSize, picSize);
            // Every image but the first gets a left margin; with three URLs, indexes 1 and 2 are
            // spaced while index 0 sits flush.
            if (index != 0) {
                params.leftMargin = (int) context.getResources().getDimension(R.dimen.seller_goods_manage_bottom_tb);
            }
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.getInstance().displayImage(picUrls.get(index), imageView, BaseApplication.imageOptions);
            // Each listener gets its own index and the full URL list, so a tap can open the photo
            // wall at that picture.
            imageView.setOnClickListener(new OpenPhotoWallClickListener(this, context, index, picUrls));
            picContainer.addView(imageView);
        }
    }

    /**
     * 显示退款原因页面
     */
    public final void showRefundReason(OrderBean order, Long remainAmount) {
        this.currentOrder = order;
        Intent intent = new Intent(activity, RefundReasonActivity.class);
        // The refund screen gets the re-order id rather than the order id.
        intent.putExtra("ek_orderid", order.getReOrderId());
        intent.putExtra("ek_buyernm", order.getBuyerInfo().getBuyerName());
        intent.putExtra("ek_realmoney", remainAmount);
        // Request code 80 falls to the default branch and refreshes the list.
        startActivityForResult(intent, 80);
    }

    /**
     * 显示打开拒绝原因页面
     */
    public final void openApplyRefundReason(OrderBean order) {
        this.currentOrder = order;
        Intent intent = new Intent(activity, ApplyRefundReasonActivity.class);
        // Request code 30 equals requestCodeCancel, so the chosen reason comes back into the
        // cancel case of onActivityResult, which uses the currentOrder saved above.
        intent.putExtra("reasonType", 2);
        startActivityForResult(intent, 30);
    }

    /**
     * 打开确认发货页面
     */
    public final void openConfirmSendStock(OrderBean order) {
        Intent intent = new Intent(activity, ConfirmSendStockActivity.class);
        intent.putExtra("ek_orderid", order.getOrderId());
        startActivityForResult(intent, 45);
    }

    /**
     * 显示删除订单
     */
    public final void showDeleteOrderDialog(final Long orderId,
                                            final int orderStatus, final boolean backToOrderList) {
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setMessage("确认删除此订单？")
                .setLeftText(activity.getString(R.string.button_ok))
                .setRightText(activity.getString(R.string.str_cart_fav_and_delete_cancel)).setCancelable(true).displayDialog();
        dialog.getLeftButton().setOnClickListener(new DeleteOrderClickListener(this, dialog, orderId, orderStatus, backToOrderList));
        dialog.getRightButton().setOnClickListener(new DialogHideClickListener(this, dialog));
    }

    /**
     * 弹出重量输入框
     */
    public final void showSendWeightDialog(OrderBean order) {
        final InputDialog dialog = new InputDialog(activity);
        InputDialog hintDialog = dialog.setTitle("发货确认").enableCancel()
                .setHint("请输入重量");
        String message = "代购单号：" + order.getOrderId();
        // The message is set on both the dialog field and the message view directly, as this path
        // does not use a setMessage call.
        hintDialog.message = String.valueOf(message);
        ((TextView) hintDialog.view.findViewById(R.id.tv_dialog_message)).setText(message);
        // The label text is a non-empty literal, so this branch always runs and the label is
        // always shown.
        if (!TextUtils.isEmpty("货物估重(斤)：")) {
            TextView inputLabel = (TextView) hintDialog.view.findViewById(R.id.tv_input_label);
            inputLabel.setText("货物估重(斤)：");
            inputLabel.setVisibility(View.VISIBLE);
        }
        // Digits with an optional decimal point; BaseTextWatcher is attached to the same field.
        hintDialog.inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        dialog.inputEdit.addTextChangedListener(new BaseTextWatcher());
        // Button roles are swapped: the cancel-side button is labelled for shipping and carries
        // the shipment listener, and the confirm-side button closes the dialog.
        dialog.setCancelText("立即发货").getCancelButton().setOnClickListener(new ConfirmShipmentClickListener(this, dialog, order));
        dialog.setConfirmText("取消").getConfirmButton().setOnClickListener(new CancelDialogDismissListener(this, dialog));
        dialog.displayDialog();
    }

    /**
     * 取消订单确认框
     */
    public final void showCancelOrderDialog(OrderBean order) {
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        BuyerInfo buyerInfo = order.getBuyerInfo();
        dialog.setCancelable(true).setMessage("是否取消来自买家" + buyerInfo.getBuyerName() + "的订单？");
        // The left button performs the cancellation; the right one only closes the dialog.
        dialog.setLeftText("确认取消").getLeftButton().setOnClickListener(new CancelOrderClickListener(this, order, dialog));
        dialog.setRightText("暂不操作").getRightButton().setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.displayDialog();

    }

    /**
     * 处理完备货后更改订单状态
     */
    public final void showCompleteStockDialog(OrderBean order) {
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setCancelable(true).setMessage("完成备货后，我们会尽快通知买家上门提货");
        dialog.setLeftText("取消").getLeftButton().setOnClickListener(new DialogBackClickListener(this, dialog));
        dialog.setRightText("完成备货").getRightButton().setOnClickListener(new MakeGoodsReadyClickListener(this, order, dialog));
        dialog.displayDialog();
    }

    /**
     * 复制文本
     */
    public final void copyToClipboard(final String title, String value) {
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setCancelable(true).setMessage("将" + title + "复制到剪贴板")
                .setLeftText("取消").getLeftButton().setOnClickListener(new CopyTextCancelClickListener(this, dialog));
        // Only the value is copied; the title appears just in the prompt text.
        dialog.setRightText("确认复制").getRightButton().setOnClickListener(new CopyTextClickListener(this, value, dialog));
        dialog.displayDialog();

    }

    /**
     * 显示拒绝报价对话框
     */
    public final void showRejectQuoteDialog(OrderBean order) {
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setMessage("确定要拒绝对此订单进行报价？")
                .setLeftText(activity.getString(R.string.button_ok))
                .setRightText(activity.getString(R.string.cancel)).setCancelable(true).displayDialog();
        dialog.getLeftButton().setOnClickListener(new RefuseQuoteClickListener(this, order, dialog));
        dialog.getRightButton().setOnClickListener(new DialogCloseClickListener(this, dialog));

    }

    /**
     * 显示支付对话框
     */
    public final void payOrder(OrderBean currentOrder) {
        // Stored so that a later payment result can refer to the order that was paid.
        this.currentOrder = currentOrder;
        ArrayList<String> paynos = new ArrayList<String>();
        paynos.add(currentOrder.getPayNo());
        // A single pay number is sent, and the total amount is passed as its string form.
        PaymentLauncher.payTrades(activity, new ActivityLauncher31Listener(this), String.valueOf(currentOrder.getTotalAmount()), paynos);
    }

    /**
     * Called after a successful payment (result 1002) and for every request code without its own
     * case.
     */
    public abstract void refreshOrders();

    /**
     * 确认收货
     */
    public void confirmReceiveGoods(long orderId, String payToken) {
        PurchaseOrderReqBean orderReq = new PurchaseOrderReqBean();
        orderReq.setOrderId(orderId);
        orderReq.setPayToken(payToken);
        // A new client is built on each call instead of using the apiRequests cache.
        new ApiClient(activity, "/mobsiteApp/agentOrder/confirmReceiveGoods.do").requestJson(orderReq, new ReceiveGoodsCallback(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The case labels are the private final int fields declared at the bottom; they are
        // constant expressions, so the switch compiles.
        switch (requestCode) {
            case requestCodeRefund:
                if (Activity.RESULT_OK == resultCode) {
                    // Reopens the password dialog using the refundAmount saved earlier.
                    showRefundDialog();
                }
                break;
            case requestCodeCancel:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String refuseReason = data.getStringExtra("reason");
                    PurchaseOrderReqBean orderReq = new PurchaseOrderReqBean();
                    // Relies on currentOrder having been set by openApplyRefundReason before that
                    // activity was started.
                    orderReq.setOrderId(currentOrder.getOrderId());
                    orderReq.setRefuseReason(refuseReason);
                    ApiClient apiClient = new ApiClient(activity, "/mobsiteApp/agentOrder/cancelAgentOrder.do");
                    apiClient.requestJson(orderReq, new OrderCancelledCallback(this));
                }
                break;
            case requestCodePay:
                // The payment launcher sees the raw result first, and the toast or refresh below
                // is picked from the same result code; any code other than 1000, 1001 or 1002 does
                // nothing more.
                PaymentLauncher.onPayResult(resultCode, data);
                switch (resultCode) {
                    case 1000:
                        AppUtils.showToast("交易取消");
                        break;
                    case 1001:
                        AppUtils.showToast("交易失败");
                        break;
                    case 1002:
                        refreshOrders();
                        break;
                }
                break;
            case requestCodeReceive:
                switch (resultCode) {
                    case 60001:
                        Toast.makeText(getActivity(), "收货取消", Toast.LENGTH_SHORT).show();
                        break;
                    case 90000:
                        // The order is confirmed only when both the data intent and its pay_token
                        // are present; otherwise nothing is sent.
                        if (data != null) {
                            String payToken = data.getStringExtra("pay_token");
                            if (payToken != null) {
                                confirmReceiveGoods(currentOrder.getOrderId(), payToken);
                            }
                        }
                        break;
                    case 40000:
                        String failedMsg = data.getStringExtra("result_failed_msg");
                        Toast.makeText(getActivity(), failedMsg, Toast.LENGTH_SHORT).show();
                        break;
                }
                break;
            default:
                // Covers request codes 10, 15, 45 and 80 whatever the result code, so even a
                // cancelled editor reloads the orders.
                refreshOrders();
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Every dialog and intent in this class is built from this reference; it stays null until
        // the fragment is attached.
        this.activity = activity;
    }

    /**
     * Boxed Long, null until checkPayPasswordThenRefund sets it.
     */
    Long refundAmount;
    /**
     * Declared final with literal values so that they count as compile-time constants, which
     * switch case labels need.
     */
    private final int requestCodeRefund = 29;
    private final int requestCodeCancel = 30;
    private final int requestCodePay = 31;
    private final int requestCodeReceive = 32;
    Activity activity;
    /**
     * Public and null until an action stores the order it is working on; the result handlers read
     * it.
     */
    public OrderBean currentOrder = null;
    /**
     * Nine lazily filled slots, each reused for one kind of request; checkPayPasswordThenRefund
     * keeps its client in slot 4.
     */
    ApiClient[] apiRequests = new ApiClient[9];
}
