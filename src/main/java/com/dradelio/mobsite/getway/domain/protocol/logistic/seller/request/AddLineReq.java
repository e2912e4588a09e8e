/*
 * Request body for adding logistics routes: one departure point, given as a city and a province
 * with both id and name, plus a list of destination entries of type CompanyLineVo. It extends
 * BaseReq and only holds values through plain getters and setters. Nothing here checks that ids
 * and names agree or that the list is non-empty.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.seller.request;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.CompanyLineVo;

import java.util.List;

public class AddLineReq extends BaseReq{
	
	/**
	 * The setter keeps the caller's list reference as is, so later changes to that list show
	 * through the getter.
	 */
	private List<CompanyLineVo> destinations;// 所属路线集合
	private Integer fromCityId;//出发城市Id
    private String fromCityName;//出发城市名称
    
    private Integer fromProvinceId;//出发省份Id
    private String fromProvinceName;//出发省份名称
	public List<CompanyLineVo> getDestinations() {
		return destinations;
	}
	public Integer getFromCityId() {
		return fromCityId;
	}
	
	public String getFromCityName() {
		return fromCityName;
	}
	public Integer getFromProvinceId() {
		return fromProvinceId;
	}
	public String getFromProvinceName() {
		return fromProvinceName;
	}
	public void setDestinations(List<CompanyLineVo> destinations) {
		this.destinations = destinations;
	}
	public void setFromCityId(Integer fromCityId) {
		this.fromCityId = fromCityId;
	}
	public void setFromCityName(String fromCityName) {
		this.fromCityName = fromCityName;
	}
	public void setFromProvinceId(Integer fromProvinceId) {
		this.fromProvinceId = fromProvinceId;
	}
	public void setFromProvinceName(String fromProvinceName) {
		this.fromProvinceName = fromProvinceName;
	}
    
	
    

}
