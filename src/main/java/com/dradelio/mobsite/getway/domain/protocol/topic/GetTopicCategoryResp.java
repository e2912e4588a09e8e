/*
 * Response that adds one list of TopicCategory items to BaseResp; the list is stored and returned
 * by reference and stays null until setTopicCategorys is called.
 */
package com.dradelio.mobsite.getway.domain.protocol.topic;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.topic.model.TopicCategory;

import java.util.List;

public class GetTopicCategoryResp extends BaseResp {
    private List<TopicCategory> topicCategorys;
    
    public List<TopicCategory> getTopicCategorys() {
        return this.topicCategorys;
    }
    
    public void setTopicCategorys(List<TopicCategory> topicCategorys) {
        this.topicCategorys = topicCategorys;
    }
}
