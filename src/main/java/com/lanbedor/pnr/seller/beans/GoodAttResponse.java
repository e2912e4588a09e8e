/*
 * Wraps a GoodAttListAttMap inside a BaseResponse; the map stays null until setAttrMap is called.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseResponse;

import java.io.Serializable;

/**
 * 规格列表信息
 * 
 */
public class GoodAttResponse extends BaseResponse implements Serializable {
	private GoodAttListAttMap attrMap=null;
	

	public GoodAttListAttMap getAttrMap() {
		return attrMap;
	}

	public void setAttrMap(GoodAttListAttMap attrMap) {
		this.attrMap = attrMap;
	}

	
	
}
