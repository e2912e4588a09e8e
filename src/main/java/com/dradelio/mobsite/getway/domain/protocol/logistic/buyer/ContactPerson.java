package com.dradelio.mobsite.getway.domain.protocol.logistic.buyer;

import java.io.Serializable;

/**
 * 常用联系人（发货人/收货人）
 */
public class ContactPerson implements Serializable {

    private Long id;

    private String name;

    private String phone;

    private Long provinceId;

    private Long cityId;

    private Long regionId;

    private String address;

    private String addressStreet;

    private String detailAddress;

    private Integer type;

    public String getAddress() {
        return address;
    }

    public String getAddressStreet() {
        return addressStreet;
    }

    public Long getCityId() {
        return cityId;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public Long getProvinceId() {
        return provinceId;
    }

    public Long getRegionId() {
        return regionId;
    }

    public Integer getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressStreet(String addressStreet) {
        this.addressStreet = addressStreet;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvinceId(Long provinceId) {
        this.provinceId = provinceId;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
