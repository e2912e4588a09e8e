/*
 * Loading starts in onActivityCreated: loadCredit checks connectivity and posts the request with a
 * ShopCreditHandler, which fills the nine TextViews or shows an empty or no-network view on
 * rootView. Two paths start another load: the retry listener on the no-network view, and
 * onHiddenChanged(false) while credit is unset or unsuccessful. loadingDialog is shown before each
 * load, and the handler dismisses it. hideStateViews removes both state views once data is bound
 * or the fragment is hidden.
 */
package com.lanbedor.mobsite.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.dradelio.mobsite.getway.domain.protocol.shop.GetShopCreditReq;
import com.dradelio.mobsite.getway.domain.protocol.shop.GetShopCreditResp;

/**
 * Shows a shop's credit figures, requested with the shopId and sellerId read from getArguments().
 */
public final class ShopCreditFragment extends ActionFragment {
   TextView authView;
   TextView tradeVolumeView;
   TextView buyerNumView;
   TextView secondBuyerNumView;
   TextView commentNumView;
   TextView praiseRateView;
   TextView goodPraiseNumView;
   TextView normalPraiseNumView;
   TextView badPraiseNumView;
   Long sellerId;
   /**
    * This is the container passed to onCreateView, not the inflated layout; the empty and
    * no-network views are shown on it.
    */
   ViewGroup rootView;
   /**
    * The retry listener posts its delayed reload on this handler.
    */
   Handler handler = new Handler();
   View.OnClickListener retryListener = new CreditRetryClickListener(this);
   /**
    * Null, or holding a body code other than 200, until a valid response arrives. onHiddenChanged(false) reloads
    * in either case.
    */
   GetShopCreditResp credit;
   Long shopId;
   LightProgressDialog loadingDialog;

   /**
    * Maps a missing count to 0, so a label reads "…0" instead of "…null" when the value is
    * concatenated. For example, toInt(null) gives 0 and toInt(7) gives 7.
    */
   static int toInt(Integer value) {
      int result;
      if (value == null) {
         result = 0;
      } else {
         result = value.intValue();
      }

      return result;
   }

   void hideStateViews() {
      this.removeNoNetworkView();
      this.removeNoDataView();
   }

   void loadCredit(Long shopId, Long sellerId) {
      boolean connected;
      // A network type of 0 is treated as no connection. No request is made, so the dialog has to
      // be closed here rather than by the handler.
      if (AppUtils.getNetworkType() != 0) {
         connected = true;
      } else {
         connected = false;
      }

      if (!connected) {
         this.loadingDialog.dismiss();
         this.showNoNetwork(this.rootView, this.retryListener);
      } else {
         GetShopCreditReq req = new GetShopCreditReq();
         req.setShopId(shopId);
         req.setSellerId(sellerId);
         ApiClient.postJson(this.getActivity(), "/mobsiteApp/shop/getShopCredit.do", req, new ShopCreditHandler(this));
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      super.onCreateView(inflater, container, savedInstanceState);
      // The dialog is created before any load so that onActivityCreated and onHiddenChanged can
      // show it.
      this.loadingDialog = LightProgressDialog.create(this.getActivity());
      this.rootView = container;
      View view = inflater.inflate(R.layout.fragment_shop_credit_qualification, null);
      this.authView = (TextView)view.findViewById(R.id.shop_credit_auth);
      this.tradeVolumeView = (TextView)view.findViewById(R.id.shop_credit_tradevolume);
      this.buyerNumView = (TextView)view.findViewById(R.id.shop_credit_buyernum);
      this.secondBuyerNumView = (TextView)view.findViewById(R.id.shop_credit_second_buyernum);
      this.commentNumView = (TextView)view.findViewById(R.id.shop_credit_commentnum);
      this.praiseRateView = (TextView)view.findViewById(R.id.shop_credit_praiserate);
      this.goodPraiseNumView = (TextView)view.findViewById(R.id.shop_credit_goodpraisenum);
      this.normalPraiseNumView = (TextView)view.findViewById(R.id.shop_credit_normalpraisenum);
      this.badPraiseNumView = (TextView)view.findViewById(R.id.shop_credit_badpraisenum);
      return view;
   }

   @Override
   public final void onHiddenChanged(boolean hidden) {
      super.onHiddenChanged(hidden);
      // Hiding removes both state views from rootView.
      if (hidden) {
         this.hideStateViews();
      } else if (this.credit == null || this.credit.getCode().intValue() != ResultCode.SUCCESS) {
         // reload when no valid credit data has been received yet
         this.shopId = this.getArguments().getLong("shopId");
         if (this.shopId != null) {
            this.loadingDialog.show();
            this.loadCredit(this.shopId, this.sellerId);
         }
      }

   }

   @Override
   public final void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      this.shopId = this.getArguments().getLong("shopId");
      // sellerId is read only here, so a reload from onHiddenChanged(false) reuses this value.
      this.sellerId = this.getArguments().getLong("sellerId");
      // Bundle.getLong returns a primitive that is 0 when the key is absent, so shopId holds a
      // boxed number here.
      if (this.shopId != null) {
         this.loadingDialog.show();
         this.loadCredit(this.shopId, this.sellerId);
      }

   }
}
