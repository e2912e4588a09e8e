/*
 * Rebuilds a LocalCategory from a Parcel by reading the id as a long and then the name as a
 * string. The parcel must have been written in that same order, or the fields read back wrong.
 */
package com.lanbedor.pnr.seller;

import android.os.Parcel;
import android.os.Parcelable;

/** LocalCategory 的 Parcelable CREATOR */
final class CategoryParcelCreator implements Parcelable.Creator<ChooseCategoryActivity.LocalCategory> {
  @Override
  public final ChooseCategoryActivity.LocalCategory createFromParcel(Parcel source) {
    ChooseCategoryActivity.LocalCategory category = new ChooseCategoryActivity.LocalCategory();
    category.setId(source.readLong());
    category.setName(source.readString());
    return category;
  }

  @Override
  public final ChooseCategoryActivity.LocalCategory[] newArray(int size) {
    return new ChooseCategoryActivity.LocalCategory[size];
  }
}
