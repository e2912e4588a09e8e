/*
 * Adds the service record fields to the inherited Service base: id, apply time, applicant, and a
 * state code with its name. Five int constants from 10 to 50 in steps of 10 name the state codes.
 * Seven String constants name the service types. No field of this class holds a type value, and no
 * setter restricts state to the defined codes, so keeping values valid is left to callers.
 */
package com.dradelio.mobsite.getway.domain.protocol.service.model;

import com.dradelio.mobsite.getway.domain.protocol.Service;

public class ServiceInfo extends Service {
    // 服务状态
    // 已申请
    public static final int STATE_APPLIED = 10;
    // 服务中
    public static final int STATE_PROCESSING = 20;
    // 已完成
    public static final int STATE_COMPLETED = 30;
    // 已暂停
    public static final int STATE_PAUSED = 40;
    // 已取消
    public static final int STATE_CANCELED = 50;

    // 代购
    public static final String SERVICE_AGENT_BUY = "SERVICE_AGENT_BUY";
    // 代销
    public static final String SERVICE_AGENT_SALE = "SERVICE_AGENT_SALE";
    // 商混
    public static final String SERVICE_COMBINE_SALE = "SERVICE_COMBINE_SALE";
    // 物流配送
    public static final String SERVICE_LOGISTICS_DISTRIBUTION = "SERVICE_LOGISTICS_DISTRIBUTION";
    // 仓储
    public static final String SERVICE_WAREHOUSING = "SERVICE_WAREHOUSING";
    // 生鲜预冷
    public static final String SERVICE_FRESH_PRECOOLING = "SERVICE_FRESH_PRECOOLING";
    // 完成包装
    public static final String SERVICE_FINISH_PACKAGE = "SERVICE_FINISH_PACKAGE";
    // 服务申请单
    private Long serviceId;
    // 申请时间
    private String applyTime;

    /**
     * Applicant name and mobile are free text, and no format check is made.
     */
    private String applyUserName;

    private String applyUserMobile;
    // 服务状态
    private Integer state;

    /**
     * stateName is set independently of state, so changing state does not update it.
     */
    private String stateName;

    public String getApplyTime() {
        return applyTime;
    }

    public String getApplyUserMobile() {
        return applyUserMobile;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public Long getServiceId() {
        return serviceId;
    }

    /**
     * Returns an Integer that is null until setState is called. A direct comparison such as
     * getState() == STATE_COMPLETED unboxes it and throws NullPointerException when it is null.
     */
    public Integer getState() {
        return state;
    }

    public String getStateName() {
        return stateName;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setApplyUserMobile(String applyUserMobile) {
        this.applyUserMobile = applyUserMobile;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * Accepts any Integer, including null or values outside 10, 20, 30, 40 and 50.
     */
    public void setState(Integer state) {
        this.state = state;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }
}
