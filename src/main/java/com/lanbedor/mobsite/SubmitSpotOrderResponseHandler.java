/*
 * Handles the reply to the spot order posted by ScanGoodsPayTypeCallback. Both callbacks dismiss
 * the progress dialog before anything else, then branch on the reply code and on the pay choice
 * stored in the activity's selectedCount. Success with online payment sums the orders and passes
 * their pay numbers to the payment launcher. Success with offline or credit logs an analytics
 * event and opens the success screen. A non-success reply marks listed shops and goods invalid or
 * updates their limits, then shows the server message.
 */
package com.lanbedor.mobsite;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.analytics.MobDiliAgent;
import com.lanbedor.mobsite.domain.ScanGoodsInfoBean;
import com.lanbedor.mobsite.domain.ScanGoodsInfoBeanAdapter;
import com.lanbedor.mobsite.domain.ScanShopInfoBean;
import com.lanbedor.mobsite.payment.PaymentLauncher;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.util.NetworkUtil;
import com.dradelio.mobsite.getway.domain.protocol.SKUInfo;
import com.dradelio.mobsite.getway.domain.protocol.order.SubmitSpotOrderResp;
import com.dradelio.mobsite.getway.domain.protocol.order.model.OrderSumInfo;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认下单返回数据
 */
final class SubmitSpotOrderResponseHandler extends AsyncHttpResponseHandler {

  final ScanGoodsPayTypeCallback payCallback;

