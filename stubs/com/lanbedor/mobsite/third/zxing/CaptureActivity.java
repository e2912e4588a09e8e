// Stand-in for the vendored zxing capture screen (camera QR scanner; no camera here): the code
// text is typed in instead of scanned. On confirm the text is returned as the result ("result")
// and handled as a scan would be: a goods code opens the face-to-face trade screen, a shop code
// opens the shop page, anything else is reported as not recognised.
package com.lanbedor.mobsite.third.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lanbedor.mobsite.ShopPageActivity;
import com.lanbedor.mobsite.TradeF2FActivity;
import com.lanbedor.mobsite.domain.QrResult;
import com.lanbedor.mobsite.util.AppUtils;

public class CaptureActivity extends Activity {

    public static final String EXTRA_RESULT = "result";

    EditText codeEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        codeEdit = new EditText(this);
        codeEdit.setHint("二维码内容");
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleDecode(codeEdit.getText().toString().trim());
            }
        });
        root.addView(codeEdit);
        root.addView(confirm);
        setContentView(root);
    }

    void handleDecode(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, text));
        QrResult qr = AppUtils.parseQrCode(text);
        if (!qr.isValid()) {
            AppUtils.showToast("无法识别的二维码");
            return;
        }
        Intent intent;
        if (qr.isGoods()) {
            intent = new Intent(this, TradeF2FActivity.class);
            intent.putExtra(TradeF2FActivity.EXTRA_GOODS_ID, qr.getResultId());
        } else {
            intent = new Intent(this, ShopPageActivity.class);
            intent.putExtra("shopDomain", qr.getResultId());
        }
        startActivity(intent);
    }
}
