/*
 * Starts two picture lookups on each broadcast, one for the logo and one for the home page image,
 * and hands each reply to its own handler. Those handlers pass this receiver on to
 * ImageSaveListener, which calls deleteRecursively to clear the old image before writing a new
 * one.
 */
package com.lanbedor.mobsite.castreciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanbedor.mobsite.net.ApiClient;
import com.dradelio.mobsite.getway.domain.protocol.topic.GetPicReq;

import java.io.File;

public class ADReceriver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		GetPicReq req = new GetPicReq();
		req.setPicType("LOGO_PIC");
		ApiClient
				.postJson(context, "/mobsiteApp/topic/getPicInfo.do", req,
						new LogoResponseHandler(this, context));

		GetPicReq homePageReq = new GetPicReq();
		homePageReq.setPicType("HOME_PAGE_PIC");
		ApiClient.postJson(context, "/mobsiteApp/topic/getPicInfo.do", homePageReq,
				new HomeResponseHandler(this, context));
	}

	/**
	 * Removes a plain file, or removes everything inside a directory depth-first before the
	 * directory itself, because a directory must be empty before delete succeeds. A missing path
	 * does nothing, and the results of delete are ignored.
	 */
	public final void deleteRecursively(File file) {
		if (file.exists()) {
			if (file.isFile()) {
				file.delete();
			} else if (file.isDirectory()) {
				File files[] = file.listFiles();
				if (files == null || files.length == 0) {
					file.delete();
				} else {
					for (File f : files) {
						deleteRecursively(f);
					}
					file.delete();
				}
			}
		}
	}
}
