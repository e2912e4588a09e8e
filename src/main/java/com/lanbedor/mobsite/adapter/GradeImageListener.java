package com.lanbedor.mobsite.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.lanbedor.mobsite.util.AppUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Puts a loaded grade image on the right of the name text in the owner's current holder.
 */
final class GradeImageListener implements ImageLoadingListener
{
  final ShopIntroductionAdapter owner;

  GradeImageListener(ShopIntroductionAdapter paramShopIntroductionAdapter)
  {
    this.owner = paramShopIntroductionAdapter;
  }

  @Override
  public final void onLoadingCancelled(String paramString, View paramView)
  {
  }

  @Override
  public final void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap)
  {
    // Bounds are required before setCompoundDrawables. The size of 12 by 15 dp is converted to
    // pixels for the screen density. Cancel, failure and start take no action.
    Drawable localDrawable = new BitmapDrawable(this.owner.activity.getResources(), paramBitmap);
    localDrawable.setBounds(0, 0, AppUtils.dipToPx(this.owner.activity, 12.0F), AppUtils.dipToPx(this.owner.activity, 15.0F));
    this.owner.viewHolder.textViews[0].setCompoundDrawables(null, null, localDrawable, null);
  }

  @Override
  public final void onLoadingFailed(String paramString, View paramView, FailReason paramFailReason)
  {
  }

  @Override
  public final void onLoadingStarted(String paramString, View paramView)
  {
  }
}
