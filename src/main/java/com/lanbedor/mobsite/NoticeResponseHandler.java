/*
 * Shows a server notice in an OnlineDialog once per distinct title and content. An MD5 of title
 * plus content is compared with the digest saved in preferences. A different digest opens the
 * dialog, which is kept in MainActivity.cartFloatWindow, and the digest is saved afterwards.
 * Notices with a null or empty title or content are skipped.
 */
package com.lanbedor.mobsite;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.componets.OnlineDialog;
import com.lanbedor.mobsite.db.model.NoticeResp;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

final class NoticeResponseHandler extends ApiResponseHandler {
    final MainActivity activity;

    /** 处理公告信息 Handler */
    NoticeResponseHandler(MainActivity mainActivity){
        activity = mainActivity;
    }

  @Override
  public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
      super.onSuccess(statusCode, headers, responseBody);
      try {
          String result = new String(responseBody, "utf-8");
          NoticeResp noticeResp = JSON.parseObject(result, NoticeResp.class);
          if ((noticeResp != null)) {
              String title = noticeResp.getTitle();
              String content = noticeResp.getContent();
              if (title != null && !"".equals(title) && content != null && !"".equals(content)) {
                  String noticeDigest = AppUtils.md5(title + content);
                  String savedDigest = PrefsUtil.getString("noticeTitleAndContent");
                  // Two replies with the same title and content show the dialog only for the
                  // first, because the second one's digest matches the saved one.
                  if (!noticeDigest.equals(savedDigest)) {
                      activity.cartFloatWindow = new OnlineDialog(activity);
                      activity.cartFloatWindow.setTitle(title);
                      activity.cartFloatWindow.setContent(content);
                      activity.cartFloatWindow.show();
                  }
                  // The digest is saved whether or not the dialog opened, so the stored value
                  // always reflects the latest notice shown here.
                  PrefsUtil.putString("noticeTitleAndContent", AppUtils.md5(noticeResp.getTitle() + noticeResp.getContent()));
              }
          }
      } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
      }
  }
}
