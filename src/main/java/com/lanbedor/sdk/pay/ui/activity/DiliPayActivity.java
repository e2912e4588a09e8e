/*
 * Runs a payment flow on top of SwitchingActivity. onCreate checks the launch extras, copies them
 * into fields and an InnerOrder, and registers as the WeChat response handler. It also installs a
 * Volley image cache and loader, then starts a partner check. After that, fragments and dialogs
 * report through the onFragment* callbacks and onChannelSelected, and the activity swaps screens
 * in PayId.view_container according to which stored fragment reference or fragment type reported.
 * Results from external channels arrive in onActivityResult or onResp, are confirmed through
 * queryPayResult, and end with setResult and finish. loginToken, tradeNoList, innerOrder and
 * balanceAllowed are shared by all of these steps.
 */
package com.lanbedor.sdk.pay.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageCache;
import com.lanbedor.sdk.common.model.ApiResponse;
import com.lanbedor.sdk.common.activity.SwitchingActivity;
import com.lanbedor.sdk.common.fragment.KeyHandlingFragment;
import com.lanbedor.sdk.common.util.Logger;
import com.lanbedor.sdk.common.util.StringUtils;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.lanbedor.sdk.common.volleyext.linereader.CacheType;
import com.lanbedor.sdk.common.volleyext.linereader.DiskCache;
import com.lanbedor.sdk.common.volleyext.linereader.MemoryCache;
import com.lanbedor.sdk.common.volleyext.linereader.RequestManager;
import com.lanbedor.sdk.pay.PayId;
import com.lanbedor.sdk.pay.PayLayout;
import com.lanbedor.sdk.pay.factory.ChannelHelper;
import com.lanbedor.sdk.pay.factory.ChannelType;
import com.lanbedor.sdk.pay.model.BankCard;
import com.lanbedor.sdk.pay.model.Channel;
import com.lanbedor.sdk.pay.model.InnerOrder;
import com.lanbedor.sdk.pay.model.QuickChannel;
import com.lanbedor.sdk.pay.request.AccountInitRequest;
import com.lanbedor.sdk.pay.request.PartnerCheckRequest;
import com.lanbedor.sdk.pay.request.PaymentRequest;
import com.lanbedor.sdk.pay.ui.bankcard.BankCardInfoFragment;
import com.lanbedor.sdk.pay.ui.bankcard.BankChooseFragment;
import com.lanbedor.sdk.pay.ui.bankcard.BindCardDialogFragment;
import com.lanbedor.sdk.pay.ui.bankcard.ChannelChooseFragment;
import com.lanbedor.sdk.pay.ui.bankcard.ChannelSelectCallback;
import com.lanbedor.sdk.pay.ui.bankcard.FillCardInfoFragment;
import com.lanbedor.sdk.pay.ui.bankcard.FillCardNumberFragment;
import com.lanbedor.sdk.pay.ui.bankcard.IcbcWapBankFragment;
import com.lanbedor.sdk.pay.ui.bankcard.PayDialogFragment;
import com.lanbedor.sdk.pay.ui.bankcard.PayFailedFragment;
import com.lanbedor.sdk.pay.ui.bankcard.PaySuccessFragment;
import com.lanbedor.sdk.pay.ui.bankcard.QuickBankListFragment;
import com.lanbedor.sdk.pay.ui.bankcard.SetTradePasswordFragment;
import com.lanbedor.sdk.pay.ui.bankcard.SmsCodeFragment;
import com.lanbedor.sdk.pay.ui.bankcard.TradePasswordDialogFragment;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements ChannelSelectCallback so the channel-choice screen can call onChannelSelected on it.
 * Implements IWXAPIEventHandler so WeChat results passed to handleIntent come back through onResp.
 */
public class DiliPayActivity extends SwitchingActivity implements ChannelSelectCallback, IWXAPIEventHandler{

    private static final String TAG = DiliPayActivity.class.getName();

