/*
 * Holds the outcome of a scan: whether it refers to goods, the id it resolved to, and whether it
 * is valid.
 */
package com.lanbedor.mobsite.domain;

/**
 * 扫描后返回结果
 *
 */
public class QrResult {
	
	private boolean isGoods;
	private String resultId;
	private boolean isValid;
	
	
	/**
	 * Leaves both flags false and resultId null, so an unset result reads as not goods and not
	 * valid.
	 */
	public QrResult() {
		super();
	}
	
	
	public QrResult(boolean isGoods, String resultId , boolean isValid){
		this.isGoods = isGoods;
		this.resultId = resultId;
		this.isValid = isValid;
	}
	
	public String getResultId() {
		return resultId;
	}

	public boolean isGoods() {
		return isGoods;
	}

	public boolean isValid() {
		return isValid;
	}


	public void setGoods(boolean isGoods) {
		this.isGoods = isGoods;
	}


	public void setResultId(String resultId) {
		this.resultId = resultId;
	}

	public void setValid(boolean isValid) {
		this.isValid = isValid;
	}
	
	

}
