/*
 * Returns a product's sales and stock figures, wrapped in one ProductSaleInfo from the shared
 * protocol package. The object is held as given and is null until set.
 */
package com.dradelio.mobsite.getway.domain.protocol.cart;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.ProductSaleInfo;

/**
 * 获取商品的销量和库存response
 */
public class GetProductSaleInfoResp extends BaseResp {
    /**
     * 商品的销量和库存信息
     */
    private ProductSaleInfo productSaleInfo;

	public ProductSaleInfo getProductSaleInfo() {
		return productSaleInfo;
	}

	public void setProductSaleInfo(ProductSaleInfo productSaleInfo) {
		this.productSaleInfo = productSaleInfo;
	}
    
}
