/*
 * Extends the service record from ServiceInfo with detail fields: pick-up contact, remark, amount,
 * state description and the goods involved. The goods list is typed to BaseServiceGoods, so one
 * detail can hold goods objects of any subclass. A reader has to check each entry's runtime type
 * to read its specific fields.
 */
package com.dradelio.mobsite.getway.domain.protocol.service.model;

import java.util.List;

public class ServiceDetail extends ServiceInfo {
    // 取货联系人
    private String pickUpName;
    // 备注
    private String remark;
    // 服务金额
    private Long serviceAmount;
    // 服务商品
    private List<BaseServiceGoods> serviceGoodsList;

    // 服务状态描述
    private String stateDesc;

    public String getPickUpName() {
        return pickUpName;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * serviceAmount is a Long with no stated unit, and it is not computed from the goods list
     * here.
     */
    public Long getServiceAmount() {
        return serviceAmount;
    }

    /**
     * Returns the exact list reference given to setServiceGoodsList, with no copy; it is null if
     * never set.
     */
    public List<BaseServiceGoods> getServiceGoodsList() {
        return serviceGoodsList;
    }

    /**
     * stateDesc is separate from the inherited stateName and state, and setting one does not
     * change the others.
     */
    public String getStateDesc() {
        return stateDesc;
    }


    public void setPickUpName(String pickUpName) {
        this.pickUpName = pickUpName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setServiceAmount(Long serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public void setServiceGoodsList(List<BaseServiceGoods> serviceGoodsList) {
        this.serviceGoodsList = serviceGoodsList;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }
}
