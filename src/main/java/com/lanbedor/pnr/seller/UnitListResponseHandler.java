/*
 * Parses the unit list reply. On success it replaces activity.units with the parsed list and calls
 * loadUnits; an unparsable body only toasts 获取单位失败 and leaves units unchanged.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.UnitListEntity;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import org.apache.http.Header;

/** 获取单位列表 */
final class UnitListResponseHandler extends ApiResponseHandler {
  final ChooseUnitActivity activity;

  UnitListResponseHandler(ChooseUnitActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    super.onSuccess(statusCode, headers, responseBody);
    UnitListEntity entity = AppUtils.parseJson(UnitListEntity.class, responseBody);
    if (entity == null) {
      AppUtils.showLongToast("获取单位失败");
    } else {
      activity.units = entity.getUnitList();
      activity.loadUnits();
    }
  }
}
