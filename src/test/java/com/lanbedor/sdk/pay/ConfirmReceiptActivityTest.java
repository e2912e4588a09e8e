/*
 * Runs ConfirmReceiptActivity under Robolectric with the extras a secured-trade confirmation
 * carries, against a local MarketServer whose store holds the pay account and the user's token.
 * The single test checks the amount and masked account shown, and that the reset link resolves to
 * the app's reset activity. It then checks that a wrong pay password is refused while the screen
 * stays open, and that the right one finishes the screen with the failure result. The main looper
 * is idled by hand so that posted work runs while the test waits.
 */
package com.lanbedor.sdk.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.AppTestSupport;
import com.lanbedor.pnr.seller.CashPwdResetSMSActivity;
import com.lanbedor.sdk.common.volleyext.RequestManager;
import com.lanbedor.sdk.pay.ui.activity.ConfirmReceiptActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.MarketServer;

/**
 * Confirming a secured trade with the pay password, as PaymentLauncher.startPayment opens it.
 * The gateway stand-in never pays, so the screen closes with its failure result.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmReceiptActivityTest {

    private MarketServer server;

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
        // RequestManager.queue is a static field; setting it to null keeps a queue from an earlier
        // test out of this one.
        RequestManager.queue = null;
    }

    @After
    public void stopServer() {
        AppTestSupport.stopServer(server);
    }

    @Test
    public void confirmingShowsTheTradeAndReportsTheUnpaidAnswer() throws Exception {
        JSONObject account = new JSONObject();
        account.put("accountId", "1");
        account.put("tradePwd", "abc12345");
        server.store.insert("payAccounts", account);
        // The token put on user 1 is the same one passed as the LoginToken extra below, so the
        // screen's requests and the store name the same user.
        server.store.byId("users", 1).put("token", "token-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmReceiptActivity.class);
        intent.putExtra("LoginToken", "token-1");
        intent.putExtra("accountId", "1");
        intent.putExtra("accountName", "13800000001");
        // The amount is in cents: 1550 shows as 15.50.
        intent.putExtra("amount", "1550");
        intent.putExtra("tradeNo", "T1001");
        intent.putExtra("partnerId", "YOUR_PARTNER_ID");
        intent.putExtra("key_SIGN", "signed");
        ConfirmReceiptActivity activity = Robolectric.buildActivity(ConfirmReceiptActivity.class, intent).setup().get();
        // Idles the main looper once, so work posted while the activity set up has run before the
        // views are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("15.50", ((TextView) activity.findViewById(PayId.tv_pay_amount)).getText().toString());
        // the amount stands under its caption
        assertEquals("支付金额(元)：", AppTestSupport.captionBefore(activity.findViewById(PayId.tv_pay_amount)));
        // The account name keeps its first three and last four digits, with four stars between.
        assertEquals("138****0001", ((TextView) activity.findViewById(PayId.tv_account_name)).getText().toString());
        // The app's trade-password reset answers the SDK's reset link.
        activity.findViewById(PayId.tv_reset_trade_password).performClick();
        Intent reset = shadowOf(activity).getNextStartedActivity();
        // The started intent is resolved through the package manager, so the check holds whether
        // the intent names the class directly or uses an action the app's manifest maps to it.
        assertEquals(CashPwdResetSMSActivity.class.getName(), activity.getPackageManager().resolveActivity(reset, 0).activityInfo.name);

        // a wrong password is refused and the dialog stays for another try; the right one ends unpaid
        ((EditText) activity.findViewById(PayId.tv_pay_pwd)).setText("wrong999");
        activity.findViewById(PayId.btn_confirm).performClick();
        assertTrue(AppTestSupport.until(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // Staying unfinished shows that a wrong password neither closes the screen nor ends the
        // payment.
        assertFalse(activity.isFinishing());
        ((EditText) activity.findViewById(PayId.tv_pay_pwd)).setText("abc12345");
        activity.findViewById(PayId.btn_confirm).performClick();
        // Polls for up to 300 rounds of idling plus 20 ms, about 6 seconds, for the password check
        // and payment request to answer and the activity to finish.
        for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(40000, shadow.getResultCode());
        assertEquals("支付未完成：支付服务不可用", shadow.getResultIntent().getStringExtra("result_failed_msg"));
    }
}
