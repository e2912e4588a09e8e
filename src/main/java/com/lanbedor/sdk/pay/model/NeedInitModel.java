/*
 * Reply holding a single flag that says whether initialization is needed.
 */
package com.lanbedor.sdk.pay.model;

import com.lanbedor.sdk.common.model.ApiResponse;

public class NeedInitModel extends ApiResponse{

	// 是否需要初始化
	public boolean needInit;
}
