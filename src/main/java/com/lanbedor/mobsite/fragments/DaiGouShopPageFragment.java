/*
 * Renders a shop's page from the ShopBasicInfoResp JSON passed in the fragment arguments.
 * onCreateView reads the arguments and binds the views, then getData parses the JSON once and
 * fills in the service charge, a short preview of buy markets and buy areas, the service list and
 * the HTML description. onAttach has to run before this, because the adapters and the intents use
 * the stored activity. Both the "more" link and the purchase button are handled in onClick, which
 * hands the raw JSON on for the full area list.
 */
package com.lanbedor.mobsite.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.DaiGouAreaActivity;
import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.PurchasingApplyActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.DaiGouAreaAdapter;
import com.lanbedor.mobsite.adapter.DaiGouServiceAdapter;
import com.lanbedor.mobsite.componets.NestedListView;
import com.lanbedor.mobsite.domain.DaiGouAreaBean;
import com.lanbedor.mobsite.util.AppUtils;
import com.dradelio.mobsite.getway.domain.base.BaseTree;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.dradelio.mobsite.getway.domain.protocol.shop.ShopBasicInfoResp;

import java.util.ArrayList;
import java.util.List;

public final class DaiGouShopPageFragment extends BaseStatusFragment implements View.OnClickListener {
  private WebView webView;
  private String respJson;
  private View areaLayout;
  private View serviceLine;
  private View servicePriceLine;
  private View servicePriceLayout;
  private View purchaseView;
  private TextView areaMoreTv;
  /**
   * Set in onAttach and used as the context for both adapters and for the intents to the area list
   * and login screens.
   */
  Activity activity;
  private NestedListView areaListView;
  private NestedListView servicesListView;
  private TextView serviceChargeTv;
  private List<BaseTree> buyMarkets;
  private List<BaseTree> buyAreas;
  /**
   * Preview rows built by getData: at most two markets, followed by at most two areas.
   */
  private List<DaiGouAreaBean> areaBeans;
  private List<Integer> otherServices;
  private ShopBasicInfoResp shopInfo;
  int shopSourceId;
  Long shopId;
  private boolean isShopEdit;
  String domain;
  private ViewGroup contentContainer;

  public DaiGouShopPageFragment() {
    super();
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View rootView = inflater.inflate(R.layout.daigou_shoppage_layout, null);
    this.contentContainer = (ViewGroup) rootView.findViewById(R.id.daigou_shop_layout_view);
    if(this.getArguments() != null) {
      this.respJson = this.getArguments().getString("respJson");
      this.shopSourceId = this.getArguments().getInt("shopSourceId");
      // A missing shopId argument becomes 0, not null, because getLong falls back to 0.
      this.shopId = Long.valueOf(this.getArguments().getLong("shopId"));
      this.isShopEdit = this.getArguments().getBoolean("isShopEdit");
      this.domain = this.getArguments().getString("domain");
    }

    this.webView = (WebView) rootView.findViewById(R.id.daigou_webview);
    this.areaListView = (NestedListView) rootView.findViewById(R.id.daigou_area_lv);
    this.servicesListView = (NestedListView) rootView.findViewById(R.id.shop_services_lv);
    this.areaMoreTv = (TextView) rootView.findViewById(R.id.daigou_area_more_tv);
    this.serviceChargeTv = (TextView) rootView.findViewById(R.id.daigou_servie_price);
    this.serviceLine = rootView.findViewById(R.id.daigout_service_line);
    this.servicePriceLine = rootView.findViewById(R.id.daigou_service_price_line);
    this.areaLayout = rootView.findViewById(R.id.daigou_area_layout);
    this.servicePriceLayout = rootView.findViewById(R.id.daigou_servie_price_layout);
    this.purchaseView = rootView.findViewById(R.id.purchase_view);
    // The purchase bar starts visible, and its button gets a listener, only for a logged-in user
    // outside edit mode. getData may still hide it afterwards.
    if(AppUtils.isLoggedIn() && !this.isShopEdit) {
      this.purchaseView.setVisibility(View.VISIBLE);
      rootView.findViewById(R.id.purchase_btn).setOnClickListener(this);
    }
    else {
      this.purchaseView.setVisibility(View.GONE);
    }

    this.areaMoreTv.setOnClickListener(this);
    // Parsing runs synchronously here, so every view field above must be bound before this call.
    this.getData(this.respJson);
    return rootView;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    this.activity = activity;
  }

