/*
 * Fills the purchase dialog from the product sale-info reply. Result code 300 marks the goods
 * invalid and disables the OK and credit buttons. Otherwise it stores the sale info and picks a
 * buy type from the price type and attribute list. It then writes the price text, the default SKU,
 * count and stock for the no-attribute case, and the attribute views. It also sets the credit
 * button's visibility. Any exception disables both buttons. It relies on activity.introduction
 * already being loaded and on wholesaleMode set by the click listener that opened the dialog.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.util.MoneyUtils;
import com.dradelio.mobsite.getway.domain.protocol.Attribute;
import com.dradelio.mobsite.getway.domain.protocol.ProductSaleInfo;
import com.dradelio.mobsite.getway.domain.protocol.Quotation;
import com.dradelio.mobsite.getway.domain.protocol.SKUInfo;
import com.dradelio.mobsite.getway.domain.protocol.cart.GetProductSaleInfoResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

final class ProductSaleInfoResponseHandler extends AsyncHttpResponseHandler {
  final GoodsDetailActivity activity;

  ProductSaleInfoResponseHandler(GoodsDetailActivity goodsDetailActivity) {
    this.activity = goodsDetailActivity;
  }

  @Override
  public final void onFailure(int code, Header headers[], byte responseBody[], Throwable error)
  {
  }

  @Override
  public final void onSuccess(int code, Header headers[], byte responseBody[])
  {
    try {
      String s = new String(responseBody, "UTF-8");
      if (code == 200) {
          GetProductSaleInfoResp resp = JSON.parseObject(s.toString(), GetProductSaleInfoResp.class);
          // Code 300 is checked before anything else; every other code enables both buttons and
          // goes on to read the sale info.
          if (resp.getCode().intValue() == 300) {
            activity.invalidLabelText.setVisibility(View.VISIBLE);
            activity.okButton.setEnabled(false);
            activity.creditButton.setEnabled(false);
        } else {
          activity.invalidLabelText.setVisibility(View.GONE);
          activity.okButton.setEnabled(true);
          activity.creditButton.setEnabled(true);
          ProductSaleInfo saleInfo = resp.getProductSaleInfo();
          if (saleInfo != null) {
              // introduction must already be set; a null here throws and the catch disables the
              // buttons.
              activity.popTitleText.setText(activity.introduction.getTitle());
              activity.saleInfo = saleInfo;
              // wholesaleMode is set before this request by BuyNowClickListener (true) or
              // GoodsDetailAddToCartClickListener (false).
              if (activity.wholesaleMode) {
                  activity.popBottomPrice.setVisibility(View.VISIBLE);
              } else {
                  activity.popBottomPrice.setVisibility(View.GONE);
              }
              List<Attribute> attributeList = activity.saleInfo.getAttributeList();
              // 判断价格类型
              if ((saleInfo.getPriceType()).intValue() == 1) {
                  if (attributeList != null && attributeList.size() != 0) {
                      activity.buyType = 1003;
                  }
              } else if ((saleInfo.getPriceType()).intValue() == 2) {
                  if (attributeList == null || attributeList.size() == 0) {
                      activity.buyType = 1001;
                  } else {
                      activity.buyType = 1000;
                  }
              }
              if (1000 == activity.buyType
                      || 1001 == activity.buyType) {
                  activity.quotations = activity.saleInfo.getQuotationList();
                  // An empty quotation list makes get(0) below throw. The catch then prints it and
                  // disables both buy buttons.
                  int len = activity.quotations.size();
                  String price = "";
                  // One quotation shows a single price, for example formatYuan(price) + unit text
                  // + "/" + unit.
                  if (len == 1) {
                      // 展示条目只有一条
                      Quotation quotation = activity.quotations.get(0);
                      Integer priceValue = quotation.getPrice();
                      price = MoneyUtils.formatYuan(Long.valueOf(String.valueOf(priceValue)))
                                + activity.getString(R.string.str_rmb_unit) + "/"
                                + activity.saleInfo.getUnit();
                      activity.popPriceText.setText(price);
                  } else {
                      // 展示条目大于1条
                      Quotation quotationOne = activity.quotations.get(0);
                      Integer priceOne = quotationOne.getPrice();
                      // With several quotations the last is taken as the high end and shown first.
                      // For example, first 800 and last 500 display as formatYuan(500) ~
                      // formatYuan(800). Equal ends show one value.
                      Integer priceToMax = activity.quotations.get(len-1).getPrice();
                      String rateUnit = saleInfo.getUnit();
                      if (priceToMax.compareTo(priceOne) == 0) {
                          // 条目全部值相同
                          activity.popPriceText.setText(MoneyUtils.formatYuan(Long.valueOf(String.valueOf(priceToMax)))
                               + activity.getString(R.string.str_rmb_unit) + "/" + rateUnit);
                      } else {
                          // 条目区间不同
                          activity.popPriceText.setText(MoneyUtils.formatYuan(Long.valueOf(String.valueOf(priceToMax)))
                               + "~" + MoneyUtils.formatYuan(Long.valueOf(String.valueOf(priceOne)))
                               + activity.getString(R.string.str_rmb_unit) + "/" + rateUnit);
                      }
                  }
                 // Only 1001 (no attributes) selects the first SKU by default, sets the amount to
                 // the minimum wholesale and shows its stock; 1000 waits for attribute choice with
                 // the count locked.
                 if (1000 != activity.buyType) {
                    SKUInfo defaultSku = saleInfo.getSkus().get(0);
                    activity.selectedSku = defaultSku;
                    activity.selectedSkus = defaultSku.getSku();
                    activity.setAddEnabled(true);
                    activity.setMinusEnabled(false);

                    if (!activity.isSpecialGoods()) {
                    activity.countEdit.setEnabled(true);
                    }
                    // Removing before adding keeps the watcher registered once when this reply is
                    // handled again.
                    activity.countEdit.removeTextChangedListener(activity.countWatcher);
                    activity.countEdit.addTextChangedListener(activity.countWatcher);
                    // The watcher is attached before this setText, so it also sees the initial
                    // minimum-wholesale amount.
                    activity.countEdit.setText(String.valueOf(activity.saleInfo.getMinWholesale()));

                    activity.stockPromptText.setText(activity.getString(R.string.str_stock_num_prefix)
                                        + defaultSku.getStockNum()
                                        + activity.saleInfo.getUnit());
                } else {
                    activity.countEdit.setEnabled(false);
                }
              } else {
                  activity.countEdit.setEnabled(false);
              }

              // 添加属性
              if (attributeList != null) {
                  // selectedAttrIndex holds the attribute count, and a missing SKU selection is
                  // sized to it. Example: 3 attributes with no default SKU give [0, 0, 0], one
                  // slot per attribute.
                  activity.selectedAttrIndex = attributeList.size();
                  if (activity.selectedSkus == null) {
                      activity.selectedSkus = new ArrayList<Long>(activity.selectedAttrIndex);
                      for (int i=0; i < activity.selectedAttrIndex; i++) {
                          activity.selectedSkus.add(Long.valueOf(0));
                      }
                  }
                  // 添加标题属性的内容
                  activity.showAttributes(attributeList);
                  if (attributeList != null) {
                      for (Attribute aValue : attributeList) {
                          aValue.getName();
                      }
                }
              }
              // 如果只要一个属性
            if (GoodsDetailActivity.hasSingleAttrValue(activity.saleInfo)) {
                activity.stockPromptText.setText(activity.getString(R.string.str_stock_num_prefix)
                        + saleInfo.getSkus().get(0).getStockNum() + activity.saleInfo.getUnit());
            }
            if (1003 == activity.buyType) {
                Long minPrice = saleInfo.getMinPrice();
                Long maxPrice = saleInfo.getMaxPrice();
                String price = "";
                String rateUnit = saleInfo.getUnit();
                // For 1003 the range comes straight from the sale info. Equal min and max show one
                // price; otherwise min ~ max.
                if (minPrice.compareTo(maxPrice) == 0) {
                    // 条目全部值相同
                    price = MoneyUtils.formatYuan(Long.valueOf(String.valueOf(minPrice)))
                            + activity.getString(R.string.str_rmb_unit) + "/"
                            + rateUnit;
                } else {
                    price = MoneyUtils.formatYuan(Long.valueOf(String.valueOf(minPrice)))
                           + "~" + MoneyUtils.formatYuan(Long.valueOf(String.valueOf(maxPrice)))
                           + activity.getString(R.string.str_rmb_unit) + "/" + rateUnit;
                }
                activity.popPriceText.setText(price);
            }
            // The credit button shows only in wholesale mode, with shop credit state 2, for goods
            // that are not special; the null check guards the unboxing.
            if ( activity.wholesaleMode && resp.getProductSaleInfo().getShopCreditState() != null
                     && resp.getProductSaleInfo().getShopCreditState() == 2
                     && !activity.isSpecialGoods()) {
                activity.creditButton.setVisibility(View.VISIBLE);
            } else {
                activity.creditButton.setVisibility(View.GONE);
            }
            // Called last, after every countEdit change above.
            activity.lockCountForSpecialGoods();
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      // Any exception, including an empty quotation or SKU list or a missing field, leaves both
      // buy buttons disabled.
      activity.okButton.setEnabled(false);
      activity.creditButton.setEnabled(false);
    }
  }
}
