/*
 * Shows a credit-purchase verification screen with two rows, identity authentication and credit
 * status, both driven by one integer state code passed in the launching intent along with a shop
 * phone. onCreate checks that both extras are present, stores them, then maps the code to one call
 * each of updateAuthState and updateCreditState, plus showAuthPending for two codes. A finished
 * row is disabled with its arrow hidden. An unfinished row stays enabled and gets one of the two
 * click listeners. Two static helpers take the activity explicitly: one opens the personal or
 * enterprise auth page and closes this one, the other shows a loading dialog and posts a
 * user-introduction request.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.sdk.common.util.StringUtils;
import com.dradelio.mobsite.getway.domain.protocol.user.GetUserIntroductionReq;

public class CreditStateInfoActivity extends BaseActivity {

    private static final String TAG = CreditStateInfoActivity.class.getSimpleName();
    
    /**
     * Holds the state code read from the intent, valid from 1 to 6; -1 only until onCreate stores
     * the extra.
     */
    private int creditAuthState = -1;

    // 商家电话, 用于联系
    String shopPhone;
    /**
     * Attached to the credit row only in the not-credited branch of updateCreditState; in the
     * credited branch the row is disabled instead.
     */
    private View.OnClickListener creditClickListener = new ContactClickListener(this);
    /**
     * Attached to the auth row only in the not-authenticated branch of updateAuthState.
     */
    private View.OnClickListener authClickListener = new UserTypeClickListener(this);

    /**
     * Created lazily by requestUserIntroduction and reused on later calls, so repeated requests
     * show the same dialog instance.
     */
    LightProgressDialog loadingDialog;

    /**
     * Changes only the label text and colour. In states 5 and 6 it runs after
     * updateAuthState(true), so the row stays disabled with its arrow hidden while the text reads
     * pending; called first, its text would be overwritten.
     */
    private void showAuthPending() {
        // 认证中
       findViewById(R.id.view_auth_state);
       TextView authStateText = (TextView) findViewById(R.id.tv_auth_state);
       authStateText.setText("认证中");
       authStateText.setTextColor(getResources().getColor(R.color.new_text_black_color));
    }

    // 按用户类型打开个人认证或企业认证页面, 然后关闭当前页面
    static void startAuthActivity(CreditStateInfoActivity activity, String userType) {
        // A userType other than "1" or "2" leaves intent null, so no page is opened but the
        // activity still finishes.
        Intent intent = null;
        if (userType.equals("1")) {
            intent = new Intent(activity, PersonalAuthActivity.class);
        } else if (userType.equals("2")) {
            intent = new Intent(activity, EnterpriseAuthActivity.class);
        }
        if (intent != null) {
            activity.startActivity(intent);
        }
        activity.finish();
    }

    /**
     * A finished row is disabled and its arrow hidden; an unfinished one is enabled, gets
     * authClickListener and shows the arrow. Disabling the view is what keeps a listener set
     * earlier from firing.
     */
    private void updateAuthState(boolean isAuthed) {
        View authView = findViewById(R.id.view_auth_state);
        TextView authStateText = (TextView) findViewById(R.id.tv_auth_state);

        if (isAuthed) {
            // 已认证
            authView.setEnabled(false);
            authStateText.setText("已认证");
            authStateText.setTextColor(getResources().getColor(R.color.new_text_green_color));
            View arrowView = findViewById(R.id.imv_auth_arrow);
            arrowView.setVisibility(View.GONE);
        } else {
            // 立即认证
            authView.setEnabled(true);
            authView.setOnClickListener(authClickListener);
            authStateText.setText("立即认证");
            authStateText.setTextColor(getResources().getColor(R.color.new_text_black_color));
            View arrowView = findViewById(R.id.imv_auth_arrow);
            arrowView.setVisibility(View.VISIBLE);
        }
    }

    // 显示加载框并获取用户信息
    static void requestUserIntroduction(CreditStateInfoActivity activity) {
        if (activity.loadingDialog == null) {
            activity.loadingDialog = LightProgressDialog.create(activity);
        }
        // The dialog is shown before the request is posted; the reply is handled by
        // UserInfoResponseHandler, which is given the activity.
        activity.loadingDialog.show();
        // The request body is a freshly built GetUserIntroductionReq with nothing set on it.
        ApiClient.postJson(activity, "/mobsiteApp/user/getUserIntroduction.do", new GetUserIntroductionReq(),
                new UserInfoResponseHandler(activity));
    }

    /**
     * Same pattern as updateAuthState for the credit row, with creditClickListener attached only
     * when not credited.
     */
    private void updateCreditState(boolean isCredit) {
        View creditView = findViewById(R.id.view_credit_state);
        TextView creditStateText = (TextView) findViewById(R.id.tv_credit_state);

        if (isCredit) {
            // 已授信
            creditView.setEnabled(false);
            creditStateText.setText("已授信");
            creditStateText.setTextColor(getResources().getColor(R.color.new_text_green_color));
            View arrowView = findViewById(R.id.imv_credit_arrow);
            arrowView.setVisibility(View.GONE);
        } else {
            // (未授信) 联系卖家
            creditView.setEnabled(true);
            creditView.setOnClickListener(creditClickListener);
            creditStateText.setText("（未授信）联系卖家");
            creditStateText.setTextColor(getResources().getColor(R.color.new_text_black_color));
            View arrowView = findViewById(R.id.imv_credit_arrow);
            arrowView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_credit_state_info);

        HeaderBar titleBar = (HeaderBar) findViewById(R.id.header);
        titleBar.setTitle("赊账验证");
        titleBar.setBackLeftBtnClickListener(new FinishClickListener(this));
        titleBar.setSetRightBtn2Visible(View.GONE);

        Intent intent = getIntent();
        // Every required extra is checked up front, and a missing one ends creation with
        // IllegalArgumentException.
        if (intent == null) {
            throw new IllegalArgumentException(TAG + ": Start activity failed, no intent passed");
        }

        int authState = intent.getIntExtra("CreditStateInfoActivity.extra.key.credit_auth_state", -1);
        // Only negative values are rejected here; 0 or a value above 6 passes and is rejected by
        // the switch default instead.
        if (authState < 0) {
            throw new IllegalArgumentException(TAG
                    + ": Start activity failed, extra CreditStateInfoActivity.extra.key.credit_auth_state not passed");
        }
        
        String shopPhone = intent.getStringExtra("CreditStateInfoActivity.extra.key.shop_phone");
        if (StringUtils.isEmpty(shopPhone)) {
            throw new IllegalArgumentException(TAG
                    + ": Start activity failed, extra CreditStateInfoActivity.extra.key.shop_phone not passed");
        }
        
        this.creditAuthState = intent.getIntExtra("CreditStateInfoActivity.extra.key.credit_auth_state", -1);
        this.shopPhone = intent.getStringExtra("CreditStateInfoActivity.extra.key.shop_phone");

        // Each code maps to an (authenticated, credited) pair. For example, 3 gives a disabled
        // green auth row and an enabled credit row with its arrow and the contact-seller text.
        switch (creditAuthState) {
            case 1:
                // 已认证、已授信
                updateAuthState(true);
                updateCreditState(true);
                break;
            case 2:
                // 未认证、已授信
                updateAuthState(false);
                updateCreditState(true);
                break;
            case 3:
                // 已认证、未授信
                updateAuthState(true);
                updateCreditState(false);
                break;
            case 4:
                // 未认证、未授信
                updateAuthState(false);
                updateCreditState(false);
                break;
            case 5:
                // 已认证、已授信、认证中
                updateAuthState(true);
                updateCreditState(true);
                showAuthPending();
                break;
            case 6:
                // 已认证、未授信、认证中
                updateAuthState(true);
                updateCreditState(false);
                showAuthPending();
                break;
            // Any code outside 1 to 6 ends creation with IllegalStateException.
            default:
                throw new IllegalStateException(TAG + "The credit auth mState is not support: "
                        + creditAuthState);
        }
    }
}
