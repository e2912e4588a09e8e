/*
 * Shows a login form, checks that both fields are filled and a network is present, then posts a
 * login request carrying the encrypted password, the stored market id, the push registration id
 * and the device id. The static helpers take the activity as an argument, so response handlers
 * holding it can run the steps after a login. saveLoginInfo stores loginResp in preferences and
 * posts a LoginPostTask. mergeCart sends the local cart or finishes, and the other helpers issue
 * follow-up requests. loginResp must be set before saveLoginInfo runs. Leaving by the back key or
 * the header's left text goes through returnToMain.
 */
package com.lanbedor.mobsite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.DesUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.pnr.seller.net.PostRequest;
import com.loopj.android.http.RequestParams;
import com.dradelio.mobsite.getway.domain.protocol.AddCartProduct;
import com.dradelio.mobsite.getway.domain.protocol.Token;
import com.dradelio.mobsite.getway.domain.protocol.cart.GetCartNumReq;
import com.dradelio.mobsite.getway.domain.protocol.cart.MargeCartReq;
import com.dradelio.mobsite.getway.domain.protocol.login.LoginReq;
import com.dradelio.mobsite.getway.domain.protocol.login.LoginResp;

import java.util.List;

/**
 * 用户登录界面
 *
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener{
    /**
     *  为 true 时，离开登录界面后回到主界面
     */
    private boolean isLoginForCode = false;

    private EditText loginNameEdit = null;
    EditText passwordEdit = null;
    /**
     * Defaults to true; onCreate replaces it with the "merge_cart_flag" extra, and when false
     * mergeCart skips the merge and just finishes.
     */
    boolean mergeCartFlag = true;
    private InputMethodManager inputMethodManager;

    private ImageView loginNameDeleteIcon;
    private ImageView passwordDeleteIcon;
    private CheckBox passwordVisibleCheckBox;
    private HeaderBar loginHeaderBar;
    private Button registerButton;
    private TextView headerLeftText;
    private Button findPasswordButton;
    private ViewGroup mainPartLayout;
    /**
     * Time in milliseconds of the most recent login click, accepted or not; doClick compares
     * against it to ignore rapid repeats.
     */
    private long lastClickTime = 0l;
    /**
     * Read by saveLoginInfo, whose getter calls fail if this is still null.
     */
    LoginResp loginResp;
    /**
     * Created once in onCreate, shown just before the login request is posted and dismissed in
     * onDestroy.
     */
    LightProgressDialog loadingDialog;

    /**
     * When isLoginForCode is set, selects the first tab and brings MainActivity forward with
     * SINGLE_TOP and CLEAR_TOP, so an existing instance is reused and screens above it are removed
     * rather than a new one being stacked; in every case this screen then finishes.
     */
    private void returnToMain() {
        if (isLoginForCode) {
            BaseApplication.currentTabIndex = 0;
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

    /**
     * The watcher drives the clear icon for the field; the icon's click, which empties the text,
     * is handled in onClick.
     */
    private void bindClearButton(EditText editText, final ImageView imageView){  
        editText.addTextChangedListener(new ClearIconTextWatcher(this,imageView));  
    } 

    /**
     * 保存登录成功后返回的用户信息
     */
    static void saveLoginInfo(LoginActivity activity) {
        // Values are stored as text; real_name is stored as returned, while the others pass
        // through String.valueOf first.
        PrefsUtil.putBoolean("login", true);
        PrefsUtil.putString("user_id", String.valueOf(activity.loginResp.getAccountId()));
        PrefsUtil.putString("account_name", String.valueOf(activity.loginResp.getAccountName()));
        PrefsUtil.putString("real_name", activity.loginResp.getRealName());
        PrefsUtil.putString("user_mobile", String.valueOf(activity.loginResp.getMobile()));
        PrefsUtil.putString("user_type", String.valueOf(activity.loginResp.getUserType()));
        // The task is posted to the current thread's looper, so it runs after this method,
        // including the RESULT_OK below, has returned.
        new Handler().post(new LoginPostTask(activity));
        activity.setResult(RESULT_OK);
    }

    static void requestHomeInfo(LoginActivity activity) {
        // Sends no request parameters; the reply goes to a handler holding this activity.
        new PostRequest(activity, "/mobsiteApp/stationMsg/getHomeInfo.do")
                .execute((RequestParams) null, new HomeMessageResponseHandler(activity));
    }

    /**
     * 将本地购物车中的商品合并到登录用户的购物车
     */
    static void mergeCart(LoginActivity activity) {
        // With merging enabled and a non-empty local cart, the products are posted and the screen
        // stays open, with the reply going to LoginMergeCartResponseHandler; an empty local cart
        // or disabled merging finishes the screen at once.
        if (activity.mergeCartFlag) {
            List<AddCartProduct> cartProducts = BaseApplication.getLocalCartProducts();
            if (cartProducts.size() > 0) {
                MargeCartReq margeCartReq = new MargeCartReq();
                margeCartReq.setCartProducts(cartProducts);
                ApiClient.postJson(activity, "/mobsiteApp/cart/margeCart.do", margeCartReq,
                        new LoginMergeCartResponseHandler(activity));
            } else {
                activity.finish();
            }
        } else {
            activity.finish();
        }
    }

    static void requestCartNum(LoginActivity activity) {
        // Asks for the server cart count with an empty request; the reply goes to
        // LoginCartNumHandler.
        ApiClient.postJson(activity, "/mobsiteApp/cart/getCartNum.do", new GetCartNumReq(),
                new LoginCartNumHandler(activity));
    }

    /**
     * 执行登陆操作
     */
    public void doClick(View view){
        // A click is accepted only when more than 1500 ms have passed since the previous one, and
        // every click resets lastClickTime. Example: taps at 10000, 11000, 12000 and 13600 ms
        // accept only the first and the last, since each gap between the middle taps is 1000 ms.
        boolean clickAble = false;
        long currentClickTime = System.currentTimeMillis();
        long intervalTime = currentClickTime - lastClickTime;
        if (intervalTime > 1500) {
            clickAble = true;
            lastClickTime = currentClickTime;
        } else {
            lastClickTime = currentClickTime;
        }

        if (clickAble) {
            // Checks run in the order name, password, network, and the first failure shows a
            // 2-second toast and sends nothing.
            if(loginNameEdit.getText()== null || loginNameEdit.getText().toString().equals("")){
                ToastUtil.show(this,"请输入用户名",2000);
                return;
            }
            if(passwordEdit.getText()== null || passwordEdit.getText().toString().equals("")){
                ToastUtil.show(this,"请输入密码",2000);
                return;
            }
            // 没有网络
            if (AppUtils.getNetworkType() == 0) {
                ToastUtil.show(this, getString(R.string.message_no_network_tip), 2000);
                return;
            }
            LoginReq loginReq = new LoginReq();
            loginReq.setAccountName(loginNameEdit.getText().toString());
            try {
                // The password's UTF-8 bytes are DES-encrypted with a fixed key and
                // Base64-encoded. Base64.DEFAULT wraps long output and ends it with a newline. If
                // encryption throws, the exception is only printed and the request is sent without
                // a password set.
                String passwd = Base64.encodeToString(DesUtils.encrypt(passwordEdit.getText().toString()
                        .getBytes("utf-8"), "YOUR_KEY"),Base64.DEFAULT);
                loginReq.setPassword(passwd);
            } catch (Exception e){
                e.printStackTrace();
            }

            Token token=new Token();
            // The stored market id is set on the token only when present and non-empty; a
            // non-numeric value makes parseLong throw.
            String marketId = PrefsUtil.getString("current_market");
            if(marketId != null && !marketId.equals("")){
                token.setMarketId(Long.parseLong(marketId));
            }
            loginReq.setRegisterNo(JPushInterface.getRegistrationID(this));
            token.setSecretkey("abc");
            loginReq.setToken(token);
            TelephonyManager TelephonyMgr = (TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);
            loginReq.setDeviceId(TelephonyMgr.getDeviceId());
            // The dialog is shown before the request goes out.
            loadingDialog.show();
            ApiClient.postJson(this, "/mobsiteApp/user/logins.do", loginReq, new LoginResponseHandler(this));
        }
    }

    @Override
    public void onClick(View v) {
        // One Intent is built up front but used only by the register and find-password cases.
        Intent i = new Intent();
        switch (v.getId()) {
            case R.id.main_part:
                // Hides the soft keyboard only when a focused view with a window token exists, so
                // a tap on the background with nothing focused does nothing.
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                break;
            case R.id.login_name_delete_all:
                loginNameEdit.setText("");
                break;
            case R.id.password_delete_all:
                passwordEdit.setText("");
                break;
            case R.id.btn_register:
                i.setClass(LoginActivity.this, RegisterActivity.class);
                startActivity(i);
                break;
            case R.id.find_password_btn:
                i.setClass(LoginActivity.this, CheckUserExistingActivity.class);
                startActivity(i);
                break;
            case R.id.tv_headerbar_left:
                returnToMain();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without an intent both flags keep their defaults: merging on, and no return to the main
        // screen.
        if (intent != null) {
            //登录后是否合并购物车
            mergeCartFlag = intent.getBooleanExtra("merge_cart_flag", true);
            isLoginForCode = intent.getBooleanExtra("LoginActivity.extra.key.is_login_for_code_600", false);
        }
        setContentView(R.layout.activity_login);
        if(loadingDialog==null){
            loadingDialog = LightProgressDialog.create(this);
        }
        loginNameEdit = (EditText)findViewById(R.id.et_login_name);
        passwordEdit = (EditText)findViewById(R.id.et_login_passwd);
        passwordVisibleCheckBox = (CheckBox)findViewById(R.id.isvisible_password);
        findPasswordButton = (Button)findViewById(R.id.find_password_btn);
        registerButton = (Button)findViewById(R.id.btn_register);
        loginHeaderBar = (HeaderBar)findViewById(R.id.login_header);

        loginNameDeleteIcon = (ImageView)findViewById(R.id.login_name_delete_all);
        passwordDeleteIcon = (ImageView)findViewById(R.id.password_delete_all);
        inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
       
        // The background area, find-password, both delete icons, register and the header's left
        // text are routed to onClick; doClick is not registered as a listener here.
        mainPartLayout = (ViewGroup)findViewById(R.id.main_part);
        mainPartLayout.setOnClickListener(this);
        findPasswordButton.setOnClickListener(this);

        bindClearButton(loginNameEdit,loginNameDeleteIcon);
        bindClearButton(passwordEdit,passwordDeleteIcon);

        loginNameDeleteIcon.setOnClickListener(this);
        passwordDeleteIcon.setOnClickListener(this);

        // Lets the checkbox toggle whether the password text is shown.
        passwordVisibleCheckBox.setOnCheckedChangeListener(new PasswordVisibilityListener(this));

        registerButton.setOnClickListener(this);
       
        loginHeaderBar.setTitle("登录");
        loginHeaderBar.setSetRightBtn2Visible(View.INVISIBLE);
        headerLeftText = (TextView) findViewById(R.id.tv_headerbar_left);
        headerLeftText.setOnClickListener(this);
    }


    @Override
    protected void onDestroy() {
        // Dismisses the dialog so it does not outlive the activity's window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onHttpFinish(int taskId, Bundle bundle) {
        super.onHttpFinish(taskId, bundle);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回登录前的界面
            returnToMain();
            res = true;
        } else {
            res = super.onKeyDown(keyCode, event);
        }
        return res;
    }

}