    /**
     * 1024 * 1024 * 10 = 10,485,760 bytes. This is the size cap handed to whichever image cache
     * onCreate builds.
     */
    private static int                     sMaxMemorySize      = 1024 * 1024 * 10; //10M
    /**
     * Format and quality are only passed to the DiskCache branch in onCreate, and that branch is
     * not taken while cacheType is fixed to MEMORY.
     */
    private static Bitmap.CompressFormat   sDefaultImgCompress = Bitmap.CompressFormat.PNG;
    private static int                     sDefaultImgQuality  = 100;


    /**
     * Sent by queryPayResult as the order to look up. It is package-private, so other classes in
     * this package can reach it.
     */
    String             orderNo         = null;       //外部订单id
    private String             partnerId       ;
    private String             amount;                  //交易金额
    private String             tradeNo;             //账单id
    /**
     * Filled from key_tradeNo_list, or built from the single key_tradeNo in onCreate. It is sent
     * with every payment request and stored as innerOrder.billList.
     */
    private ArrayList<String> tradeNoList;
    /**
     * Package-private so the static requestAccountInfo can read it. Every request object in this
     * class is constructed with it.
     */
    String                     loginToken;
    private String                  accountId;          //账户id
    private String             accountName;            //账户名

    /**
     * Also decides how the flow ends. When false, showConfirmFragment and showFailedPage set a
     * result and finish instead of showing a result screen.
     */
    boolean                balanceAllowed  = true;     //余额支付授权

    /**
     * Bundle key under which innerOrder is put into fragment arguments. Its value is the class's
     * simple name followed by ".extra.key.inner_order".
     */
    public static final String   EXTRA_KEY_INNER_ORDER = DiliPayActivity.class.getSimpleName() + ".extra.key.inner_order";
    private InnerOrder             innerOrder ;              //内部订单

    /**
     * These references are kept so the onFragment* callbacks can use equals to tell which screen
     * is reporting. Any reference that is still null simply never matches.
     */
    ChannelChooseFragment payFragment;                 //选择支付方式界面
    SetTradePasswordFragment          channelFragment;
    private IcbcWapBankFragment            verifyFragment;
    private PayDialogFragment              balanceFragment;                    //余额支付对话框
    private PaySuccessFragment          confirmFragment;                    //交易成功界面
    private PayFailedFragment          failedFragment;                     //交易失败界面

    private String  appId; //微信appId

    /*** 校验sign **/
    private String sign;

