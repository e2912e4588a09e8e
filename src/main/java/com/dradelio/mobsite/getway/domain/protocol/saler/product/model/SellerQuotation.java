package com.dradelio.mobsite.getway.domain.protocol.saler.product.model;

import com.dradelio.mobsite.getway.domain.protocol.Quotation;

/**
 * 商品报价的实体类
 */
public class SellerQuotation extends Quotation {

}
