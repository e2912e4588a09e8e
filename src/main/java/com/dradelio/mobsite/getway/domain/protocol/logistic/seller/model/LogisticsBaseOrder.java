/*
 * Shared core of a logistics order: number, status, payment type, dates, weight, driver and goods
 * details, plus the byte codes for status and payment. LogisticsOrder adds the parties and carrier
 * on top of this, and LogisticsOrderDetail adds vehicles and tracking, so every field here appears
 * in both. No method changes status by itself; the status and pay type fields only ever hold what
 * a caller sets.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model;

import java.io.Serializable;

public class LogisticsBaseOrder implements Serializable {

    // 等待撮车
    public static final Byte STATUS_WAITCAR = 20;

    /**
     * The status and pay type codes are boxed Byte objects, so equals compares their numbers while
     * == compares object identity; STATUS_WAITCAR.equals(getStatus()) also handles a null status
     * without throwing.
     */
    public static final Byte STATUS_OBLIGATION = 30;

    public static final Byte STATUS_WAITRECEIVE = 40;

    // 已完成（到货）
    public static final Byte STATUS_FINISH = 50;

    // 订单关闭
    public static final Byte STATUS_CANCEL = 60;

    // 线上支付
    public static final Byte PAYTYPE_ONLINE = 1;

    // 线下支付
    public static final Byte PAYTYPE_OFFLINE = 2;

    private Long id;

    private String orderNumber;

    /**
     * The class defines STATUS codes 20, 30, 40, 50 and 60 for this field, yet the setter accepts
     * any Byte, including null or a code outside that list.
     */
    private Byte status;

    /**
     * Dates are stored as text, so ordering or comparing them depends on the format the caller
     * supplied.
     */
    private String createDate;

    private String carryBeginDate;

    private String takeDate;

    private String totalWeight;

    private String transDesc;

    private Integer checkService;

    private Integer collectService;

    private String driverName;

    private String driverPhone;

    /**
     * Paired with PAYTYPE_ONLINE (1) and PAYTYPE_OFFLINE (2); the setter does not restrict it to
     * those two.
     */
    private Byte payType;

    private String goodTypeName;

    private String title;

    /**
     * isCommented, checkService and collectService are plain Integer values with no codes defined
     * in this class; an unset one reads as null.
     */
    private Integer isCommented;

    public String getCarryBeginDate() {
        return carryBeginDate;
    }

    public Integer getCheckService() {
        return checkService;
    }

    public Integer getCollectService() {
        return collectService;
    }


	public String getCreateDate() {
		return createDate;
	}

	public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getGoodTypeName() {
        return goodTypeName;
    }

    public Long getId() {
        return id;
    }

    public Integer getIsCommented() {
		return isCommented;
	}

	public String getOrderNumber() {
        return orderNumber;
    }

    public Byte getPayType() {
        return payType;
    }

    public Byte getStatus() {
        return status;
    }

    public String getTakeDate() {
        return takeDate;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public String getTransDesc() {
        return transDesc;
    }

    public void setCarryBeginDate(String carryBeginDate) {
        this.carryBeginDate = carryBeginDate;
    }

    public void setCheckService(Integer checkService) {
        this.checkService = checkService;
    }

    public void setCollectService(Integer collectService) {
        this.collectService = collectService;
    }


	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setGoodTypeName(String goodTypeName) {
        this.goodTypeName = goodTypeName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsCommented(Integer isCommented) {
		this.isCommented = isCommented;
	}

	public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPayType(Byte payType) {
        this.payType = payType;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setTakeDate(String takeDate) {
        this.takeDate = takeDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public void setTransDesc(String transDesc) {
        this.transDesc = transDesc;
    }
}
