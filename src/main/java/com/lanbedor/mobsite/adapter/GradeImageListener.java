package com.lanbedor.mobsite.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.lanbedor.mobsite.util.AppUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Puts a loaded grade image on the right of the name text of the row that asked for it.
 */
final class GradeImageListener implements ImageLoadingListener
{
  final ShopIntroductionAdapter owner;
  final TextView nameView;

  GradeImageListener(ShopIntroductionAdapter owner, TextView nameView)
  {
    this.owner = owner;
    this.nameView = nameView;
  }

  @Override
  public final void onLoadingCancelled(String imageUri, View view)
  {
  }

  @Override
  public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
  {
    // Bounds are required before setCompoundDrawables. The size of 12 by 15 dp is converted to
    // pixels for the screen density. Cancel, failure and start take no action.
    Drawable drawable = new BitmapDrawable(this.owner.activity.getResources(), loadedImage);
    drawable.setBounds(0, 0, AppUtils.dipToPx(this.owner.activity, 12.0F), AppUtils.dipToPx(this.owner.activity, 15.0F));
    // Only while the row still shows a shop with this grade image.
    if (imageUri.equals(this.nameView.getTag())) {
      this.nameView.setCompoundDrawables(null, null, drawable, null);
    }
  }

  @Override
  public final void onLoadingFailed(String imageUri, View view, FailReason failReason)
  {
  }

  @Override
  public final void onLoadingStarted(String imageUri, View view)
  {
  }
}
