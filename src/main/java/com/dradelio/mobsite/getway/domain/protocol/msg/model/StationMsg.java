/*
 * Data holder for one station message in a message list: an id, the group code and name that
 * classify it, content text, the action id that tells the client which screen to open, a url, a
 * timestamp, a read state and three levels of category id and name. Every field is a boxed type or
 * String with a plain getter and setter, so each can be null and none is checked. The read state
 * here uses 1 for unread and 2 for read, unlike HomeMsgInfo's isRead, which uses 0 and 1.
 */
package com.dradelio.mobsite.getway.domain.protocol.msg.model;

/**
 * 消息
 *
 */
public class StationMsg {

    /**
     * Identifier of the message; null until setId is called.
     */
    private Long id;
    /**
     * 组分类代码：  1入驻申请审核 2支付失败 3店铺资质过期及升级审核提醒 4集市认证申请审核
     * 5商品信息违规下架提醒 6余额变动提醒 7提现申请审核提醒 11拼货 12到站 13配送单 21订单 22报价单
     */
    private String groupCode;
    /**
     * 组分类名称
     */
    private String groupName;
    /**
     * 您有新订单，请及时处理  您的拼货单信息以录入，请及时处理
     */
    private String content;
    /**
     * 下单— 进入待处理的订单 (21)
     * 拼货— 进入待处理的拼货单(11)
     * 到站— 无动作(12)
     * 配送— 进入配送单的详情页面(13)
     * 报价— 等同配送，进入报价单的详情页面(22)
     */
    private String actionId;

    /**
     * Link target stored as given; it is not checked to be a well-formed URL.
     */
    private String url;

    private Long time;
    /**
     * 状态：1 未读; 2 已读
     */
    private Integer state;

    /**
     * Category fields come as id and name pairs for three levels; each half is set on its own, so
     * an id may be present without its name.
     */
    private String firstCategoryId;

    private String firstCategoryName;

    private String secondCategoryId;

    private String secondCategoryName;

    private String thirdCategoryId;

    private String thirdCategoryName;

    public String getActionId() {
        return actionId;
    }

    public String getContent() {
        return content;
    }

    public String getFirstCategoryId() {
        return firstCategoryId;
    }

    public String getFirstCategoryName() {
        return firstCategoryName;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public Long getId() {
        return id;
    }

    public String getSecondCategoryId() {
        return secondCategoryId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public Integer getState() {
        return state;
    }

    public String getThirdCategoryId() {
        return thirdCategoryId;
    }

    public String getThirdCategoryName() {
        return thirdCategoryName;
    }

    public Long getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The action values listed in the field doc reuse the group codes 21, 11, 12, 13 and 22; this
     * setter stores any String and does not enforce that set.
     */
    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFirstCategoryId(String firstCategoryId) {
        this.firstCategoryId = firstCategoryId;
    }

    public void setFirstCategoryName(String firstCategoryName) {
        this.firstCategoryName = firstCategoryName;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSecondCategoryId(String secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    /**
     * Stores any Integer or null, not only the documented 1 or 2.
     */
    public void setState(Integer state) {
        this.state = state;
    }

    public void setThirdCategoryId(String thirdCategoryId) {
        this.thirdCategoryId = thirdCategoryId;
    }

    public void setThirdCategoryName(String thirdCategoryName) {
        this.thirdCategoryName = thirdCategoryName;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
