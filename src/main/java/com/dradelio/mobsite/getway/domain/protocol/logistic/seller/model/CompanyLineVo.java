/*
 * Describes a route from one city and province to another, with each end kept both as a numeric id
 * and as a display name. Ids and names are set independently, so nothing here keeps a name in step
 * with its id, and a reader may find an id without a name or the reverse. Every member is a plain
 * accessor that passes null through.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model;

import java.io.Serializable;

public class CompanyLineVo implements Serializable {

    /**
     * Long key of the route itself, separate from the Integer city and province ids below.
     */
    private Long id;

    /**
     * City and province ids are Integer here, while LogisticsOrder keeps its shipper and consignee
     * ids as Long, so moving a value between the two needs a conversion such as intValue() or
     * longValue().
     */
    private Integer fromCityId;

    private Integer fromProvinceId;

    private Integer toCityId;

    private Integer toProvinceId;

    private String fromCityName;

    private String fromProvinceName;

    private String toCityName;

    private String toProvinceName;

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

    public Long getId() {
        return id;
    }

    public Integer getToCityId() {
        return toCityId;
    }

    public String getToCityName() {
        return toCityName;
    }

    public Integer getToProvinceId() {
        return toProvinceId;
    }

    public String getToProvinceName() {
        return toProvinceName;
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

    public void setId(Long id) {
        this.id = id;
    }

    public void setToCityId(Integer toCityId) {
        this.toCityId = toCityId;
    }

    public void setToCityName(String toCityName) {
        this.toCityName = toCityName;
    }

    public void setToProvinceId(Integer toProvinceId) {
        this.toProvinceId = toProvinceId;
    }

    public void setToProvinceName(String toProvinceName) {
        this.toProvinceName = toProvinceName;
    }
}
