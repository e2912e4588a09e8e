/*
 * Response payload holding attributes grouped under string keys, each key mapping to a list of
 * Sattribute entries; the map is stored and returned exactly as given.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.product;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.saler.product.model.Sattribute;

import java.util.List;
import java.util.Map;

public class GetProductAttrResp extends BaseResp {

	private Map<String, List<Sattribute>> attrMap;

	public Map<String, List<Sattribute>> getAttrMap() {
		return attrMap;
	}

	public void setAttrMap(Map<String, List<Sattribute>> attrMap) {
		this.attrMap = attrMap;
	}

}
