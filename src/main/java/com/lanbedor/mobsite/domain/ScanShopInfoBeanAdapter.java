/*
 * Builds a selected, valid shop entry that holds one goods line made from the same product and
 * sale data. It also works out whether the shop supports credit.
 */
package com.lanbedor.mobsite.domain;

import com.lanbedor.mobsite.util.ErrorReporter;
import com.dradelio.mobsite.getway.domain.protocol.ProductIntroduction;
import com.dradelio.mobsite.getway.domain.protocol.ProductSaleInfo;

import java.util.ArrayList;
import java.util.List;

public class ScanShopInfoBeanAdapter extends ScanShopInfoBean {

    public ScanShopInfoBeanAdapter(Long shopId) {
        super(shopId);
    }

    public ScanShopInfoBeanAdapter(ProductIntroduction product, ProductSaleInfo saleInfo, Long price, Long amount,
                                   String attr, Long minAmount, Long maxAmount, String encodeSku, Long oriPrice, String decodeSku) {
        super(product.getShopIntroduction().getId(), product.getShopIntroduction().getName(), true, false);

        List<ScanGoodsInfoBean> list = new ArrayList<ScanGoodsInfoBean>();

        // If building the goods line throws, the error is reported and the shop keeps an empty
        // goods list instead of failing.
        try {
            list.add(new ScanGoodsInfoBeanAdapter(product, saleInfo, price, amount, attr, minAmount, maxAmount,
                    encodeSku, oriPrice, decodeSku));
        } catch (Exception e) {
            ScanShopInfoBeanAdapter.class.getSimpleName();
            ErrorReporter.report();
        }

        setGoodsInfoList(list);
        // Credit support is true only when the shop credit state is 2 and the credit state is 1. A
        // null in either state gives false, because Integer.equals(null) returns false.
        setSupportCredit(Integer.valueOf(2).equals(saleInfo.getShopCreditState())
                && Integer.valueOf(1).equals(saleInfo.getCreditState()));
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

}
