/*
 * Describes one goods attribute: its id, name, type, status, a required flag and its list of
 * GoodAttValue options. It is a serializable bean with no logic of its own.
 */
package com.lanbedor.pnr.seller.beans;

import java.io.Serializable;
import java.util.List;

public class GoodAtt implements Serializable {
	private int attId;
	private int status;
	private String attName=null;
	/**
	 * Exposed as the bean property "enforce" through isEnforce and setEnforce, and false unless
	 * set.
	 */
	private boolean isEnforce=false;
	private String type=null;
	/**
	 * Null, not an empty list, until setValues is called, so check before iterating.
	 */
	private List<GoodAttValue> values=null;
	public int getAttId() {
		return attId;
	}
	public String getAttName() {
		return attName;
	}
	public int getStatus() {
		return status;
	}
	public String getType() {
		return type;
	}
	public List<GoodAttValue> getValues() {
		return values;
	}
	public boolean isEnforce() {
		return isEnforce;
	}
	public void setAttId(int attId) {
		this.attId = attId;
	}
	public void setAttName(String attName) {
		this.attName = attName;
	}
	public void setEnforce(boolean isEnforce) {
		this.isEnforce = isEnforce;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setValues(List<GoodAttValue> values) {
		this.values = values;
	}
	
}
