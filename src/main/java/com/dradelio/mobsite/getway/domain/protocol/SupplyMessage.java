package com.dradelio.mobsite.getway.domain.protocol;

import java.util.Date;

/**
 * Title: SupplyMessage<br>
 * Description: 供求信息模型<br>
 */
public class SupplyMessage {
    /** 文本类型 */
    public static final int MESSAGE_TYPE_TEXT = 1;

    /** 图文类型 */
    public static final int MESSAGE_TYPE_PIC = 2;

    /** 待审核 */
    public static final int STATUS_AUDITING = 5;

    /** 审核通过，上架中 */
    public static final int STATUS_PASS = 1;

    /** 供应信息过期 */
    public static final int STATUS_OVER_TIME = 2;

    /** 供应信息关闭 */
    public static final int STATUS_CLOSEED = 3;

    /** 审核未通过，审核失败 */
    public static final int STATUS_UNPASS = 4;

    /**
     * 主键
     */
    protected Long id;

    /**
     * 供应分类
     */
    protected Long categoryId;

    /**
     * 创建时间
     */
    protected Date createTime;

    /**
     * 创建者
     */
    protected Long creator;

    /**
     * 创建者手机号
     */
    protected String creatorMobile;

    /**
     * 创建者名称
     */
    protected String creatorName;

    /**
     * 产品名称
     */
    protected String productName;

    /**
     * 状态(环节：1 审核通过 2 过期 3 作废 4 审核未通过, 5 待审核)
     */
    protected Integer status;

    /**
     * 市场ID
     */
    private Long marketId;

    /**
     * 市场名称
     */
    private String mName;

    /**
     * 备注
     */
    private String remark;

    /**
     * 消息类型，<code>TextSupplyMessage</code>或者<code>PicSupplyMessage</code>
     */
    private Integer messageType;

    /**
     * Equality rests only on id and the exact runtime class. A PicSupplyMessage and a
     * TextSupplyMessage with the same id are not equal, while two objects of one class with
     * matching ids are equal even if every other field differs.
     */
    @Override
    public boolean equals(final Object obj) {
        boolean isEqual = true;

        if (this == obj) {
            isEqual = true;
        } else if (obj == null) {
            isEqual = false;
        } else if (this.getClass() != obj.getClass()) {
            isEqual = false;
        } else {
            final SupplyMessage other = (SupplyMessage) obj;

            // Two instances of the same class that both have a null id count as equal, so unsaved
            // messages collapse into one entry in a HashSet.
            if (this.id == null) {
                if (other.id != null) {
                    isEqual = false;
                }
            } else if (!this.id.equals(other.id)) {
                isEqual = false;
            }
        }

        return isEqual;
    }

    /**
     * @return the categoryId
     */
    public Long getCategoryId() {
        return this.categoryId;
    }

    /**
     * @return the createTime
     */
    public Date getCreateTime() {
        return this.createTime;
    }

    /**
     * @return the creator
     */
    public Long getCreator() {
        return this.creator;
    }

    /**
     * @return the creatorMobile
     */
    public String getCreatorMobile() {
        return this.creatorMobile;
    }

    /**
     * @return the creatorName
     */
    public String getCreatorName() {
        return this.creatorName;
    }

    /**
     * @return the id
     */
    public Long getId() {
        return this.id;
    }

    /**
     * @return the marketId
     */
    public Long getMarketId() {
        return this.marketId;
    }

    /**
     * @return the messageType
     */
    public Integer getMessageType() {
        // messageType uses MESSAGE_TYPE_TEXT (1) and MESSAGE_TYPE_PIC (2) but is set independently
        // of the object's class, so a PicSupplyMessage carries whatever value the caller sets.
        return this.messageType;
    }

    /**
     * @return the productName
     */
    public String getProductName() {
        return this.productName;
    }

    /**
     * @return the remark
     */
    public String getRemark() {
        return this.remark;
    }

    /**
     * @return the status
     */
    public Integer getStatus() {
        // status codes are STATUS_PASS 1, STATUS_OVER_TIME 2, STATUS_CLOSEED 3, STATUS_UNPASS 4
        // and STATUS_AUDITING 5; the setter accepts null or any other Integer.
        return this.status;
    }

    /**
     * @return the mName
     */
    public String getmName() {
        // The lower-case m in getmName and setmName follows the field mName; bean tools derive the
        // property name from these accessors, so renaming either one changes the property.
        return this.mName;
    }

    /**
     * Must stay in step with equals, which compares id only. With prime 31 and a start of 1, a
     * null id hashes to 31, and id 5 hashes to 31 + 5 = 36, since Long.hashCode of 5 is 5.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((this.id == null) ? 0 : this.id.hashCode());
        return result;
    }

    /**
     * @param categoryId
     *            the categoryId to set
     */
    public void setCategoryId(final Long categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * @param createTime
     *            the createTime to set
     */
    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    /**
     * @param creator
     *            the creator to set
     */
    public void setCreator(final Long creator) {
        this.creator = creator;
    }

    /**
     * @param creatorMobile
     *            the creatorMobile to set
     */
    public void setCreatorMobile(final String creatorMobile) {
        this.creatorMobile = creatorMobile;
    }

    /**
     * @param creatorName
     *            the creatorName to set
     */
    public void setCreatorName(final String creatorName) {
        this.creatorName = creatorName;
    }

    /**
     * @param id
     *            the id to set
     */
    public void setId(final Long id) {
        this.id = id;
    }

    /**
     * @param marketId
     *            the marketId to set
     */
    public void setMarketId(final Long marketId) {
        this.marketId = marketId;
    }

    /**
     * @param messageType
     *            the messageType to set
     */
    public void setMessageType(final Integer messageType) {
        this.messageType = messageType;
    }

    /**
     * @param productName
     *            the productName to set
     */
    public void setProductName(final String productName) {
        this.productName = productName;
    }

    /**
     * @param remark
     *            the remark to set
     */
    public void setRemark(final String remark) {
        this.remark = remark;
    }

    /**
     * @param status
     *            the status to set
     */
    public void setStatus(final Integer status) {
        this.status = status;
    }

    /**
     * @param mName
     *            the mName to set
     */
    public void setmName(final String mName) {
        this.mName = mName;
    }
}
