/*
 * Builds a four-entry list of uploaded URLs in slot order 0 to 3. A slot with no upload becomes a
 * null entry, because SparseArray.get returns null for a missing key.
 */
package com.lanbedor.mobsite.fragments;

import java.util.ArrayList;

public final class UploadedUrlList extends ArrayList<String> {
  final CompanyAuthFragment activity;

  public UploadedUrlList(CompanyAuthFragment authFragment) {
    super();
    this.activity = authFragment;
    this.add(0, this.activity.uploadedUrls.get(0));
    this.add(1, this.activity.uploadedUrls.get(1));
    this.add(2, this.activity.uploadedUrls.get(2));
    this.add(3, this.activity.uploadedUrls.get(3));
  }
}
