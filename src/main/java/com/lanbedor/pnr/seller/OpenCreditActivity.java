/*
 * Shows the credit agreement page in a WebView and lets the seller confirm opening shop credit.
 * Each onResume installs OpenCreditWebViewClient and reloads the agreement URL. showAgreement
 * swaps the blank view for the agreement and buttons, and setNeterror hides both again. The
 * confirm button posts the shop id from preferences with the open state to the credit endpoint,
 * handled by OpenCreditResponseHandler.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.mobsite.BaseActivity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.beans.CreditFunctionReqBean;
import com.lanbedor.pnr.seller.beans.GetUserInfoRespBean;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.lanbedor.sdk.common.util.HostSetting;

public class OpenCreditActivity extends BaseActivity {
	WebView agreementWebView;
	View buttonContainer;

	boolean firstTime = false;

	/** 隐藏空白页，显示协议和按钮 */
	static void showAgreement(OpenCreditActivity activity) {
		// Static and taking the activity as a parameter, so code outside the activity can reveal
		// the agreement once it has content.
		activity.mBlankV.setVisibility(View.GONE);
		activity.agreementWebView.setVisibility(View.VISIBLE);
		activity.buttonContainer.setVisibility(View.VISIBLE);
	}

	public void onClick(View v) {
		if (v.getId() == R.id.btn_confirmopencredit) {
			CreditFunctionReqBean creditSellReq = new CreditFunctionReqBean();
			// Long.valueOf throws NumberFormatException if the stored shop id is absent or not
			// numeric.
			creditSellReq.setShopId(Long.valueOf(PrefsUtil
					.getString("key_shop_id")));
			creditSellReq.setOpenOrClose(GetUserInfoRespBean.CREADITSTATE_OPEN);
			// Only slot 1 of the requests array is used here; its client is created on first
			// confirm and then reused.
			if (null == this.requests[1]) {
				this.requests[1] = new ApiClient(this,
						"/mobsiteApp/seller/user/openOrCloseShopCredit.do");
			}
			this.requests[1].showDialog = false;
			this.requests[1].cancelable = true;
			this.requests[1].dismissOnTouchOutside = true;
			this.requests[1].requestJson(creditSellReq,
					new OpenCreditResponseHandler(this));
		}
	}

	private ApiClient[] requests = new ApiClient[2];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_opencredit);
		this.initHeaderBar(R.layout.activity_opencredit);

		this.firstTime = this.getIntent().getBooleanExtra("isFirstTime", false);

		agreementWebView = (WebView) this.findViewById(R.id.wv_creditagreement);
		buttonContainer = this.findViewById(R.id.ll_btncontainer);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Set in onResume rather than onCreate, so the agreement is fetched again each time the
		// screen comes back.
		agreementWebView.setWebViewClient(new OpenCreditWebViewClient(this));
		agreementWebView
				.loadUrl(HostSetting.resolve("http://mobapi.example/agreement/open_credit_agreement.html"));
	}

	@Override
	public void setNeterror(View.OnClickListener clickListener) {
		super.setNeterror(clickListener);
		this.agreementWebView.setVisibility(View.GONE);
		this.buttonContainer.setVisibility(View.GONE);
	}
}
