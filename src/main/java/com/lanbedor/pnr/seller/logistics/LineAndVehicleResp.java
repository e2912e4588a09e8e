/*
 * Holds four counts for lines and vehicles, both totals and plain, each as a String behind a
 * getter and setter.
 */
package com.lanbedor.pnr.seller.logistics;

/**
 * Line and vehicle counts of seller/logistics/getIndexInfo.
 */
public class LineAndVehicleResp {
	/**
	 * These are stored as text, not numbers; the setters keep values unparsed, so null or
	 * non-numeric strings pass through unchanged.
	 */
	private String totalLineNum;
	private String totalVehicleNum;
	private String lineNum;
	private String vehicleNum;

	public String getTotalLineNum() {
		return totalLineNum;
	}

	public void setTotalLineNum(String totalLineNum) {
		this.totalLineNum = totalLineNum;
	}

	public String getTotalVehicleNum() {
		return totalVehicleNum;
	}

	public void setTotalVehicleNum(String totalVehicleNum) {
		this.totalVehicleNum = totalVehicleNum;
	}

	public String getLineNum() {
		return lineNum;
	}

	public void setLineNum(String lineNum) {
		this.lineNum = lineNum;
	}

	public String getVehicleNum() {
		return vehicleNum;
	}

	public void setVehicleNum(String vehicleNum) {
		this.vehicleNum = vehicleNum;
	}
}
