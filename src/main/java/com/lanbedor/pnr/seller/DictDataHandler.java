/*
 * Loads one dictionary list for the store-opening form and appends its entries to the activity's
 * shared dictionaries list. For the manage-type and logistics-type dictionaries it also picks a
 * default. The first entry whose name contains a set keyword supplies the stored id and the label
 * text.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.DicDataRespBean;
import com.lanbedor.pnr.seller.beans.DicDataRespBean.DicData;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.util.ToastUtil;

import org.apache.http.Header;

final class DictDataHandler extends ApiResponseHandler {

	final OpenStoreActivity activity;
	
	final String dictType;
	
	/**
	 * 获取开店字典数据
	 * @param dictType 字典类型
	 */
	DictDataHandler(OpenStoreActivity activity, String dictType) {
		this.activity = activity;
		this.dictType = dictType;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] content, Throwable error) {
		super.onFailure(statusCode, headers, content, error);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] content) {
		super.onSuccess(statusCode, headers, content);
		DicDataRespBean response = AppUtils.parseJson(DicDataRespBean.class, content);
		if (response == null) {
			ToastUtil.show(activity, "网络异常，请重试！", 1000);
			return;
		}
		// Entries are appended rather than replacing the list, so the default search below also
		// scans entries kept from earlier loads.
		activity.dictionaries.addAll(response.getDics());
		// Only the first match is taken because of the break; with no match, the id and label keep
		// their earlier values.
		if (dictType.equals("SHOP_MANAGE_TYPE") && activity.dictionaries.size() != 0) {
			for (final DicData dic : activity.dictionaries) {
				if (dic.getDicName().contains("销售")) {
					activity.shopCategoryId = dic.getDicId();
					activity.shopCategoryName.setText(dic.getDicName());
					break;
				}
			}
		}
		if (dictType.equals("SHOP_LOGISTICS_TYPE_ID") && activity.dictionaries.size() != 0) {
			for (final DicData dic : activity.dictionaries) {
				if (dic.getDicName().contains("干线物流")) {
					activity.logisticsTypeId = dic.getDicId();
					activity.logisticsCategoryName.setText(dic.getDicName());
					break;
				}
			}
		}
	}
}