    /**
     * Order matters here: the launch extras are validated before innerOrder exists, the request
     * queue is initialised before the image loader is built, and the partner check runs last.
     */
    @Override
    protected void onCreate(Bundle saveInstantState) {
        super.onCreate(saveInstantState);
        setContentView(PayLayout.activity_dilipay_sdk);

        // Each branch tests one required extra. A branch fails only when both the extra and its
        // field are empty, and the fields are still null on a fresh instance, so in practice the
        // extra decides. On any failure the activity finishes, shows a toast and logs, and
        // innerOrder stays null.
        params:
        if (getIntent() == null) {
            this.finish();
            ToastUtil.show(this,"启动示例支付失败：参数错误");
            Logger.error();
        } else if (getIntent().getExtras() == null) {
            this.finish();
            ToastUtil.show(this,"启动示例支付失败：参数错误");
            Logger.error();
        } else if (StringUtils.isEmpty(getIntent().getExtras().getString("key_pay_amount")) && StringUtils.isEmpty(amount)) {
            this.finish();
            ToastUtil.show(this,"启动示例支付失败：参数错误");
            Logger.error();
        } else if (StringUtils.isEmpty(getIntent().getExtras().getString("key_account_id")) && StringUtils.isEmpty(accountId)) {
            this.finish();
            ToastUtil.show(this,"启动示例支付失败：参数错误");
            Logger.error();
        } else if (StringUtils.isEmpty(getIntent().getExtras().getString("key_login_token")) && StringUtils.isEmpty(loginToken)) {
            this.finish();
            ToastUtil.show(this,"启动示例支付失败：参数错误");
            Logger.error();
        } else if (StringUtils.isEmpty(getIntent().getExtras().getString("key_account_name")) && StringUtils.isEmpty(accountName)) {
            this.finish();
            ToastUtil.show(this,"启动示例支付失败：参数错误");
            Logger.error();
        } else if (StringUtils.isEmpty(getIntent().getExtras().getString("key_app_id")) && StringUtils.isEmpty(appId)) {
            this.finish();
            ToastUtil.show(this,"启动示例支付失败：参数错误");
            Logger.error();
        } else if (StringUtils.isEmpty(getIntent().getExtras().getString("partnerId")) && StringUtils.isEmpty(partnerId)) {
            this.finish();
            ToastUtil.show(this,"启动示例支付失败：参数错误");
            Logger.error();
        } else if (StringUtils.isEmpty(getIntent().getExtras().getString("key_SIGN")) && StringUtils.isEmpty(sign)) {
            this.finish();
            ToastUtil.show(this,"启动示例支付失败：参数错误");
            Logger.error();
        } else {
            // The trade number check passes with either a non-empty key_tradeNo or a non-empty
            // key_tradeNo_list. It fails only when both are missing.
            if (StringUtils.isEmpty(getIntent().getExtras().getString("key_tradeNo")) && StringUtils.isEmpty(tradeNo)) {
                ArrayList<String> list = getIntent().getExtras().getStringArrayList("key_tradeNo_list");
                if((list == null || list.size() == 0)&&(tradeNoList == null || tradeNoList.size() == 0)){
                    this.finish();
                    ToastUtil.show(this,"启动示例支付失败：参数错误");
                    Logger.error();
                    // This leaves only the else branch. finish() just schedules closing, so the
                    // WeChat and Volley setup below still runs, with whatever fields are set at
                    // that point.
                    break params;
                }
            }
            // getBooleanExtra defaults to true when key_balance_allowed is absent. The fields are
            // overwritten from the extras only here, after every check has passed.
            balanceAllowed = getIntent().getBooleanExtra("key_balance_allowed", true);
            partnerId = getIntent().getExtras().getString("partnerId");
            sign = getIntent().getExtras().getString("key_SIGN");
            amount = getIntent().getExtras().getString("key_pay_amount");
            tradeNo = getIntent().getExtras().getString("key_tradeNo");
            tradeNoList = getIntent().getExtras().getStringArrayList("key_tradeNo_list");
            loginToken = getIntent().getExtras().getString("key_login_token");
            accountId = getIntent().getExtras().getString("key_account_id");
            accountName = getIntent().getExtras().getString("key_account_name");
            appId = getIntent().getExtras().getString("key_app_id");

            // Example: key_tradeNo "T1" with no list gives tradeNoList ["T1"]. If both are
            // present, the list is kept unchanged and tradeNo is used only for the bill_id given
            // to the balance dialog.
            if(!StringUtils.isEmpty(tradeNo) && (tradeNoList == null || tradeNoList.size() == 0)) {
                ArrayList<String> list = new ArrayList<String>();
                list.add(tradeNo);
                tradeNoList = list;
            }

            // innerOrder is later put into fragment arguments and read by buildResultIntent. Being
            // non-null is also the sign that every launch check passed.
            innerOrder= new InnerOrder();
            innerOrder.accountId  = accountId ;
            innerOrder.loginToken = loginToken;
            innerOrder.isPay      = balanceAllowed;
            innerOrder.amount     = amount    ;
            innerOrder.billList = tradeNoList;
        }

        // Lets any WeChat response carried by the launch intent reach onResp. appId is still null
        // here when a launch check failed.
        WXAPIFactory.createWXAPI(this, appId).handleIntent(getIntent(), this);

        // init has to run first, because the queue read below comes from it and a null queue
        // throws at the check that follows.
        com.lanbedor.sdk.common.volleyext.RequestManager.init(this);
        RequestManager requestManager = RequestManager.getInstance();
        Context applicationContext = getApplicationContext();
        String key = getApplicationContext().getPackageCodePath();
        int maxSizeBytes = sMaxMemorySize;
        Bitmap.CompressFormat imgCompressFormat = sDefaultImgCompress;
        int imgCompressQuality = sDefaultImgQuality;

        // cacheType is fixed to MEMORY, so a MemoryCache capped at sMaxMemorySize is what ends up
        // in requestManager.cache. The DISK branch, keyed by the package code path, is not
        // reached.
        CacheType cacheType=CacheType.MEMORY;
        switch (cacheType) {
            case DISK:
                requestManager.cache = new DiskCache(applicationContext, key, maxSizeBytes, imgCompressFormat, imgCompressQuality);
                break;
            case MEMORY:
                requestManager.cache = new MemoryCache(maxSizeBytes);
            default:
                requestManager.cache = new MemoryCache(maxSizeBytes);
                break;
        }

        if (com.lanbedor.sdk.common.volleyext.RequestManager.queue == null) {
            throw new IllegalStateException("RequestQueue not initialized");
        }

        RequestQueue requestQueue = com.lanbedor.sdk.common.volleyext.RequestManager.queue;
        ImageCache cache = requestManager.cache;
        // The image loader takes the cache built above, so the cache has to be assigned first.
        requestManager.imageLoader = new ImageLoader(requestQueue, cache);


        // The partner check only runs when every check passed, so innerOrder is set. It gets the
        // full launch extras and the sign read above. Its callback receives this activity.
        if (innerOrder == null) {
            return;
        }
        new PartnerCheckRequest(loginToken).checkPartner(this,getIntent().getExtras(),sign,new DiliPayCallback(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WXAPIFactory.createWXAPI(this, appId).handleIntent(getIntent(), this);
    }

    /**
     * Success reported by a channel is not trusted alone: onActivityResult and onResp call this to
     * ask the server for the result of orderNo. PaymentResultCallback then handles the answer.
     */
    final void queryPayResult() {
        PaymentRequest requestBox = new PaymentRequest(loginToken);
        requestBox.getChannelPaymentResult(this, orderNo, new PaymentResultCallback(this));
    }

    /** 请求账户信息 */
    static void requestAccountInfo(DiliPayActivity payActivity) {
        new AccountInitRequest(payActivity, payActivity.loginToken).checkAccountInit(new NeedInitCallback(payActivity));
    }

    /** 添加初始界面 */
    static void showChannelFragment(DiliPayActivity payActivity) {
        payActivity.channelFragment = new SetTradePasswordFragment();
        payActivity.channelFragment.setArguments(payActivity.getIntent().getExtras());
        payActivity.channelFragment.setListener(payActivity);
        // This activity is set as the listener, so the screen's events arrive in the onFragment*
        // callbacks below. Replacing drops a screen the fragment manager put back after recreation,
        // which has no listener.
        payActivity.getSupportFragmentManager().beginTransaction().replace(PayId.view_container, payActivity.channelFragment).commitAllowingStateLoss();
    }

    /** 添加选择支付方式界面 */
    static void showPayFragment(DiliPayActivity payActivity) {
        payActivity.payFragment = new ChannelChooseFragment();
        // The channel-choice screen gets this activity as its channel callback plus the launch extras.
        payActivity.payFragment.channelSelectCallback = payActivity;
        payActivity.payFragment.setArguments(payActivity.getIntent().getExtras());
        payActivity.payFragment.setListener(payActivity);
        payActivity.getSupportFragmentManager().beginTransaction().replace(PayId.view_container, payActivity.payFragment).commitAllowingStateLoss();
    }

    /**
     * When balanceAllowed is false, this finishes at once with result code 1002 and
     * buildResultIntent's data. Otherwise it shows the success screen with only the amount. That
     * screen is not put on the back stack, and it later reaches the confirmFragment branch of
     * onFragmentAdded, which sets the same 1002 result.
     */
    final void showConfirmFragment() {
        //显示交易完成页面
        if (!balanceAllowed) {
            setResult(1002,buildResultIntent());
            finish();
        } else {
            //显示交易完成界面
            confirmFragment = new PaySuccessFragment();
            confirmFragment.setListener(this);
            Bundle args = new Bundle();
            args.putString("key_pay_amount", amount);
            confirmFragment.setArguments(args);

            createTransaction()
                    .replace(PayId.view_container, confirmFragment)
                    .commitAllowingStateLoss();
        }
    }

    /** 显示可重新支付的失败界面 */
    static void showRetryFailedPage(DiliPayActivity payActivity, String errorMessage) {
        payActivity.showFailedPage(errorMessage, true);
    }

    /**
     * The default message replaces errorMessage only for the toast. The failed screen gets
     * errorMessage as passed, possibly null or empty. The screen is pushed under the checkpoint
     * name, so onFragmentAdded can pop back past it to the screen below.
     */
    private void showFailedPage(String errorMessage, boolean isPayable) {
        String message = "抱歉，我们没有收到您支付的款项，如果您确定已经付款，请稍后再刷新查看或与我们的客服联系处理。";
        if (!StringUtils.isEmpty(errorMessage)) {
            message = errorMessage;
        }
        // Without balanceAllowed, result code 1001 carries no data intent, unlike the 1002 result
        // in showConfirmFragment.
        if (!balanceAllowed) {
            setResult(1001);
            ToastUtil.show(this,message);
            finish();
        } else {
            failedFragment  = new PayFailedFragment();
            failedFragment.setListener(this);

            Bundle args = new Bundle();
            args.putBoolean("FailedFragment.extra_key.can_pay", isPayable);
            args.putString("FailedFragment.extra_key.failed_reason", errorMessage);
            failedFragment.setArguments(args);
            createTransaction()
                    .replace(PayId.view_container, failedFragment)
                    .addToBackStack("DilipayActivity.checkpoint.choose")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10000) {
            if (data != null) {
                String result = data.getStringExtra("umpResultCode");
                String message = data.getStringExtra("umpResultMessage");
                if (result.equals("0000")) {
                    //交易成功
                    queryPayResult();
                }
                if(result.equals("1002")){
                    showFailedPage(message, true);
                }
                if (result.equals("1001")) {
                    ToastUtil.show(activity,"用户取消银行卡支付");
                }
            } else {
                //返回码没有正确返回
                showFailedPage(null, true);
            }
        }else{
            if (null != data) {
                String pay_result = data.getExtras().getString("pay_result");
                ToastUtil.show(this,pay_result);
                if (pay_result.equalsIgnoreCase("success")) {
                    queryPayResult();
                } else if (pay_result.equalsIgnoreCase("fail")) {
                    showFailedPage(null, true);
                } else if (pay_result.equalsIgnoreCase("cancel")) {
                    ToastUtil.show(activity,"用户取消银行卡支付");
                }
            }else{
                showFailedPage(null, true);
            }
        }
    }

    @Override
    public final void onFragmentAdded(Fragment fragment) {
        if (fragment.equals(verifyFragment)) {
            showConfirmFragment();
        } else if (fragment.equals(balanceFragment)) {
            showConfirmFragment();
        } else if (fragment.equals(confirmFragment)) {
            setResult(1002, buildResultIntent());
            finish();
        } else if (fragment.equals(failedFragment)) {
            //回到选择支付方式界面
            getSupportFragmentManager().popBackStack("DilipayActivity.checkpoint.choose", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else if (fragment.equals(channelFragment)) {
            // Finishing the trade-password setup screen replaces it with the channel-choice
            // screen. That screen gets the original launch extras and this activity as its channel callback.
            payFragment = new ChannelChooseFragment();
            payFragment.channelSelectCallback = this;
            payFragment.setArguments(getIntent().getExtras());
            payFragment.setListener(this);
            getSupportFragmentManager().beginTransaction().replace(PayId.view_container, payFragment).commitAllowingStateLoss();
        } else if (fragment instanceof SmsCodeFragment) {
            showConfirmFragment();
        } else if (fragment instanceof BindCardDialogFragment) {
            showConfirmFragment();
        }
    }

    @Override
    public final void onFragmentShown(Fragment notShading) {
        if (notShading.equals(payFragment)) {
            //显示用户选择支付方式界面，提示是否要放弃付款
            showCancelDialog();
        } else if (notShading.equals(channelFragment)) {
            //提示是否要放弃付款
            showCancelDialog();
        } else{
            //其他界面均为中间界面，如有，关闭之
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public final void onFragmentHidden(Fragment shadingFragment) {
        if (shadingFragment.equals(balanceFragment)) {
            if (!handleErrorCode(balanceFragment.errorCode, balanceFragment.errorMessage)) {
                showFailedPage(balanceFragment.errorMessage, true);
            }
        } else if (shadingFragment.equals(verifyFragment)) {
            showFailedPage(verifyFragment.errorMessage, true);
        } else if (shadingFragment.equals(failedFragment)) {
            //支付失败界面隐藏，说明用户放弃付款
            setResult(1001);
            finish();
        } else if (shadingFragment instanceof TradePasswordDialogFragment) {
            TradePasswordDialogFragment dialogFragment = (TradePasswordDialogFragment) shadingFragment;
            if(!handleErrorCode(dialogFragment.resultCode,dialogFragment.errorMessage)){
                ToastUtil.show(this,dialogFragment.errorMessage);
            }
        } else if (shadingFragment instanceof BindCardDialogFragment) {
            BindCardDialogFragment dialogFragment = (BindCardDialogFragment) shadingFragment;
            if(!handleErrorCode(dialogFragment.errorCode,dialogFragment.errorMessage)){
                ToastUtil.show(this,dialogFragment.errorMessage);
            }
        }
    }

    @Override
    public final void onFragmentReplaced(Fragment oldFragment, Fragment newFragment) {
        if (oldFragment instanceof TradePasswordDialogFragment && newFragment instanceof BindCardDialogFragment) {
            BindCardDialogFragment bindFragment = new BindCardDialogFragment();
            Bundle args = newFragment.getArguments();
            args.putSerializable(EXTRA_KEY_INNER_ORDER, innerOrder);
            bindFragment.setListener(this);
            bindFragment.setArguments(args);
            bindFragment.show(getSupportFragmentManager(), null);
        } else if (newFragment instanceof KeyHandlingFragment) {
            KeyHandlingFragment kFragment = (KeyHandlingFragment) newFragment;
            kFragment.setListener(this);
            if (oldFragment instanceof ChannelChooseFragment) {
                putPayArguments(oldFragment, newFragment);
                createTransaction()
                        .replace(PayId.view_container, kFragment)
                        .addToBackStack("DilipayActivity.checkpoint.choose")
                        .commitAllowingStateLoss();
            } else {
                putPayArguments(oldFragment, newFragment);
                createTransaction()
                        .replace(PayId.view_container, kFragment)
                        .addToBackStack((String) null)
                        .commitAllowingStateLoss();
            }
        }
    }

    /**
     * Two separate steps. Going from QuickBankListFragment to BankChooseFragment replaces the
     * arguments with a new Bundle holding payFragment's channel list, so payFragment must already
     * be set. The four card, SMS and number screens instead get innerOrder added to the arguments
     * they already have.
     */
    private void putPayArguments(Fragment source, Fragment to) {
        if ((source instanceof QuickBankListFragment) && (to instanceof BankChooseFragment)) {
            Bundle args = new Bundle();
            args.putSerializable(BankChooseFragment.CHANNEL_LIST_EXTRA_KEY, (Serializable) payFragment.channels);
            to.setArguments(args);
        }

        if ((to instanceof BankCardInfoFragment)
                || (to instanceof FillCardInfoFragment)
                || (to instanceof SmsCodeFragment)
                || (to instanceof FillCardNumberFragment)) {
            Bundle args = to.getArguments();
            args.putSerializable(EXTRA_KEY_INNER_ORDER, innerOrder);
            to.setArguments(args);
        }
    }

    @Override
    public final void onFragmentRemoved(Fragment shadingFragment) {
        if (shadingFragment instanceof QuickBankListFragment) {
            QuickBankListFragment lf = (QuickBankListFragment) shadingFragment;
            TradePasswordDialogFragment tpf = new TradePasswordDialogFragment();
            Bundle args = new Bundle();
            args.putSerializable(TradePasswordDialogFragment.EXTRA_BANK_CARD_KEY, (BankCard) lf.adapter.items.get(lf.selectedIndex));
            args.putSerializable(EXTRA_KEY_INNER_ORDER, innerOrder);
            tpf.setListener(this);
            tpf.setArguments(args);
            tpf.show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void onBackPressed() {
        showCancelDialog();
    }

    /**
     * Stays UNKNOWN until a channel is chosen. onChannelSelected records it before dispatching, so
     * buildResultIntent reports the last chosen channel's code.
     */
    private ChannelType channelType = ChannelType.UNKNOWN;
    @Override public final void onChannelSelected(final Channel channel) {
        this.channelType = ChannelHelper.parseChannelCode(channel.channelCode);
        // UMPAY, ALIPAY and RYPAY send the same payment order request and differ only in the
        // callback that handles the reply. Channel types without a case do nothing.
        switch (ChannelHelper.parseChannelCode(channel.channelCode)) {

            case UMPAY:
                new PaymentRequest(loginToken).requestPaymentOrder(this, balanceAllowed, channel.channelId,channel.paymentTypeId, tradeNoList, amount,new UmpayBindPayCallback(this));
                break;
            case ALIPAY:
                new PaymentRequest(loginToken).requestPaymentOrder(this, balanceAllowed, channel.channelId,channel.paymentTypeId, tradeNoList, amount,new AlipayOrderCallback(this));
                break;
            case RYPAY:
                new PaymentRequest(loginToken).requestPaymentOrder(this, balanceAllowed, channel.channelId,channel.paymentTypeId, tradeNoList, amount,new UnionPayOrderCallback(this));
                break;
            case QUICK_BANK:
                //判断此卡实例是否为快捷卡实例
                QuickChannel quickChannel = (QuickChannel) channel;
                if (quickChannel.bankCard == null) {  //跳转到快捷支付界面
                    BankChooseFragment fragment = new BankChooseFragment();
                    Bundle args = new Bundle();
                    args.putSerializable(BankChooseFragment.CHANNEL_LIST_EXTRA_KEY, (Serializable) payFragment.channels);
                    fragment.setArguments(args);
                    fragment.setListener(this);
                    createTransaction()
                            .replace(PayId.view_container, fragment)
                            .addToBackStack("DilipayActivity.checkpoint.choose")
                            .commitAllowingStateLoss();
                } else {
                    TradePasswordDialogFragment fragments = new TradePasswordDialogFragment();
                    Bundle    args    = new Bundle();
                    args.putSerializable(TradePasswordDialogFragment.EXTRA_BANK_CARD_KEY, quickChannel.bankCard);
                    args.putSerializable(EXTRA_KEY_INNER_ORDER, innerOrder);
                    fragments.setListener(this);
                    fragments.setArguments(args);
                    fragments.show(getSupportFragmentManager(), null);
                }

                break;
            case BALANCE:
                //用户选择余额支付，记录用户选择支付方式，并跳转页面
                balanceFragment = new PayDialogFragment();
                Bundle args = new Bundle();
                args.putString("PayDialogFragment.extra_key.token", loginToken);
                args.putString("PayDialogFragment.extra_key.amount", amount);
                args.putString("PayDialogFragment.extra_key.account_name", accountName);
                // payFragment.balance is read here, so the balance path needs the channel-choice
                // screen to have been created first.
                args.putString("PayDialogFragment.extra_key.balance", payFragment.balance);
                args.putString("PayDialogFragment.extra_key.account_id", accountId);
                args.putString("PayDialogFragment.extra_key.bill_id", tradeNo);
                args.putStringArrayList("PayDialogFragment.extra_key.bill_id_list",tradeNoList);
                balanceFragment.setArguments(args);
                balanceFragment.setListener(this);
                balanceFragment.show(getSupportFragmentManager(), null);
                break;
            case WECHAT:
                // The WeChat app must be installed and must support the API before an order is
                // requested. Each failure shows a toast and sends nothing.
                IWXAPI api = WXAPIFactory.createWXAPI(this, appId);
                if (!api.isWXAppInstalled()) {
                    ToastUtil.show(this,"不能使用微信支付：您没有安装微信");
                } else if (!api.isWXAppSupportAPI()) {
                    ToastUtil.show(this,"不能使用微信支付：您的微信版本过低");
                } else {
                    new PaymentRequest(loginToken).requestWeixinPayOrder(this, balanceAllowed,appId, channel.channelId,channel.paymentTypeId, tradeNoList, amount,new ChannelPaymentCallback(this));
                }
                break;
        }
    }

    /** 按接口返回结果处理错误码 */
    static boolean handleErrorResponse(DiliPayActivity payActivity, ApiResponse response) {
        return payActivity.handleErrorCode(response.code, response.msg);
    }

    /**
     * 处理接口返回的错误码
     *
     * @param code  错误码
     * @param error 错误原因
     * @return true表示错误码已处理，false表示未处理
     */
    private boolean handleErrorCode(String code, String error) {
        // Codes are compared as strings. Example: code "53" with error "x" shows a retryable
        // failed page and returns true, while "51" shows a failed page that cannot be paid again.
        // Any code other than "50"–"53" returns false and shows nothing, leaving the caller to
        // choose a fallback.
        boolean b = true;
        if (code.equals("50")) {
            ToastUtil.show(activity, error);
        } else if (code.equals("51")) {
            showFailedPage(error, false);
        } else if (code.equals("52")) {
            showFailedPage(error, false);
            ToastUtil.show(activity, error);
        } else if (code.equals("53")) {
            showFailedPage(error, true);
        } else {
            b = false;
        }
        return b;
    }

    private void showCancelDialog() {
        // Built fresh on each call. Both button listeners get the activity, so the positive one
        // can end the flow and the negative one can dismiss the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否要放弃付款");
        builder.setPositiveButton("放弃付款", new ExitResultClickListener(this));
        builder.setNegativeButton("取消", new DialogDismissListener(this));
        builder.create().show();
    }

    /**
     * Created with this activity when the instance is built. It is package-private, so other
     * classes in the package can post to it.
     */
    Handler handler = new AlipayResultHandler(this);

    /**
     * Reads innerOrder, which is only set when every launch check passed. key_channel comes from
     * the last channel chosen, or UNKNOWN's code if none was chosen.
     */
    private Intent buildResultIntent() {
        Intent intent = new Intent();
        intent.putExtra("key_pay_amount", innerOrder.amount);
        intent.putExtra("key_account_id", innerOrder.accountId);
        intent.putExtra("key_tradeNo_list", innerOrder.billList);
        intent.putExtra("key_channel",channelType.code);
        return intent;
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // 5 为微信支付的回调类型
        if (baseResp.getType() == 5) {
            new StringBuilder().append(TAG).append("Wechat pay response code: ").append(baseResp.errCode)
                    .append("\nWechat pay response message: ").append(baseResp.errStr);
            Logger.debug();
            // ERR_OK is checked with the server before success is shown, and ERR_COMM shows a
            // failed page with WeChat's error string. Cancelling only shows a toast, leaving the
            // current screen in place. Any other code shows the generic retryable failed page.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // 支付成功后的界面
                    queryPayResult();
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    // 可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等
                    showFailedPage(baseResp.errStr,true);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    // 发生场景：用户不支付了，点击取消，返回APP。
                    ToastUtil.show(this, "用户取消微信支付");
                    break;
                default:
                    showFailedPage(null,true);
                    break;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        boolean outOfBounds = false;
        if (action == MotionEvent.ACTION_DOWN) {
            final int x = (int) ev.getX();
            final int y = (int) ev.getY();
            final int slop = ViewConfiguration.get(this).getScaledWindowTouchSlop();
            final View decorView=this.getWindow().getDecorView();
            if ((x < -slop) || (y < -slop)
                    || (x > (decorView.getWidth() + slop))
                    || (y > (decorView.getHeight() + slop))) {
                outOfBounds = true;
            }
        }

        if (outOfBounds) {
            return true;
        } else {
            return super.onTouchEvent(ev);
        }
    }
}
