package com.lanbedor.pnr.seller.util;

import com.lanbedor.mobsite.ShopInfoActivity;

/**
 * Profile of a service shop (logistics or supply source): the shop-information screen, reading
 * the same extras ("shopId", "isShopEdit", "shopSourceId") and taking a chosen market back
 * through onNewIntent ("market_model").
 */
public class ServiceShopInfoActivity extends ShopInfoActivity {
}
