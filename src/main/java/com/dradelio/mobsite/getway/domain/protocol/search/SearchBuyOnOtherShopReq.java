/*
 * Request for a search of buy-on-other shops, extending BaseListReq with filters: a keyword,
 * single ids for type, location, market and province, lists of category, city and market ids, and
 * four Integer support values. All fields are null until set, and the class does no checking, so a
 * filter left null is simply absent from the object. It keeps both a single marketId and a
 * marketIds list, and nothing here keeps the two consistent.
 */
package com.dradelio.mobsite.getway.domain.protocol.search;

import com.dradelio.mobsite.getway.domain.base.BaseListReq;

import java.util.List;

public class SearchBuyOnOtherShopReq extends BaseListReq {
    private Long buyOnOtherTypeId;
    /**
     * buySupported, checkSupported, gatherSupported and logisticsSupported are Integer rather than
     * boolean, so each can be null as well as any int value.
     */
    private Integer buySupported;
	private List<Long> categoryIds;
    private Integer checkSupported;
    private List<Long> cityIds;
    private Integer gatherSupported;
    private String keyWord;
    private Long locationId;
    private Integer logisticsSupported;
    private Long marketId;
    private List<Long> marketIds;
    private Long provinceId;
    public Long getBuyOnOtherTypeId() {
        return buyOnOtherTypeId;
    }
    public Integer getBuySupported() {
        return buySupported;
    }
	public List<Long> getCategoryIds() {
		return categoryIds;
	}
    public Integer getCheckSupported() {
        return checkSupported;
    }
	public List<Long> getCityIds() {
		return cityIds;
	}
    public Integer getGatherSupported() {
        return gatherSupported;
    }
    public String getKeyWord() {
        return keyWord;
    }
    public Long getLocationId() {
        return locationId;
    }
    public Integer getLogisticsSupported() {
        return logisticsSupported;
    }
    /**
     * Overrides the BaseListReq getter to return this class's own marketId field, so whatever the
     * superclass keeps under that name is not read by this getter.
     */
    @Override
    public Long getMarketId() {
        return marketId;
    }
	public List<Long> getMarketIds() {
		return marketIds;
	}
    public Long getProvinceId() {
        return provinceId;
    }
    public void setBuyOnOtherTypeId(Long buyOnOtherTypeId) {
        this.buyOnOtherTypeId = buyOnOtherTypeId;
    }
    public void setBuySupported(Integer buySupported) {
        this.buySupported = buySupported;
    }
	public void setCategoryIds(List<Long> categoryIds) {
		this.categoryIds = categoryIds;
	}
    public void setCheckSupported(Integer checkSupported) {
        this.checkSupported = checkSupported;
    }
	public void setCityIds(List<Long> cityIds) {
		this.cityIds = cityIds;
	}
    public void setGatherSupported(Integer gatherSupported) {
        this.gatherSupported = gatherSupported;
    }
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
    public void setLocationId(Long locationId) {
        this.locationId = locationId;
    }
    public void setLogisticsSupported(Integer logisticsSupported) {
        this.logisticsSupported = logisticsSupported;
    }
    public void setMarketId(Long marketId) {
        this.marketId = marketId;
    }
	public void setMarketIds(List<Long> marketIds) {
		this.marketIds = marketIds;
	}
    public void setProvinceId(Long provinceId) {
        this.provinceId = provinceId;
    }
}
