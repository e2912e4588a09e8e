/*
 * Holds trade lookup tables and status codes as interface constants, initialized once in
 * declaration order when the interface is first used. The maps are ordinary mutable collections
 * behind final references, and lookups of an unknown code return null.
 */
package com.lanbedor.mobsite.util;

import android.annotation.SuppressLint;
import android.util.SparseArray;

import java.util.Map;

/**
 * 交易项目的常量接口。
 */
public interface TradeConstants {
	/**
	 * 其它场景下的交易状态的微小区别
	 */
	public static final Map<String, String> payStatusNames = new PayStatusNames();
	/**
	 * 支付类型
	 */
	public static final Map<String, String> payTypeNames = new PayTypeNames();
	/**
	 * 处理结果
	 */
	@SuppressLint("UseSparseArrays")
	public static final Map<Integer, String> resultNames = new ResultNames();
	/**
	 * 商户类型
	 */
	public static final String[] merchantTypeNames = new String[] { "未知类型",
			"批发商户", "产地商户", "农户商户", "零售商户", "代购商户", "物流商户" };
	/**
	 * 支付方式
	 */
	@SuppressLint("UseSparseArrays")
	public static final Map<Integer, String> payMethodNames = new PayMethodNames();

	/**
	 * 送货方式
	 */
	@SuppressLint("UseSparseArrays")
	public static final Map<Integer, String> deliveryModeNames = new DeliveryModeNames();

	/**
	 * These boxed constants are not compile-time constants, so they must stay declared above
	 * auditStatusNames: its constructor reads them while this interface is still initializing, and
	 * a null would fail when unboxed.
	 */
	public static final Integer statusReviewing = 1;
	public static final Integer statusApproved = 2;
	public static final Integer statusRejected = 3;
	public static final Integer statusExpired = 4;
	/**
	 * 审核状态
	 */
	public static final SparseArray<String> auditStatusNames = new AuditStatusNames();
	public static final Integer levelThree = 3;
	public static final Integer levelFour = 4;
	public static final Integer levelFive = 5;
	public static final Integer typeOne = 1;
	/**
	 * TYPE_ONE refers to the same Integer object as typeOne.
	 */
	public static final Integer TYPE_ONE = typeOne;
	public static final Integer typeTwo = 2;
	public static final Integer optionOne = 1;
	public static final Integer optionTwo = 2;
	public static final Integer optionThree = 3;
	public static final Integer optionFour = 4;
}
