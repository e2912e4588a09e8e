/*
 * Plain data holder for one message shown on the home page: sender, group type and name, a title
 * line, a content string that may embed linked codes, a timestamp and a read flag. Each field has
 * a plain getter and setter with no validation.
 */
package com.dradelio.mobsite.getway.domain.protocol.msg.model;

/**
 * 首页显示消息
 *
 */
public class HomeMsgInfo {

    /**
     * Boxed Long, so it is null on a freshly built instance.
     */
    private Long sendUserId;

    /**
     * Group type here is a free-form String, while StationMsg classifies messages by a group code.
     */
    private String groupType;

    private String groupName;
    /**
     * 您的物资已有配送单信息，请及时安排配送  您的促销商品已有配送单信息，请及时安排配送
     */
    private String contentTitle;
    /**
     * 配送单标识码；报价标识码如：C3KNCV、XKE7CA）【TCPIP://配送单/C3KNCV/】【TCPIP://报价单/XKE7CA/】，显示为标题带链接的蓝色内容
     */
    private String content;
    /**
     * 时间戳
     */
    private Long time;
    /**
     * 是否读：0 未读 1 已读
     */
    private Integer isRead;

    public String getContent() {
        return content;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupType() {
        return groupType;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public Long getSendUserId() {
        return sendUserId;
    }

    public Long getTime() {
        return time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    /**
     * Accepts any Integer, including null; the 0 unread and 1 read meaning in the field doc is not
     * enforced here.
     */
    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public void setSendUserId(Long sendUserId) {
        this.sendUserId = sendUserId;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
