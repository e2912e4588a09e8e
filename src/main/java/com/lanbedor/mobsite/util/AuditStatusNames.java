/*
 * Maps each audit status code from TradeConstants to its Chinese display name, keyed by int in a
 * SparseArray.
 */
package com.lanbedor.mobsite.util;

import android.util.SparseArray;

/**
 * 审核状态，用于获取正确的中文名字
 */
final class AuditStatusNames extends SparseArray<String> {

	AuditStatusNames() {
		put(TradeConstants.statusReviewing, "审核中");
		put(TradeConstants.statusApproved, "审核通过");
		put(TradeConstants.statusRejected, "审核失败");
		put(TradeConstants.statusExpired, "已过期");
	}
}
