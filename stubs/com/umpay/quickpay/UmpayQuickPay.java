// Stand-in for the Umpay quick-pay SDK: there is no Umpay here, so the payment screen it opens
// closes at once with result code 1001 (cancelled by the user); nothing is paid.
package com.umpay.quickpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmpayQuickPay extends Activity {

    public static void requestPayWithBind(Activity activity, String tradeNo, String cardHolder, String identityCode,
                                          String editFlag, UmpPayInfoBean info, int requestCode) {
        Intent intent = new Intent(activity, UmpayQuickPay.class);
        intent.putExtra("tradeNo", tradeNo);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("umpResultCode", "1001").putExtra("umpResultMessage", "cancelled"));
        finish();
    }
}
