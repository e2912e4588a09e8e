package com.lanbedor.pnr.seller.logistics;

/**
 * Eight numbered values of one type, e.g. the order counts of seller/order/getOrderSumInfo.
 */
public class Result3<T> {
	private T data1;
	private T data2;
	private T data3;
	private T data4;
	private T data5;
	private T data6;
	private T data7;
	private T data8;

	public T getData1() {
		return data1;
	}

	public void setData1(T data1) {
		this.data1 = data1;
	}

	public T getData2() {
		return data2;
	}

	public void setData2(T data2) {
		this.data2 = data2;
	}

	public T getData3() {
		return data3;
	}

	public void setData3(T data3) {
		this.data3 = data3;
	}

	public T getData4() {
		return data4;
	}

	public void setData4(T data4) {
		this.data4 = data4;
	}

	public T getData5() {
		return data5;
	}

	public void setData5(T data5) {
		this.data5 = data5;
	}

	public T getData6() {
		return data6;
	}

	public void setData6(T data6) {
		this.data6 = data6;
	}

	public T getData7() {
		return data7;
	}

	public void setData7(T data7) {
		this.data7 = data7;
	}

	public T getData8() {
		return data8;
	}

	public void setData8(T data8) {
		this.data8 = data8;
	}
}
