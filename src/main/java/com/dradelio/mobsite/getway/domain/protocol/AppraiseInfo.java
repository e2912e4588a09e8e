package com.dradelio.mobsite.getway.domain.protocol;

import java.io.Serializable;
import java.util.Date;

/**
 * 商品评价
 */
public class AppraiseInfo implements Serializable {

    private String content;

    private String creator;

    private Date createTime;

    private Integer score;

    public String getContent() {
        return content;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public Integer getScore() {
        return score;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setScore(Integer score) {
        this.score = score;
    }
}
