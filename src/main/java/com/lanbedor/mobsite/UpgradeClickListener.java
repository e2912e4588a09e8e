/*
 * Starts an upgrade download when tapped. It closes the update dialog if it is showing and wraps
 * the stored url and info in a VersionUpdate. It then hands this to UpdateDownloader with an
 * UpgradeHandler built from the stored type.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.domain.VersionUpdate;
import com.lanbedor.mobsite.util.UpdateDownloader;

final class UpgradeClickListener
  implements View.OnClickListener
{
  private String info;
  private String url;
  final MainActivity activity;
  /**
   * Passed on as UpgradeHandler's mode, where 1 makes the app exit after the downloader's message.
   */
  private int type;

  public UpgradeClickListener(MainActivity activity, int type, String info, String url)
  {
    this.activity = activity;
    this.info = info;
    this.url = url;
    this.type = type;
  }

  public final void onClick(View view)
  {
    if (this.activity.updateDialog.showing) {
      this.activity.updateDialog.dismiss();
    }
    VersionUpdate update = new VersionUpdate();
    update.setUpUrl(this.url);
    update.setUpInfo(this.info);
    UpdateDownloader downloader = new UpdateDownloader(this.activity, update, new UpgradeHandler(this.activity, this.type));
    downloader.startDownload();
  }
}
