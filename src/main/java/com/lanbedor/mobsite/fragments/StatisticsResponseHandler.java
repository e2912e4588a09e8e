/*
 * Receives the home statistics answer and decodes the body as UTF-8 JSON. When the code is SUCCESS
 * and any of the five counts differs from the holder's values, it stores the response in the
 * holder, writes each count to PrefsUtil under the keys loadStatistics reads and refreshes the
 * fragment's news flipper. A failed request does nothing, so the cached lines stay on screen.
 */
package com.lanbedor.mobsite.fragments;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.dradelio.mobsite.getway.domain.protocol.common.GetHomeStatisticsResp;
import com.lanbedor.mobsite.response.HomeStatisticsHolder;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class StatisticsResponseHandler extends AsyncHttpResponseHandler {

        final HomeFragment fragment;
        /**
         * The holder loadStatistics filled from prefs; its response is the baseline for the change
         * check and is replaced when the server sends different counts.
         */
        final HomeStatisticsHolder statistics;

        StatisticsResponseHandler(HomeFragment fragment, HomeStatisticsHolder statistics) {
            this.fragment = fragment;
            this.statistics = statistics;
        }

        @Override
        public final void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                Throwable err) {

        }

        @Override
        public final void onSuccess(int statusCode, Header[] headers, byte[] body) {
            try {
                String json = new String(body, "utf-8");
                GetHomeStatisticsResp response = JSON.parseObject(json,
                        GetHomeStatisticsResp.class);
                if (response != null && response.getCode() == ResultCode.SUCCESS) {
                    GetHomeStatisticsResp cached = statistics.response;
                    // response is non-null here, so same is true only when all five counts match
                    // pairwise under equalsNullable. Example: a cached order count of 12 and a
                    // server count of 15 make same false, so the new counts are stored and shown.
                    boolean same = cached == null ? response == null
                            : response != null
                            && HomeStatisticsHolder.equalsNullable(cached.getOrderDealNum(),
                                    response.getOrderDealNum())
                            && HomeStatisticsHolder.equalsNullable(cached.getPresellMessageNum(),
                                    response.getPresellMessageNum())
                            && HomeStatisticsHolder.equalsNullable(cached.getPublishProductNum(),
                                    response.getPublishProductNum())
                            && HomeStatisticsHolder.equalsNullable(cached.getPurchaseMessageNum(),
                                    response.getPurchaseMessageNum())
                            && HomeStatisticsHolder.equalsNullable(cached.getSupplyMessageNum(),
                                    response.getSupplyMessageNum());
                    if (!same) {
                        statistics.response = response;
                        // String.valueOf on a null count writes the text null.
                        PrefsUtil.putString(HomeStatisticsHolder.RESP_NAME + ".OrderDealNum",
                                String.valueOf(statistics.response.getOrderDealNum()));
                        PrefsUtil.putString(HomeStatisticsHolder.RESP_NAME + ".PresellMessageNum",
                                String.valueOf(statistics.response.getPresellMessageNum()));
                        PrefsUtil.putString(HomeStatisticsHolder.RESP_NAME + ".PublishProductNum",
                                String.valueOf(statistics.response.getPublishProductNum()));
                        PrefsUtil.putString(HomeStatisticsHolder.RESP_NAME + ".PurchaseMessageNum",
                                String.valueOf(statistics.response.getPurchaseMessageNum()));
                        PrefsUtil.putString(HomeStatisticsHolder.RESP_NAME + ".SupplyMessageNum",
                                String.valueOf(statistics.response.getSupplyMessageNum()));
                        // Sets the list directly, without the empty check loadStatistics uses, so
                        // fresh counts replace the cached lines.
                        fragment.newsFlipper.setNewsList(HomeFragment
                                .buildStatisticsItems(response));
                    } // an unchanged response is neither stored nor shown again
                }
            } catch (final Exception e) {
                // Decoding or parsing errors are only printed, and the flipper keeps its current
                // lines.
                e.printStackTrace();
            }
        }
    }
