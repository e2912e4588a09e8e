/*
 * Shows a shop's detail page fetched from the server, looked up by shop id, or by shop name when
 * the id is 0. onCreate collects the text views and starts the request, and the reply goes to a
 * callback that holds this activity. showContent and setNeterror switch between the content and
 * the blank or error views.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.beans.ShopDetailReqBean;
import com.lanbedor.pnr.seller.net.ApiClient;

public class StoreDetailActivity extends ThrottledActivity{
  private ApiClient request;

  private Long shopId;
  
  private String shopName;
  
  View contentView;
  
  TextView tipView, bottomView, shopNameView, domainView, contactNameView,
           contactPhoneView, addressView, introduceView;

  //隐藏空白页，显示店铺内容
  static void showContent(StoreDetailActivity activity) {
    // mBlankV comes from the base activity. This is the reverse of setNeterror below, which hides
    // the content.
    activity.mBlankV.setVisibility(View.GONE);
    activity.contentView.setVisibility(View.VISIBLE);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_store_detail);
    initHeaderBar(R.layout.activity_store_detail);
    Intent intent = getIntent();
    // A missing shopId extra gives 0, which makes loadShopDetail look the shop up by name instead.
    shopId = intent.getLongExtra("shopId", 0L);
    shopName = intent.getStringExtra("shopName");
    contentView = findViewById(R.id.sv_content);
    tipView = (TextView) findViewById(R.id.tx_tip);
    bottomView = (TextView) findViewById(R.id.tx_bottom);
    shopNameView = (TextView) findViewById(R.id.tv_shop_name);
    domainView = (TextView) findViewById(R.id.tv_shop_domain);
    contactNameView = (TextView) findViewById(R.id.tv_contact_name);
    contactPhoneView = (TextView) findViewById(R.id.tv_contact_phone);
    addressView = (TextView) findViewById(R.id.tv_address);
    introduceView = (TextView) findViewById(R.id.tv_shop_introduce);
    loadShopDetail();
  }
  
  @Override
  protected void onDestroy() {
	  super.onDestroy();
  }
  
  /**
   * The client is created once and reused, while each call builds a fresh request bean.
   */
  public final void loadShopDetail(){
    if (request == null) request = new ApiClient(this, "/mobsiteApp/seller/user/getShopDetail.do");
    ShopDetailReqBean reqBean = new ShopDetailReqBean();
    // The comparison unboxes the Long. For example, an id of 0 with a name sends only the name,
    // and an id of 42 sends only the id.
    if (0L != shopId)reqBean.setId(shopId);
    else reqBean.setShopName(shopName);
    request.showDialog = true;
    request.cancelable = true;
    request.requestJson(reqBean, new ShopDetailCallback(this));
  }
  
  @Override
  public void setNeterror(View.OnClickListener l){
	// Hides the shop content after the parent applies the network-error listener.
	super.setNeterror(l);
    contentView.setVisibility(View.GONE);
  }
}
