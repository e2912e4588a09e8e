/*
 * Edits the logistics remark of an order. The intent supplies the initial text, the order id and
 * flags, and the header's right button submits. When opened from the order detail, the remark is
 * posted to the server, with ModifyLogisticsRemarksHandler receiving this activity and the text;
 * otherwise the text goes back to the caller. The "is_modify_mark" flag makes the screen
 * read-only.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.StringUtil;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.pnr.seller.util.InputValidator;
import com.dradelio.mobsite.getway.domain.protocol.order.ModifyOrderLogisticsRemarksReq;

public class OrderLogisterMarkActivity extends BaseActivity {
    private EditText markEdit;

    LightProgressDialog loadingDialog;
    private boolean isModifyMark;
    private boolean isFromDetail;
    private Long orderId;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_logister);
        initHeaderBar(R.layout.activity_order_logister);
        markEdit = (EditText) this.findViewById(R.id.et_mark);
        String mark = this.getIntent().getStringExtra("logister_mark");
        if(!TextUtils.isEmpty(mark)){
            markEdit.setText(mark);
        }

        // With no "order_id" extra the id is 0.
        orderId = this.getIntent().getLongExtra("order_id", 0);
        isModifyMark = this.getIntent().getBooleanExtra("is_modify_mark", false);
        isFromDetail = this.getIntent().getBooleanExtra("is_from_detail", false);
        // Seller callers get header style 2.
        if(this.getIntent().getBooleanExtra("is_seller", false)){
            setHeaderBarStyle(2);
        }

        if (loadingDialog == null) {
            loadingDialog = LightProgressDialog.create(this);
        }
        // In read-only mode the right button is hidden and the field disabled, so no submission
        // can start.
        if(isModifyMark){
            headerBar.setRightBtnVisible(View.GONE);
            markEdit.setEnabled(false);
        }
    }

    final void returnMarkResult(String mark){
        // Reuses the launching intent, so the caller gets back its own extras plus the edited
        // "logister_mark" with RESULT_OK.
        Intent rIntent = getIntent();
        rIntent.putExtra("logister_mark", mark);
        setResult(RESULT_OK, rIntent);
        finish();
    }

    @Override
    public void onHeaderRightClicked() {
        super.onHeaderRightClicked();
        String mark = markEdit.getText().toString();
        // Empty text and text failing InputValidator each show their own toast. Only valid text is
        // posted or returned.
        if(StringUtil.isEmpty(mark)){
            AppUtils.showToastRes(R.string.feedback_empty_tip);
        } else if (!InputValidator.isValid(mark)){
            AppUtils.showToastRes(R.string.et_invalid_error_tip);
        } else {
            if(isFromDetail){
                ModifyOrderLogisticsRemarksReq request = new ModifyOrderLogisticsRemarksReq();
                request.setOrderId(orderId);
                request.setLogisticsRemarks(mark);
                loadingDialog.show();
                ApiClient.postJson(this, "/mobsiteApp/order/modifyOrderLogisticsRemarks.do", request, new ModifyLogisticsRemarksHandler(this, mark));
            } else {
                returnMarkResult(mark);
            }
            
        }
    }
}
