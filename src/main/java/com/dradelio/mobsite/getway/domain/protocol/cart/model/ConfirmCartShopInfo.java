/*
 * Shop record on the cart confirmation step. It extends the inherited shop data with that shop's
 * cart products in a map with Long keys, a province, city and region, each as an id plus a name,
 * three pickup-time values and a total price. The class holds data only. It does not fill the map,
 * compare the pickup bounds or compute the total, so callers must keep the three pickup values and
 * the total consistent with the map. Every field is null until set, except totalPrice, which is 0.
 */
package com.dradelio.mobsite.getway.domain.protocol.cart.model;

import com.dradelio.mobsite.getway.domain.protocol.shop.model.ShopInfo;

import java.util.Map;

public class ConfirmCartShopInfo extends ShopInfo{

	 /**
	  * Stored and returned as the same reference. A null map and an empty map are both possible
	  * and are not told apart here.
	  */
	 private Map<Long,CartProduct> cartProductMap;
	 
	 private Long cityId;
	 
	 private String cityName;
	 
	 /**
	  * The default, minimum and maximum pickup times are independent Longs, and no code here keeps
	  * the default between the other two.
	  */
	 private Long defaultPickupTime ;
	 
	 private Long maxPickupTime;
	 
	 private Long minPickupTime;
	 
	 private Long provinceId;
	 
	 private String provinceName;
	 
	 private Long regionId;
	 
	 private String regionName;
	 
	 /**
	  * A primitive long, unlike the boxed fields, so it reads 0 when never set and cannot be null.
	  */
	 private long totalPrice;

	public Map<Long, CartProduct> getCartProductMap() {
		return cartProductMap;
	}

	public Long getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public Long getDefaultPickupTime() {
		return defaultPickupTime;
	}
 
	public Long getMaxPickupTime() {
		return maxPickupTime;
	}

	public Long getMinPickupTime() {
		return minPickupTime;
	}

	public Long getProvinceId() {
		return provinceId;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public Long getRegionId() {
		return regionId;
	}

	public String getRegionName() {
		return regionName;
	}

	public long getTotalPrice() {
		return totalPrice;
	}

	public void setCartProductMap(Map<Long, CartProduct> cartProductMap) {
		this.cartProductMap = cartProductMap;
	}

	public void setCityId(Long cityId) {
		this.cityId = cityId;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setDefaultPickupTime(Long defaultPickupTime) {
		this.defaultPickupTime = defaultPickupTime;
	}

	public void setMaxPickupTime(Long maxPickupTime) {
		this.maxPickupTime = maxPickupTime;
	}

	public void setMinPickupTime(Long minPickupTime) {
		this.minPickupTime = minPickupTime;
	}

	public void setProvinceId(Long provinceId) {
		this.provinceId = provinceId;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public void setRegionId(Long regionId) {
		this.regionId = regionId;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	/**
	 * Takes a primitive, so passing a null Long unboxes and throws NullPointerException at the
	 * call site.
	 */
	public void setTotalPrice(long totalPrice) {
		this.totalPrice = totalPrice;
	}
 
 
}
