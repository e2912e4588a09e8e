/*
 * Lets a seller reject a buyer's refund request with a written reason. onCreate reads the order
 * id, the paid amount in cents and the buyer name from the intent and displays them. The header's
 * right button validates the reason and sends an audit request with pass set to false. The reply
 * goes to a separate handler that holds this activity.
 */
package com.lanbedor.pnr.seller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.AuditRefundReq;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.lanbedor.pnr.seller.util.InputValidator;

public class RefundReasonActivity extends ThrottledActivity{
  
  private ApiClient request = null;
  
  private long orderId = 0;
  
  private long realMoney = 0;
  
  private String buyerName = "";
  
  private TextView buyerNameView;
  
  private TextView orderMoneyView;
  
  private EditText reasonEdit;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_refundreason);
    initHeaderBar(R.layout.activity_refundreason);
    
    Intent intent = getIntent();
	  if (intent!=null) {
		 orderId = intent.getLongExtra("ek_orderid", 0L);
		 realMoney = intent.getLongExtra("ek_realmoney", 0L);
		 // getStringExtra gives null when the extra is absent, which replaces the empty-string
		 // default.
		 buyerName = intent.getStringExtra("ek_buyernm");
	  }
	  buyerNameView = (TextView) findViewById(R.id.tv_buyername);
	  orderMoneyView = (TextView) findViewById(R.id.tv_ordermoney);
	  reasonEdit = (EditText) findViewById(R.id.et_reason);
	  buyerNameView.setText(buyerName);
      // realMoney holds cents; its string form is converted to yuan for display and the yuan unit
      // is appended.
      orderMoneyView.setText(AppUtils.centsToYuan(realMoney+"") + "元");
    }   
  
  @Override
  protected void onDestroy(){
	super.onDestroy();
  }
  
  @Override
  public void onHeaderLeftClicked(){
    InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
    // Hides the soft keyboard before leaving so it does not stay over the previous screen.
    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),0);
	super.onHeaderLeftClicked();   
  }
  
  @Override
  public void onHeaderRightClicked(){
	super.onHeaderRightClicked(); 
	String reason = reasonEdit.getEditableText().toString();
	// Length is measured after trimming, so 2 to 50 characters other than surrounding whitespace
	// pass. The untrimmed text is what gets validated and sent.
	if (2 <= reason.trim().length() && reason.trim().length() <= 50) {
	  if (!InputValidator.isValid(reason)) {
		AppUtils.showToastRes(R.string.et_invalid_error_tip);
	  } else {
		if (request == null) {
		  // Created on the first valid submit and reused after that.
		  request = new ApiClient(this, "/mobsiteApp/seller/order/auditApplyRefund.do");
		}
		AuditRefundReq auditRefundReq=new AuditRefundReq();
		auditRefundReq.setReOrderId(orderId);
		auditRefundReq.setPass(false);
		auditRefundReq.setAuditMsg(reason);//卖家否决理由
		auditRefundReq.setAuditToken("");
		request.showDialog=true;
		request.requestJson(auditRefundReq, new RefundReasonResponseHandler(this));
	  }
	} else AppUtils.showLongToast("请输入2-50字的拒绝原因");
  }

}
