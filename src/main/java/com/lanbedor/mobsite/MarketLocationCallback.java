/*
 * Receives the place lookup result for MarketLocationActivity. Result code 1 passes the PlaceModel
 * on to request markets for that place. Any other code shows the model's message in the tip view
 * and as a toast.
 */
package com.lanbedor.mobsite;

import com.lanbedor.mobsite.domain.BaseModel;
import com.lanbedor.mobsite.domain.PlaceModel;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PlaceCallback;

final class MarketLocationCallback
  implements PlaceCallback
{
  final MarketLocationActivity activity;

  MarketLocationCallback(MarketLocationActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onPlaceResult(int resultCode, BaseModel model)
  {
    if (resultCode == 1)
    {
      // The cast relies on code-1 results carrying a PlaceModel.
      MarketLocationActivity.requestMarketByLocation(this.activity, (PlaceModel)model);
      return;
    }
    this.activity.locationTipView.setText(model.getMsg());
    AppUtils.showToast(model.getMsg());
  }
}
