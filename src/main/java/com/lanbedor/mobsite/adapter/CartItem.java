package com.lanbedor.mobsite.adapter;

import com.dradelio.mobsite.getway.domain.protocol.Quotation;
import com.dradelio.mobsite.getway.domain.protocol.cart.model.CartProductSku;

import java.util.List;

/**
 * 购物车中item模型
 */
final class CartItem {
    // 所属店铺id
    Long shopId;
    // 所属商品id
    Long goodsId;
    // 标题
    String title;
    // 报价列表
    List<Quotation> quotations;
    // 原价
    Long originalPrice;
    // 卖家id
    Long sellerId;
    // 规格
    String specText;
    // 购买数量
    Integer amount;
    // 单位
    String unit;
    // 选中状态
    boolean checked;
    /**
     * Kept apart from checked; the validation and checkout shown here read only checked.
     */
    boolean selected = false;
    // 无效
    boolean invalid;
    int rowIndex;
    // 数量是否被库存调整过
    boolean amountAdjusted;
    // 起批量
    Integer minAmount;
    // 产品限购属性
    Integer limitType;
    // sku信息
    CartProductSku sku;
}
