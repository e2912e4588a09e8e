/*
 * Builds a ScanGoodsInfoBean from a product introduction and its sale info, filling the price,
 * amounts, SKU codes and display fields in one constructor. equals and hashCode defer to the
 * parent, so identity stays on decodeSku.
 */
package com.lanbedor.mobsite.domain;

import com.lanbedor.mobsite.util.MoneyUtils;
import com.lanbedor.sdk.common.util.StringUtils;
import com.dradelio.mobsite.getway.domain.protocol.ProductIntroduction;
import com.dradelio.mobsite.getway.domain.protocol.ProductSaleInfo;

/**
 * ScanGoodsInfoBean适配器
 *
 */
public class ScanGoodsInfoBeanAdapter extends ScanGoodsInfoBean {

    public ScanGoodsInfoBeanAdapter(String decodeSku) {
        super(decodeSku);
    }

    public ScanGoodsInfoBeanAdapter(ProductIntroduction product, ProductSaleInfo saleInfo, Long price, Long amount,
                                    String attr, Long minAmount, Long maxAmount, String encodeSku, Long oriPrice, String decodeSku) throws Exception {
        // oriPrice becomes the original price and the formatted price becomes newPrice. amount
        // fills both the original and the current amount, and the line starts selected and valid.
        super(decodeSku, encodeSku, oriPrice, MoneyUtils.formatYuan(price), amount, amount, true, false, minAmount, maxAmount);

        this.setGoodsId(product.getId());

        // The icon falls back in order: the trimmed default picture, else the trimmed first entry
        // of the picture list, else an empty string.
        String goodsIconUrl = "";
        if (!StringUtils.isEmpty(product.getDefaultPic())) {
            goodsIconUrl = product.getDefaultPic().trim();
        } else {
            // 默认为第一张图作为商品图片
            if (product.getPictures() != null && product.getPictures().size() > 0) {
                goodsIconUrl = product.getPictures().get(0).trim();
            }
        }

        this.setAttr(attr);
        this.setGoodsTitle(product.getTitle());
        this.setGoodsIconUrl(goodsIconUrl);
        this.setUnit(saleInfo.getUnit());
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
