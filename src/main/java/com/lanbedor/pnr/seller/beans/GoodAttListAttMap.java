/*
 * Splits attributes into two serializable lists, descAtt and saleAtt. Each stays null until its
 * own setter runs, so a reader must handle either list being absent.
 */
package com.lanbedor.pnr.seller.beans;

import java.io.Serializable;
import java.util.List;

public class GoodAttListAttMap implements Serializable {
	private List<GoodAtt> descAtt=null;
	private List<GoodAtt> saleAtt=null;
	public List<GoodAtt> getDescAtt() {
		return descAtt;
	}
	public List<GoodAtt> getSaleAtt() {
		return saleAtt;
	}
	public void setDescAtt(List<GoodAtt> descAtt) {
		this.descAtt = descAtt;
	}
	public void setSaleAtt(List<GoodAtt> saleAtt) {
		this.saleAtt = saleAtt;
	}
	
}
