/*
 * Logistics-specific shop detail that extends ShopNewIntroduction. It adds a shop type, support
 * flags for collection and checking, other-service codes, a comment score, vehicle summaries,
 * transfer lines and a vehicle count. LogisticsShopMainPageResp carries it as its shop field. All
 * fields are wrapper types, so an unset value reads back as null rather than zero, and lists are
 * stored by reference.
 */
package com.dradelio.mobsite.getway.domain.protocol.shop;

import com.dradelio.mobsite.getway.domain.protocol.shop.model.CarSumInfo;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.LineInfo;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.ShopNewIntroduction;

import java.util.List;

public class ShopLogisticsDetail extends ShopNewIntroduction {
	/**
	 * Declared Long, while the other numeric fields here are Integer.
	 */
	private Long logisticsShopType;
	/**
	 * Integer flag with no range enforced here; any value set, including null, is returned as is.
	 */
	private Integer logisticsSupportCollection;
	private Integer logisticsSupportCheck;
	private List<Integer> buyOnOtherService;
	/**
	 * Kept as a String, so any rounding or formatting of the score must happen before it is set.
	 */
	private String commentScore;
	/**
	 * vehicleNum below is a separate field; nothing here derives it from this list.
	 */
	private List<CarSumInfo> carSumInfos;
	/**
	 * Reuses LineInfo, the same type the line listing responses return.
	 */
	private List<LineInfo> transferLines;
	private Integer vehicleNum;

	public List<Integer> getBuyOnOtherService() {
		return buyOnOtherService;
	}

	public List<CarSumInfo> getCarSumInfos() {
		return carSumInfos;
	}

	public String getCommentScore() {
		return commentScore;
	}


	
	public Long getLogisticsShopType() {
		return logisticsShopType;
	}

	public Integer getLogisticsSupportCheck() {
		return logisticsSupportCheck;
	}

	public Integer getLogisticsSupportCollection() {
		return logisticsSupportCollection;
	}


	public List<LineInfo> getTransferLines() {
		return transferLines;
	}

	public Integer getVehicleNum() {
		return vehicleNum;
	}

	public void setBuyOnOtherService(List<Integer> buyOnOtherService) {
		this.buyOnOtherService = buyOnOtherService;
	}

	public void setCarSumInfos(List<CarSumInfo> carSumInfos) {
		this.carSumInfos = carSumInfos;
	}

	public void setCommentScore(String commentScore) {
		this.commentScore = commentScore;
	}

	public void setLogisticsShopType(Long logisticsShopType) {
		this.logisticsShopType = logisticsShopType;
	}


	public void setLogisticsSupportCheck(Integer logisticsSupportCheck) {
		this.logisticsSupportCheck = logisticsSupportCheck;
	}

	public void setLogisticsSupportCollection(Integer logisticsSupportCollection) {
		this.logisticsSupportCollection = logisticsSupportCollection;
	}

	public void setTransferLines(List<LineInfo> transferLines) {
		this.transferLines = transferLines;
	}

	public void setVehicleNum(Integer vehicleNum) {
		this.vehicleNum = vehicleNum;
	}

}
