/*
 * Response pairing a list of TopicCategory entries with a list of TopicGroup entries on top of
 * BaseResp; the two lists are independent, each set and read through its own accessor pair.
 */
package com.dradelio.mobsite.getway.domain.protocol.topic;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.TopicGroup;
import com.dradelio.mobsite.getway.domain.protocol.topic.model.TopicCategory;

import java.util.List;

public class GetTopicContentResp extends BaseResp {
    /**
     * The name is singular, but the field holds a list; both lists start null.
     */
    private List<TopicCategory> category;
    private List<TopicGroup> groups;
    
    public List<TopicCategory> getCategory() {
        return this.category;
    }
    
    public List<TopicGroup> getGroups() {
        return this.groups;
    }
    
    public void setCategory(List<TopicCategory> category) {
        this.category = category;
    }
    
    public void setGroups(List<TopicGroup> groups) {
        this.groups = groups;
    }
}
