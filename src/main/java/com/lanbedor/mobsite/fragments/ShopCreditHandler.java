/*
 * Turns the credit response into text on ShopCreditFragment, and dismisses the loading dialog
 * first on every callback. A transport failure or a status other than 200 shows the no-network
 * view with retry. A 200 response is parsed into fragment.credit. When its body code is 200 and an
 * auth type is present, each view gets its resource label followed by the value; otherwise credit
 * is reset and the empty-data view appears.
 */
package com.lanbedor.mobsite.fragments;

import android.content.res.Resources;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.R;
import com.dradelio.mobsite.getway.domain.protocol.shop.GetShopCreditResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;

import org.apache.http.Header;

final class ShopCreditHandler extends AsyncHttpResponseHandler {
   final ShopCreditFragment fragment;

   ShopCreditHandler(ShopCreditFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
      this.fragment.loadingDialog.dismiss();
      this.fragment.showNoNetwork(this.fragment.rootView, this.fragment.retryListener);
   }

   @Override
   public final void onSuccess(int statusCode, Header[] headers, byte[] body) {
      this.fragment.loadingDialog.dismiss();

      try {
         // UTF-8 is a charset every Java platform must support, so the encoding catch below is not
         // expected to run.
         String json = new String(body, "utf-8");
         if (statusCode == 200) {
            // Nothing is bound when getActivity() is null or finishing.
            if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
               this.fragment.credit = JSON.parseObject(json, GetShopCreditResp.class);
               Resources resources;
               ShopCreditFragment target;
               // Both conditions must hold, so a body with code 200 but no authType is handled as
               // having no data.
               if (this.fragment.credit.getCode().intValue() == 200 && this.fragment.credit.getAuthType() != null) {
                  this.fragment.hideStateViews();
                  resources = this.fragment.getActivity().getResources();
                  target = this.fragment;
                  // authType 1 and 2 select the real-name and enterprise certification labels; any
                  // other value leaves authView's text as it was.
                  if (1 == target.credit.getAuthType().intValue()) {
                     target.authView.setText("实名认证");
                  } else if (2 == target.credit.getAuthType().intValue()) {
                     target.authView.setText("企业认证");
                  }

                  // A null trade volume is shown as "0" instead of "null"; otherwise the value is
                  // appended as it is.
                  if (target.credit.getTradeVolume() != null) {
                     String tradeVolumeText = resources.getString(R.string.shop_credit_tradevolume)
                             + target.credit.getTradeVolume();
                     target.tradeVolumeView.setText(tradeVolumeText);
                  } else {
                     String tradeVolumeText = resources.getString(R.string.shop_credit_tradevolume) + "0";
                     target.tradeVolumeView.setText(tradeVolumeText);
                  }

                  // Counts go through toInt, so a missing count shows as 0.
                  String buyerNumText = resources.getString(R.string.shop_credit_buyernum)
                          + ShopCreditFragment.toInt(target.credit.getBuyerNum());
                  target.buyerNumView.setText(buyerNumText);
                  String secondBuyerNumText = resources.getString(R.string.shop_credit_second_buyernum)
                          + ShopCreditFragment.toInt(target.credit.getSecondBuyerNum());
                  target.secondBuyerNumView.setText(secondBuyerNumText);
                  String commentNumText = resources.getString(R.string.shop_credit_commentnum)
                          + ShopCreditFragment.toInt(target.credit.getCommentNum());
                  target.commentNumView.setText(commentNumText);
                  if (target.credit.getPraiseRate() != null) {
                     // The rate is a fraction shown as a percentage with one decimal, so 0.987
                     // becomes "98.7%". The ".0" pattern has no required integer digit, so 0.004
                     // is shown as ".4%".
                     DecimalFormat format = new DecimalFormat(".0");
                     String rate = format.format(100.0F * target.credit.getPraiseRate().floatValue());
                     String label = resources.getString(R.string.shop_credit_praiserate);
                     String labelWithRate = label + rate;
                     String praiseRateText = labelWithRate + "%";
                     target.praiseRateView.setText(praiseRateText);
                  } else {
                     // With no rate, the label gets "0" and no percent sign.
                     String praiseRateText = resources.getString(R.string.shop_credit_praiserate) + "0";
                     target.praiseRateView.setText(praiseRateText);
                  }

                  String goodPraiseText = resources.getString(R.string.shop_credit_goodpraisenum)
                          + ShopCreditFragment.toInt(target.credit.getGoodPraiseNum());
                  target.goodPraiseNumView.setText(goodPraiseText);
                  String normalPraiseText = resources.getString(R.string.shop_credit_normalpraisenum)
                          + ShopCreditFragment.toInt(target.credit.getNormalPraiseNum());
                  target.normalPraiseNumView.setText(normalPraiseText);
                  String badPraiseText = resources.getString(R.string.shop_credit_badpraisenum)
                          + ShopCreditFragment.toInt(target.credit.getBadPraiseNum());
                  target.badPraiseNumView.setText(badPraiseText);
               } else {
                  // Clearing credit makes the next onHiddenChanged(false) reload.
                  this.fragment.credit = null;
                  this.fragment.showNoData(this.fragment.rootView, "暂无数据");
               }
            }
         } else {
            this.fragment.showNoNetwork(this.fragment.rootView, this.fragment.retryListener);
         }
      } catch (UnsupportedEncodingException e) {
         e.printStackTrace();
      }

   }
}
