package com.lanbedor.mobsite.util;

import com.lanbedor.mobsite.domain.BaseModel;

public interface PlaceCallback {
	/**
	 * 地址结果回调
	 * 
	 * @param resultType
	 *            结果类型：1成功，2失败
	 * @param placeModel
	 *            @see PlaceModel
	 */
	public void onPlaceResult(int resultType, BaseModel placeModel);
}
