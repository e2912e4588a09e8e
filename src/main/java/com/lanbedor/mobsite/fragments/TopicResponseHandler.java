/*
 * Receives the topic answer and, on a SUCCESS code with a topic list, caches each topic's
 * non-empty name and description in PrefsUtil under keys ending in its index. onResume reads those
 * keys on the next visit, and the topics then go to showTopics. A failed request is reported
 * through ErrorReporter and leaves the titles as they are.
 */
package com.lanbedor.mobsite.fragments;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.dradelio.mobsite.getway.domain.protocol.topic.GetTopicResp;
import com.lanbedor.mobsite.response.TopicHolder;
import com.lanbedor.mobsite.util.ErrorReporter;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.sdk.common.util.StringUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class TopicResponseHandler extends AsyncHttpResponseHandler {
        final HomeFragment fragment;

        TopicResponseHandler(HomeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onSuccess(int httpStatusCode, Header[] headers, byte[] body) {
            try {
                String json = new String(body, "utf-8");
                // JSON.parseObject maps the body onto GetTopicResp; a null result, another code or
                // a missing list leaves the titles unchanged.
                GetTopicResp response = JSON.parseObject(json, GetTopicResp.class);
                if (response != null && response.getCode() == ResultCode.SUCCESS
                        && response.getTopicList() != null) {
                    TopicHolder holder = new TopicHolder(response);
                    if (holder.response != null && holder.response.getTopicList() != null) {
                        for (int i = 0; i < holder.response.getTopicList().size(); i++) {
                            // Empty values are not written, so an older cached value for that
                            // index stays. Example: topic 1 with a name but no description updates
                            // title1 and keeps the previous subtitle1.
                            if (!StringUtils.isEmpty(holder.response.getTopicList()
                                    .get(i).getName())) {
                                PrefsUtil.putString(TopicHolder.RESP_NAME + ".title" + i,
                                        holder.response.getTopicList().get(i).getName());
                            }
                            if (!StringUtils.isEmpty(holder.response.getTopicList()
                                    .get(i).getDescription())) {
                                PrefsUtil.putString(TopicHolder.RESP_NAME + ".subtitle" + i,
                                        holder.response.getTopicList().get(i).getDescription());
                            }
                        }
                    }
                    // Every topic is cached, but showTopics only uses the first four.
                    fragment.showTopics(holder);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public final void onFailure(int httpStatusCode, Header[] headers, byte[] body, Throwable err) {
            HomeFragment.class.getSimpleName();
            ErrorReporter.report();
        }
    }
