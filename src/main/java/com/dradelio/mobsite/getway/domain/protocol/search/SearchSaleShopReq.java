/*
 * Request for a sale shop search over BaseReq. It holds a keyword, single ids for business type,
 * city, main producer, market and shop source, a list of grade ids, two Long values isDishonesty
 * and isSoptauth, and a page number. All fields are null until set, and nothing is validated.
 */
package com.dradelio.mobsite.getway.domain.protocol.search;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

import java.util.List;

public class SearchSaleShopReq extends BaseReq {
	private Long businessTypeId;
    private Long cityId;
    /**
     * gradeId is a List despite its singular name, so several grade ids can be passed at once.
     */
    private List<Long> gradeId;
    private Long isDishonesty;
    private Long isSoptauth;
    private String keyword;
    private Long mainProducerId;
    private Long marketId;
    /**
     * This class holds its own page field, which stays null unless setPage is called.
     */
    private Integer page;
    private Long shopSourceId;

    public Long getBusinessTypeId() {
		return businessTypeId;
	}
	public Long getCityId() {
        return cityId;
    }

    public List<Long> getGradeId() {
        return gradeId;
    }

    public Long getIsDishonesty() {
        return isDishonesty;
    }

    public Long getIsSoptauth() {
        return isSoptauth;
    }

    public String getKeyword() {
        return keyword;
    }

    public Long getMainProducerId() {
        return mainProducerId;
    }

    /**
     * Overrides the BaseReq getter to return this class's own marketId field.
     */
    @Override
    public Long getMarketId() {
        return marketId;
    }

    public Integer getPage() {
        return page;
    }

    public Long getShopSourceId() {
        return shopSourceId;
    }
	public void setBusinessTypeId(Long businessTypeId) {
		this.businessTypeId = businessTypeId;
	}
	public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public void setGradeId(List<Long> gradeId) {
        this.gradeId = gradeId;
    }

    public void setIsDishonesty(Long isDishonesty) {
        this.isDishonesty = isDishonesty;
    }

    public void setIsSoptauth(Long isSoptauth) {
        this.isSoptauth = isSoptauth;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMainProducerId(Long mainProducerId) {
        this.mainProducerId = mainProducerId;
    }

    public void setMarketId(Long marketId) {
        this.marketId = marketId;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setShopSourceId(Long shopSourceId) {
        this.shopSourceId = shopSourceId;
    }
}