  SubmitSpotOrderResponseHandler(ScanGoodsPayTypeCallback payCallback) {
    this.payCallback = payCallback;
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    payCallback.activity.progressDialog.dismiss();
    // A status of 0 with no headers is treated, like a reported lack of connectivity, as having no
    // network. Other failures show the generic network error.
    if ((statusCode == 0 && headers == null) || !NetworkUtil.isNetworkAvailable()) {
      AppUtils.showLongToast("无网络，请检查您的本地网络");
    } else {
      AppUtils.showToastRes(R.string.network_error);
    }
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    try {
      payCallback.activity.progressDialog.dismiss();
      // The body is decoded as UTF-8 and parsed by org.json first, so malformed JSON lands in the
      // JSONException branch. fastjson then maps the text to SubmitSpotOrderResp.
      JSONObject jsonObject = new JSONObject(new String(responseBody, "UTF-8"));
      SubmitSpotOrderResp submitSpotOrderResp = JSON.parseObject(jsonObject.toString(), SubmitSpotOrderResp.class);
      if (submitSpotOrderResp.getCode() == ResultCode.SUCCESS) {
        // Values 1, 2 and 3 come from the pay type callback. Any other value takes neither branch,
        // so nothing follows the dismissed dialog.
        if (payCallback.activity.selectedCount == 1) {
          // 在线支付
          ArrayList<String> tradeIds = new ArrayList<String>();
          long allTotalMoney = 0l;
          for (OrderSumInfo orderSumInfo : submitSpotOrderResp.getOrderInfos()) {
            // Example: orders paying 1500 and 2500 give allTotalMoney 4000, passed as "4000" along
            // with both pay numbers in reply order.
            allTotalMoney += orderSumInfo.getRealPayAmount();
            tradeIds.add(orderSumInfo.getPayNo());
          }
          PaymentLauncher.payTrades(payCallback.activity, new ScanGoodsPayIntentCallback(this), String.valueOf(allTotalMoney),
              tradeIds);
        } else if (payCallback.activity.selectedCount == 2 || payCallback.activity.selectedCount == 3) {
          long allTotalMoney = 0l;
          StringBuilder sb = new StringBuilder();
          for (OrderSumInfo orderSumInfo : submitSpotOrderResp.getOrderInfos()) {
            // Order ids are joined with commas and the trailing comma is removed, so ids 11 and 12
            // give "11,12". With no orders the string stays empty.
            sb.append(orderSumInfo.getOrderId()).append(",");
            allTotalMoney += orderSumInfo.getRealPayAmount();
          }
          if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
          }
          Map<String, String> map = new HashMap<String, String>();
          map.put("time", "" + new Date().getTime());
          map.put("user_id", PrefsUtil.getString("key_tmp_ui"));
          // pay_type is "100" when selectedCount is 3 and "101" otherwise, which here means 2.
          if (payCallback.activity.selectedCount == 3) {
            map.put("pay_type", "100");
          } else {
            map.put("pay_type", "101");
          }
          map.put("pay_money", String.valueOf(allTotalMoney));
          map.put("trade_id_list", sb.toString());
          MobDiliAgent.onEvent(BaseApplication.getAppContext(), "goods_pay_event", map);
          payCallback.activity.startActivity(SubmitScanSucActivity.class);
          // Finishing after starting the success screen removes the submitted list from the back
          // stack.
          payCallback.activity.finish();
        }
      } else {
        List<Long> invalidShops = submitSpotOrderResp.getInvalidShops();
        List<SKUInfo> invalidSkus = submitSpotOrderResp.getInvalidSkus();
        ScanShopInfoBean target = null;
        ScanGoodsInfoBean targetGoods = null;
        boolean needEditMode = false;

        if (invalidShops != null && invalidShops.size() > 0) {
          for (Long invalidShop : invalidShops) {
            // Shops are found through ArrayList.indexOf with a bean built from the id, so
            // ScanShopInfoBean equality decides the match. Each listed id is expected to be
            // present in shopList.
            target = payCallback.activity.shopList.get(payCallback.activity.shopList.indexOf(new ScanShopInfoBean(invalidShop)));
            target.setInvalid(true);
            payCallback.activity.updateShopCheck(target);
          }
        }
        if (invalidSkus != null && invalidSkus.size() > 0) {
          for (SKUInfo invalidSku : invalidSkus) {
            // Goods are matched the same way, through an adapter wrapping the decoded SKU, so the
            // adapter's equals decides which goodsList entry is used.
            targetGoods = payCallback.activity.goodsList
                .get(payCallback.activity.goodsList.indexOf(new ScanGoodsInfoBeanAdapter(invalidSku.getDecodeSku())));
            // Status 3 keeps the item usable but replaces its limits with the server's minimum
            // wholesale and stock counts. Any other status marks it invalid and refreshes it with
            // code 103.
            if (invalidSku.getStatus() != 3) {
              targetGoods.setInvalid(true);
              payCallback.activity.updateGoodsField(targetGoods, 103);
            } else {
              // 更新最低交易量
              targetGoods.setMinAmount((long) invalidSku.getMinWholesale());
              // 更新最大交易量
              targetGoods.setMaxAmount((long) invalidSku.getStockNum());
              String errorMsg = null;
              // The current amount is rechecked against the new limits. For example, an amount of
              // 10 with a new stock of 6 gives the stock-left message naming 6.
              if (targetGoods.getNewAmount() < targetGoods.getMinAmount()) {
                errorMsg = "该商品" + targetGoods.getMinAmount() + targetGoods.getUnit() + "起批";
              } else if (targetGoods.getNewAmount() > targetGoods.getMaxAmount()) {
                errorMsg = "该商品库存仅余" + targetGoods.getMaxAmount() + targetGoods.getUnit();
              }
              // 更新错误消息
              targetGoods.setErrorMsg(errorMsg);
              // 更新错误
              payCallback.activity.updateGoodsField(targetGoods, 104);
              payCallback.activity.updateTotalPrice();

              // Set when any SKU had only its limits changed, so edit mode is toggled once after
              // the loop rather than once per item.
              needEditMode = true;
            }
          }
          if (needEditMode) {
            payCallback.activity.toggleEditMode();
          }
          payCallback.activity.updateTotalPrice();
        }
        // The server message is shown for every non-success reply, even when no shops or SKUs were
        // listed.
        AppUtils.showToast(submitSpotOrderResp.getMsg());
      }
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    } catch (JSONException e) {
      e.printStackTrace();
      // A malformed body shows the same generic network error as onFailure.
      AppUtils.showToastRes(R.string.network_error);
    }
  }
}
