/*
 * Returns the topics as a list of Topic. It is null until setTopicList is called.
 */
package com.dradelio.mobsite.getway.domain.protocol.topic;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.Topic;

import java.util.List;

/**
 * 专题返回消息
 */
public class GetTopicResp extends BaseResp {

    private List<Topic> topicList;

    public List<Topic> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<Topic> topicList) {
        this.topicList = topicList;
    }
}
