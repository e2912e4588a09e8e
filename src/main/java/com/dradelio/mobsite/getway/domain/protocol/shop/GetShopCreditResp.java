/*
 * Response carrying a shop's credit figures: an auth type code, buyer counts, comment and praise
 * counts, a praise rate and a trade volume. Every value is a nullable wrapper with a plain getter
 * and setter. Nothing here computes, cross-checks or bounds them.
 */
package com.dradelio.mobsite.getway.domain.protocol.shop;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class GetShopCreditResp extends BaseResp {
    /**
     * authType is an integer code, and this class defines no constants for its values.
     */
    private Integer authType;

    /**
     * The bad, good and normal praise counts are separate fields. Nothing here checks that they
     * add up to commentNum.
     */
    private Integer badPraiseNum;

    /**
     * buyerNum and secondBuyerNum are independent, so nothing ensures the second is not larger.
     */
    private Integer buyerNum;

    private Integer commentNum;

    private Integer goodPraiseNum;

    private Integer normalPraiseNum;

    /**
     * praiseRate is stored as given, not derived from the praise counts, and no range or scale is
     * enforced.
     */
    private Float praiseRate;

    private Integer secondBuyerNum;

    /**
     * tradeVolume is an Integer, so it is null when unset.
     */
    private Integer tradeVolume;

    public Integer getAuthType() {
        return authType;
    }

    public Integer getBadPraiseNum() {
        return badPraiseNum;
    }

    public Integer getBuyerNum() {
        return buyerNum;
    }

    public Integer getCommentNum() {
        return commentNum;
    }

    public Integer getGoodPraiseNum() {
        return goodPraiseNum;
    }

    public Integer getNormalPraiseNum() {
        return normalPraiseNum;
    }

    public Float getPraiseRate() {
        return praiseRate;
    }

    public Integer getSecondBuyerNum() {
        return secondBuyerNum;
    }

    public Integer getTradeVolume() {
        return tradeVolume;
    }

    public void setAuthType(Integer authType) {
        this.authType = authType;
    }

    public void setBadPraiseNum(Integer badPraiseNum) {
        this.badPraiseNum = badPraiseNum;
    }

    public void setBuyerNum(Integer buyerNum) {
        this.buyerNum = buyerNum;
    }

    public void setCommentNum(Integer commentNum) {
        this.commentNum = commentNum;
    }

    public void setGoodPraiseNum(Integer goodPraiseNum) {
        this.goodPraiseNum = goodPraiseNum;
    }

    public void setNormalPraiseNum(Integer normalPraiseNum) {
        this.normalPraiseNum = normalPraiseNum;
    }

    public void setPraiseRate(Float praiseRate) {
        this.praiseRate = praiseRate;
    }

    public void setSecondBuyerNum(Integer secondBuyerNum) {
        this.secondBuyerNum = secondBuyerNum;
    }

    public void setTradeVolume(Integer tradeVolume) {
        this.tradeVolume = tradeVolume;
    }
}
