package com.dradelio.mobsite.getway.domain.protocol.logistic.buyer;

import java.io.Serializable;

/**
 * 代验货/代收货/代发货服务: the provider, the services chosen, the time and the fees (fen).
 */
public class SaveAgentOrder implements Serializable {

    private Long agentShopId;

    private String agentShopName;

    private Integer checkService;

    private Integer collectService;

    private Integer shipService;

    private String reservationTime;

    private Long agentFee;

    private Long postage;

    private String agentMemo;

    public Long getAgentFee() {
        return agentFee;
    }

    public String getAgentMemo() {
        return agentMemo;
    }

    public Long getAgentShopId() {
        return agentShopId;
    }

    public String getAgentShopName() {
        return agentShopName;
    }

    public Integer getCheckService() {
        return checkService;
    }

    public Integer getCollectService() {
        return collectService;
    }

    public Long getPostage() {
        return postage;
    }

    public String getReservationTime() {
        return reservationTime;
    }

    public Integer getShipService() {
        return shipService;
    }

    public void setAgentFee(Long agentFee) {
        this.agentFee = agentFee;
    }

    public void setAgentMemo(String agentMemo) {
        this.agentMemo = agentMemo;
    }

    public void setAgentShopId(Long agentShopId) {
        this.agentShopId = agentShopId;
    }

    public void setAgentShopName(String agentShopName) {
        this.agentShopName = agentShopName;
    }

    public void setCheckService(Integer checkService) {
        this.checkService = checkService;
    }

    public void setCollectService(Integer collectService) {
        this.collectService = collectService;
    }

    public void setPostage(Long postage) {
        this.postage = postage;
    }

    public void setReservationTime(String reservationTime) {
        this.reservationTime = reservationTime;
    }

    public void setShipService(Integer shipService) {
        this.shipService = shipService;
    }
}
