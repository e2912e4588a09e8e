/*
 * Response that adds a list of Attribute objects on top of whatever BaseResp holds.
 */
package com.dradelio.mobsite.getway.domain.protocol.search;

import com.dradelio.mobsite.getway.domain.protocol.Attribute;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

import java.util.List;

public class GetSearchAttrResp extends BaseResp {
    /**
     * Stored and returned as the same List reference, not a copy, so changes a caller makes to the
     * list show through here; null until set.
     */
    private List<Attribute> searchAttr;

    /**
     * @return the searchAttr
     */
    public List<Attribute> getSearchAttr() {
        return searchAttr;
    }

    /**
     * @param searchAttr the searchAttr to set
     */
    public void setSearchAttr(List<Attribute> searchAttr) {
        this.searchAttr = searchAttr;
    }

	
}
