/*
 * Holds a GetHomeStatisticsResp and offers static helpers that parse text into a nullable Long and
 * compare two nullable Longs.
 */
package com.lanbedor.mobsite.response;

import com.lanbedor.mobsite.util.ErrorReporter;
import com.lanbedor.sdk.common.util.StringUtils;
import com.dradelio.mobsite.getway.domain.protocol.common.GetHomeStatisticsResp;

public class HomeStatisticsHolder extends ResponseHolder<GetHomeStatisticsResp> {
	
	private static final String TAG = HomeStatisticsHolder.class
			.getSimpleName();
	public static final String RESP_NAME = GetHomeStatisticsResp.class
			.getSimpleName();

	/**
	 * Empty text gives null without reporting anything; text that Long.valueOf rejects, such as
	 * "1x", is reported and also gives null.
	 */
	public static Long parseLong(String inLongText) {
		if (StringUtils.isEmpty(inLongText))
			return null;
		Long realValue = null;
		try {
			realValue = Long.valueOf(inLongText);
		} catch (Exception e) {
			ErrorReporter.report();
		}
		return realValue;
	}

	/**
	 * Two nulls count as equal, and Long.equals compares values rather than identity.
	 */
	public static boolean equalsNullable(Long first, Long second) {
		if (first == null)
			return second == null;
		return first.equals(second);
	}

}
