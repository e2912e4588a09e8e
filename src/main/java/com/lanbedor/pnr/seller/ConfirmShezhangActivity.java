/*
 * Shows a credit-purchase agreement and lets the seller approve the credit order. onCreate copies
 * order and product details from the launching intent into fields, then loadAgreement posts them
 * to the agreement endpoint. The response handler is given this activity; showContent reveals the
 * web view and agree button, while setNeterror hides them. Pressing the agree button sends an
 * approval for orderId. Each endpoint has its own ApiClient slot, created on first use and reused
 * after that.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.beans.AuditSZOrderReq;
import com.lanbedor.pnr.seller.beans.GetAgreementReq;
import com.lanbedor.pnr.seller.net.ApiClient;

public class ConfirmShezhangActivity extends ThrottledActivity {

	/**
	 * Slot 0 serves the agreement request and slot 1 the approval request; each client is built on
	 * first use and reused on later calls.
	 */
	private ApiClient[] requests = new ApiClient[2];

	WebView webView;
	Button agreeButton;

	//上个页面中传递的数据
	private Integer buyNum = 0; //购买数量
	/**
	 * These fields stay at 0 if the intent is null or an extra is missing, and those zeros are
	 * then sent as they are in the agreement request.
	 */
	private Long price = 0L; //商品单价
	private Long postage = 0L; //邮费
	private Long productId = 0L; //商品id
	private Long orderId = 0L; //订单id
	private Long buyerId = 0L; //买家id
	private Integer deliveryType = 0; //配送方式

	/**
	 * 根据上个页面传递过来的数据，加载协议。
	 */
	final void loadAgreement() {
		if (requests[0] == null) {
			requests[0] = new ApiClient(this, "/mobsiteApp/order/getAgreement.do");
		}
        GetAgreementReq req = new GetAgreementReq();
        req.setProductId(productId);
        req.setBuyNum(buyNum);
        req.setPostage(postage);
        req.setBuyerId(this.buyerId);
        req.setPrice(price);
        req.setDeliveryType(this.deliveryType);
		// The flag is set on every call, so it also applies when the client is reused.
		requests[0].dismissOnTouchOutside = true;
		requests[0].requestJson(req, new ShezhangAgreementResponseHandler(this));
	}

	/**
	 * 显示协议内容和同意按钮
	 */
	void showContent() {
		mBlankV.setVisibility(View.GONE);
		webView.setVisibility(View.VISIBLE);
		agreeButton.setVisibility(View.VISIBLE);
	}

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_agree: {
                // 确认赊账付款
                if (requests[1] == null) {
                    requests[1] = new ApiClient(this, "/mobsiteApp/seller/order/auditCreditOrder.do");
                }
                AuditSZOrderReq req = new AuditSZOrderReq();
                req.setOrderId(this.orderId);
                // Always sends approval; this screen has no path that sends a rejection.
                req.setIsPass(true);
                requests[1].requestJson(req, new ConfirmShezhangResponseHandler(this));
                break;
            }
            default:break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmshezhang);
        initHeaderBar(R.layout.activity_confirmshezhang);

        Intent intent = getIntent();
        // With a null intent every field keeps its 0 default, and loadAgreement still runs below.
        if (intent != null) {
        	this.buyNum = intent.getIntExtra("ek_buynum", 0);
        	this.price = intent.getLongExtra("ek_price", 0L);
        	this.postage = intent.getLongExtra("ek_postage", 0L);
        	this.productId = intent.getLongExtra("ek_pid", 0L);
        	this.orderId = intent.getLongExtra("ek_orderid", 0L);
        	this.buyerId = intent.getLongExtra("ek_buyerid", 0L);
        	this.deliveryType = intent.getIntExtra("ek_deliverytype", 0);
        }
        this.webView = (WebView) findViewById(R.id.tv_shezhang_tip);
        this.agreeButton = (Button) findViewById(R.id.btn_agree);
        // Runs after webView and agreeButton are looked up, so later calls to showContent or
        // setNeterror find both views assigned.
        loadAgreement();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    	// Clickability is restored on every resume; agreeButton is already assigned because
    	// onCreate runs before onResume.
    	this.agreeButton.setClickable(true);
    }

	@Override
	public void setNeterror(android.view.View.OnClickListener listener) {
		super.setNeterror(listener);
		// The web view and agree button are hidden after the base error view is set, so only the
		// error state shows.
		webView.setVisibility(View.GONE);
		agreeButton.setVisibility(View.GONE);
	}

}
