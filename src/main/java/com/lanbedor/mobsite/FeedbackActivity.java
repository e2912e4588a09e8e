/*
 * Collects free-text feedback and, when the header's right button is pressed, posts it as a
 * feedback request built from the text, app version, OS release and saved account name. A loading
 * dialog is shown before each attempt and hidden in onHttpFinish. That method treats code -1 as a
 * missing network and code 8 as the feedback reply, reading "errorCode" and "json" from the
 * bundle. Only a successful reply closes the screen.
 */
package com.lanbedor.mobsite;

import android.os.Build;
import android.os.Bundle;
import android.widget.EditText;

import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.net.FeedbackResponseHandler;
import com.lanbedor.mobsite.net.OrderUserRequester;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.mobsite.util.StringUtil;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.dradelio.mobsite.getway.domain.protocol.index.FeedbackReq;

public class FeedbackActivity extends BaseActivity {

    private LightProgressDialog loadingDialog;
    private OrderUserRequester requestHelper;

    private EditText contentEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initHeaderBar(R.layout.activity_feedback);
        // Both helpers are created once per screen and reused on every submit; the dialog is
        // always hidden again in onHttpFinish.
        loadingDialog = LightProgressDialog.create(this);
        requestHelper = new OrderUserRequester(this);

        contentEdit = (EditText) findViewById(R.id.et_feedback_content);
    }

    @Override
    public void onHeaderRightClicked() {
        super.onHeaderRightClicked();
        String content = contentEdit.getText().toString();
        // Empty input only shows a toast: no dialog is shown and nothing is sent.
        if (StringUtil.isEmpty(content)) {
            AppUtils.showToastRes(R.string.feedback_empty_tip);
        } else {
            loadingDialog.show();
            OrderUserRequester requester = requestHelper;
            // Without a network the request is skipped and onHttpFinish is called with -1, so the
            // dialog shown just above is still dismissed.
            if (!OrderUserRequester.isNetworkAvailable()) {
                // no network: report the failure to the host right away
                if (OrderUserRequester.isActivityAlive(requester.activity)) {
                    requester.activity.onHttpFinish(-1, null);
                }
            } else {
                FeedbackReq req = new FeedbackReq();
                req.setAppVersion(AppUtils.getAppVersionName());
                req.setContent(content);
                // Device type and system type are constants here; only the content, app version,
                // OS release and saved account name change per request.
                req.setDeviceType(1);
                req.setDeviceVersion(android.os.Build.VERSION.RELEASE);
                req.setAccountName(PrefsUtil.getString("account_name"));
                req.setSystemType("pnr");
                ApiClient.postJson(requester.activity, "/mobsiteApp/version/feedback.do", req, new FeedbackResponseHandler(requester));
            }
        }
    }

    @Override
    public void onHttpFinish(int requestCode, Bundle state) {
        super.onHttpFinish(requestCode, state);
        // Dismissed before any branch, so every outcome hides the dialog, including the early
        // return for a null bundle.
        loadingDialog.dismiss();
        if (requestCode == -1) {
            AppUtils.showLongToast(getResources().getString(R.string.no_network_tip));
        } else {
            switch (requestCode) {
                case 8: {
                    if (state == null) {
                        AppUtils.showLongToast(getResources().getString(R.string.server_busy));
                        return;
                    }

                    // Bundle.getInt returns 0 for a missing key, so a bundle without "errorCode"
                    // falls through to the json check; only a non-empty json with errorCode <= 0
                    // counts as success.
                    if (state.getInt("errorCode") > 0) {
                        AppUtils.showLongToast(getResources().getString(R.string.server_busy));
                    } else if (StringUtil.isEmpty(state.getString("json"))) {
                        AppUtils.showToast(getResources().getString(R.string.server_busy));
                    } else {
                        AppUtils.showToastRes(R.string.tip_feedback_ok);
                        finish();
                    }
                    break;
                }
            }
        }
    }


}