  private void getData(String json) {
    if(this != null && !this.isDetached()) {
      DaiGouAreaBean areaBean;
      this.shopInfo = JSON.parseObject(json, ShopBasicInfoResp.class);
      // A null parse result shows a network-busy error with a retry action, and a non-success code
      // shows a server-busy error with no retry. In either case none of the sections below is
      // filled.
      if(this.shopInfo == null || this.shopInfo.getCode().intValue() != ResultCode.SUCCESS) {
        if(this.shopInfo == null) {
          this.showErrorWithDesc(this.contentContainer, R.drawable.common_no_data, this.getString(R.string.network_busy), "重新加载", "", new ShopPageRetryListener(this));
        }
        else {
          this.showErrorWithDesc(this.contentContainer, R.drawable.common_no_data, this.getString(R.string.server_busy), "", "", null);
        }

        return;
      }

      // The service-charge row and its divider appear only when the shop sends a charge.
      if(this.shopInfo.getShop().getServiceCharge() != null) {
        this.serviceChargeTv.setText(this.shopInfo.getShop().getServiceCharge());
        this.servicePriceLayout.setVisibility(View.VISIBLE);
        this.servicePriceLine.setVisibility(View.VISIBLE);
      }
      else {
        this.servicePriceLayout.setVisibility(View.GONE);
        this.servicePriceLine.setVisibility(View.GONE);
      }

      this.buyMarkets = this.shopInfo.getShop().getBuyMarkets();
      this.buyAreas = this.shopInfo.getShop().getBuyArea();
      this.areaBeans = new ArrayList();
      // Only two of each list are previewed, so the "more" link appears when either list has more
      // than two entries. Example: 3 markets and 1 area show the link and 3 rows (2 markets plus 1
      // area).
      if(this.buyMarkets != null && this.buyMarkets.size() > 2 || this.buyAreas != null && this.buyAreas.size() > 2) {
        this.areaMoreTv.setVisibility(View.VISIBLE);
      }
      else {
        this.areaMoreTv.setVisibility(View.GONE);
      }

      int maxShown = 2;
      if(this.buyMarkets != null && this.buyMarkets.size() > 0) {
        int i;
        for(i = 0; i < this.buyMarkets.size(); ++i) {
          if(i < maxShown) {
            BaseTree tree = this.buyMarkets.get(i);
            areaBean = new DaiGouAreaBean();
            // Market rows carry this guiSuId and area rows the other value below, so the two kinds
            // stay distinguishable inside the shared areaBeans list.
            areaBean.setGuiSuId(Long.valueOf(0xFFFFFFFFFFFFFFFFL));
            areaBean.setAreaName(tree.getName());
            areaBean.setId(tree.getId());
            this.areaBeans.add(areaBean);
          }
        }
      }

      if(this.buyAreas != null && this.buyAreas.size() > 0) {
        int i;
        for(i = 0; i < this.buyAreas.size(); ++i) {
          if(i < maxShown) {
            BaseTree tree = this.buyAreas.get(i);
            areaBean = new DaiGouAreaBean();
            areaBean.setGuiSuId(Long.valueOf(0xFFFFFFFFFFFFFFFEL));
            areaBean.setAreaName(tree.getName());
            areaBean.setId(tree.getId());
            this.areaBeans.add(areaBean);
          }
        }
      }

      // With no markets and no areas, the whole area section is hidden.
      if(this.areaBeans != null && this.areaBeans.size() > 0) {
        DaiGouAreaAdapter areaAdapter = new DaiGouAreaAdapter(this.activity, this.areaBeans);
        this.areaListView.setAdapter(areaAdapter);
        this.areaLayout.setVisibility(View.VISIBLE);
        this.areaListView.setVisibility(View.VISIBLE);
      }
      else {
        this.areaLayout.setVisibility(View.GONE);
        this.areaListView.setVisibility(View.GONE);
      }

      this.otherServices = this.shopInfo.getShop().getBuyOnOtherService();
      // With no services, the service list, its divider and the purchase bar are all hidden,
      // whatever onCreateView set.
      if(this.otherServices != null && this.otherServices.size() > 0) {
        DaiGouServiceAdapter serviceAdapter = new DaiGouServiceAdapter(this.activity, this.otherServices);
        this.servicesListView.setAdapter(serviceAdapter);
        this.servicesListView.setVisibility(View.VISIBLE);
        this.serviceLine.setVisibility(View.VISIBLE);
        // For a logged-in viewer outside edit mode, the purchase bar stays visible only if the
        // shop offers services 1, 2 and 3 together.
        if(AppUtils.isLoggedIn() && !this.isShopEdit) {
          List list = new ArrayList();
          list.add(Integer.valueOf(1));
          list.add(Integer.valueOf(2));
          list.add(Integer.valueOf(3));
          if(this.otherServices.contains(1) && this.otherServices.contains(2) && this.otherServices.contains(3)) {
            this.purchaseView.setVisibility(View.VISIBLE);
          }
          else {
            this.purchaseView.setVisibility(View.GONE);
          }
        }
      }
      else {
        this.servicesListView.setVisibility(View.GONE);
        this.serviceLine.setVisibility(View.GONE);
        this.purchaseView.setVisibility(View.GONE);
      }

      // The description is wrapped in a page with a device-width viewport and a style that caps
      // images at full width. It is loaded as UTF-8 with no base URL.
      this.webView.getSettings().setJavaScriptEnabled(true);
      this.webView.getSettings().setDefaultTextEncodingName("utf-8");
      this.webView.loadDataWithBaseURL(null, "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>" + this.shopInfo.getDesc() + "</body></html>", "text/html", "utf-8", null);
    }
  }

  @Override
  public final void onClick(View view) {
    switch(view.getId()) {
      case R.id.daigou_area_more_tv: {
        // The area screen receives the raw response JSON so it can list every market and area, not
        // just the two-item preview.
        Intent intent = new Intent(this.activity, DaiGouAreaActivity.class);
        intent.putExtra("json", this.respJson);
        this.startActivity(intent);
        break;
      }
      case R.id.purchase_btn: {
        // Login is checked again at click time, and a logged-out user is sent to the login screen
        // instead.
        if(AppUtils.isLoggedIn()) {
          Intent intent = new Intent(this.getActivity(), PurchasingApplyActivity.class);
          intent.putExtra("ek_shop_id", this.shopId);
          intent.putExtra("ek_shop_name", this.shopInfo.getShop().getName());
          intent.putExtra("ek_shop_phone", this.shopInfo.getContact().getContactNumber());
          intent.putExtra("ek_category_list", ((ArrayList)this.shopInfo.getShop().getBuyCategory()));
          // Logistics support is true only when the service list contains 4.
          boolean logisticsSupport = this.otherServices != null && this.otherServices.contains(Integer.valueOf(4)) ? true : false;
          intent.putExtra("ek_logistics_support", logisticsSupport);
          this.startActivity(intent);
        }
        else {
          this.startActivity(new Intent(this.activity, LoginActivity.class));
        }

        break;
      }
    }
  }

}
