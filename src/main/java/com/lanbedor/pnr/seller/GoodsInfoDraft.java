/*
 * Mutable holder for the goods fields being edited in EditGoodsInfoActivity.
 */
package com.lanbedor.pnr.seller;

import java.util.Map;

public final class GoodsInfoDraft {
    String name;
    public String description;
    public Integer stock;
    public Integer price;
    public String unit;
    public Long categoryId;
    public String image;
    Map<String, String> params;
    Long goodsId;
    final EditGoodsInfoActivity activity;
    Integer status;

    public GoodsInfoDraft(EditGoodsInfoActivity activity) {
        super();
        this.activity = activity;
        this.name = null;
        this.description = null;
        // Stock, price and categoryId start at -1 rather than null or zero. params, goodsId and
        // status keep Java's default of null.
        this.stock = -1;
        this.price = -1;
        this.unit = null;
        this.categoryId = -1L;
        this.image = null;
    }
}
