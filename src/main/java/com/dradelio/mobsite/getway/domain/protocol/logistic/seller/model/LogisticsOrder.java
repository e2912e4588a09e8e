/*
 * Extends the base order with the parties to a shipment. The shipper and the consignee each have
 * an id, name, phone and province, city and street fields, and the carrier has an id, name, phone
 * and plate number. It also carries the freight fee as text and an optional refund record. As a
 * subclass of LogisticsBaseOrder it is serializable through that class, and it is itself the
 * parent of LogisticsOrderDetail.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model;

public class LogisticsOrder extends LogisticsBaseOrder {

	/**
	 * Shipper and consignee fields mirror each other one for one. Each group is filled only
	 * through its own setters, and nothing fills one side from the other.
	 */
	private Long carrierId;

	private Long shipperId;

	private String shipperName;

	private String shipperPhone;

	/**
	 * Province and city ids are Long here but Integer in CompanyLineVo, so comparing one of these
	 * with a CompanyLineVo id needs a conversion, since Long.equals given an Integer returns false
	 * even for equal numbers.
	 */
	private Long shipperProvinceId;

	private String shipperProvinceName;

	private Long shipperCityId;

	private String shipperCityName;

	/**
	 * The street is held in two fields, shipperStreet and shipperAddressStreet, and likewise for
	 * the consignee; they are independent, and each getter returns only its own field.
	 */
	private String shipperStreet;

	private String shipperAddressStreet;

	private Long consigneeId;

	private String consigneeName;

	private String consigneePhone;

	private Long consigneeProvinceId;

	private String consigneeProvinceName;

	private Long consigneeCityId;

	private String consigneeCityName;

	private String consigneeStreet;

	private String consigneeAddressStreet;

	/**
	 * The carrier's name, phone and plate are kept on the order as separate values next to
	 * carrierId, and nothing here reloads them when the id changes.
	 */
	private String carrierName;

	private String carrierPhone;

	// 车牌号
	private String carrierPlateNumber;

	// 运费
	private String carriageFee;
	
	//退款详情
	private LogisticsRefundDetail refundDetail;

	/**
	 * The fee is text, unlike the Integer amounts in LogisticsRefundDetail, so combining the two
	 * needs parsing first.
	 */
	public String getCarriageFee() {
		return carriageFee;
	}


	public Long getCarrierId() {
		return carrierId;
	}

	public String getCarrierName() {
		return carrierName;
	}

	public String getCarrierPhone() {
		return carrierPhone;
	}

	public String getCarrierPlateNumber() {
		return carrierPlateNumber;
	}

	public String getConsigneeAddressStreet() {
		return consigneeAddressStreet;
	}

	public Long getConsigneeCityId() {
		return consigneeCityId;
	}

	public String getConsigneeCityName() {
		return consigneeCityName;
	}

	public Long getConsigneeId() {
		return consigneeId;
	}

	public String getConsigneeName() {
		return consigneeName;
	}

	public String getConsigneePhone() {
		return consigneePhone;
	}

	public Long getConsigneeProvinceId() {
		return consigneeProvinceId;
	}

	public String getConsigneeProvinceName() {
		return consigneeProvinceName;
	}

	public String getConsigneeStreet() {
		return consigneeStreet;
	}

	/**
	 * Returns the refund record held by reference, or null when none has been set; a caller that
	 * changes that object also changes what this order returns.
	 */
	public LogisticsRefundDetail getRefundDetail() {
		return refundDetail;
	}

	public String getShipperAddressStreet() {
		return shipperAddressStreet;
	}

	public Long getShipperCityId() {
		return shipperCityId;
	}

	public String getShipperCityName() {
		return shipperCityName;
	}

	public Long getShipperId() {
		return shipperId;
	}

	public String getShipperName() {
		return shipperName;
	}

	public String getShipperPhone() {
		return shipperPhone;
	}

	public Long getShipperProvinceId() {
		return shipperProvinceId;
	}

	public String getShipperProvinceName() {
		return shipperProvinceName;
	}

	public String getShipperStreet() {
		return shipperStreet;
	}

	public void setCarriageFee(String carriageFee) {
		this.carriageFee = carriageFee;
	}

	public void setCarrierId(Long carrierId) {
		this.carrierId = carrierId;
	}

	public void setCarrierName(String carrierName) {
		this.carrierName = carrierName;
	}

	public void setCarrierPhone(String carrierPhone) {
		this.carrierPhone = carrierPhone;
	}

	public void setCarrierPlateNumber(String carrierPlateNumber) {
		this.carrierPlateNumber = carrierPlateNumber;
	}

	public void setConsigneeAddressStreet(String consigneeAddressStreet) {
		this.consigneeAddressStreet = consigneeAddressStreet;
	}

	public void setConsigneeCityId(Long consigneeCityId) {
		this.consigneeCityId = consigneeCityId;
	}

	public void setConsigneeCityName(String consigneeCityName) {
		this.consigneeCityName = consigneeCityName;
	}

	public void setConsigneeId(Long consigneeId) {
		this.consigneeId = consigneeId;
	}

	public void setConsigneeName(String consigneeName) {
		this.consigneeName = consigneeName;
	}

	public void setConsigneePhone(String consigneePhone) {
		this.consigneePhone = consigneePhone;
	}

	public void setConsigneeProvinceId(Long consigneeProvinceId) {
		this.consigneeProvinceId = consigneeProvinceId;
	}

	public void setConsigneeProvinceName(String consigneeProvinceName) {
		this.consigneeProvinceName = consigneeProvinceName;
	}

	public void setConsigneeStreet(String consigneeStreet) {
		this.consigneeStreet = consigneeStreet;
	}

	public void setRefundDetail(LogisticsRefundDetail refundDetail) {
		this.refundDetail = refundDetail;
	}

	public void setShipperAddressStreet(String shipperAddressStreet) {
		this.shipperAddressStreet = shipperAddressStreet;
	}

	public void setShipperCityId(Long shipperCityId) {
		this.shipperCityId = shipperCityId;
	}

	public void setShipperCityName(String shipperCityName) {
		this.shipperCityName = shipperCityName;
	}

	public void setShipperId(Long shipperId) {
		this.shipperId = shipperId;
	}

	public void setShipperName(String shipperName) {
		this.shipperName = shipperName;
	}

	public void setShipperPhone(String shipperPhone) {
		this.shipperPhone = shipperPhone;
	}

	public void setShipperProvinceId(Long shipperProvinceId) {
		this.shipperProvinceId = shipperProvinceId;
	}

	public void setShipperProvinceName(String shipperProvinceName) {
		this.shipperProvinceName = shipperProvinceName;
	}

	public void setShipperStreet(String shipperStreet) {
		this.shipperStreet = shipperStreet;
	}
}
