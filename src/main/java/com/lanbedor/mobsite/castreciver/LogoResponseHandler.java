/*
 * Handles the reply for the logo picture in the same way as the home handler. It collects the
 * picUrl entries, has the image loader fetch the image and ImageSaveListener save it as logo.png,
 * and records the outcome in the logo_IsDelete preference.
 */
package com.lanbedor.mobsite.castreciver;

import android.content.Context;

import com.lanbedor.mobsite.util.PrefsUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import com.nostra13.universalimageloader.core.ImageLoader;

	final class LogoResponseHandler extends AsyncHttpResponseHandler {
		final ADReceriver receiver;
		final Context context;

		LogoResponseHandler(ADReceriver receiver, Context context) {
			this.receiver = receiver;
			this.context = context;
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			// A failed request marks the logo for deletion.
			PrefsUtil.putBoolean("logo_IsDelete", true);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
			try {
				String content = new String(responseBody, "utf-8");
				if (statusCode == 200) {
					List<String> picUrlList = new ArrayList<String>();
					JSONObject jsonObject = new JSONObject(content);
					// When the text lacks the key, getJSONArray is skipped, so a reply without
					// picInfoList leaves the list empty.
					if (content.contains("picInfoList")) {
						JSONArray jsonArray = jsonObject.getJSONArray("picInfoList");
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject _jsonObject = jsonArray
									.getJSONObject(i);
							picUrlList.add(_jsonObject.getString("picUrl"));
						}
					}
					// An empty URL list means there is no logo to keep.
					if (picUrlList.size() <= 0) {
						PrefsUtil.putBoolean("logo_IsDelete",
								true);
					} else {
						for (int i = 0; i < picUrlList.size(); i++) {
							// 下载图片并且保存在本地
							ImageLoader.getInstance().loadImage(picUrlList.get(0), new ImageSaveListener(receiver, context, "logo.png", "logo_IsDelete"));
						}
						// False is written once loading is queued. ImageSaveListener can set it
						// back to true if saving fails.
						PrefsUtil.putBoolean("logo_IsDelete",
								false);
					}
				}
			} catch (Exception e) {
				// Parse or encoding errors are only printed, and logo_IsDelete keeps its previous
				// value.
				e.printStackTrace();
			}
		}
	}
