/*
 * Formats millisecond timestamps as date-time, month-day or relative-age text, and turns a
 * millisecond range into an ordered map of daily labels built from listDays. formatDateTime uses
 * one static formatter shared by all its calls.
 */
package com.lanbedor.mobsite.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 日期工具集。
 */
public final class DateUtils {
	private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	/**
	 * 格式化日期和时间，包括年月日时分秒。
	 */
	public static String formatDateTime(long timeInMills) {
		return dateTimeFormat.format(new Date(timeInMills));
	}

	/**
	 * 格式化，显示从起始到结束经过的时间。
	 */
	public static String formatElapsed(long start, long end) {
		// Shows only the largest nonzero unit of whole seconds: 90,000 s gives "1天前", 5,400 s
		// gives "1小时前", 125 s gives "2分钟前". Under a minute, or a negative span, gives "刚刚" with no
		// suffix.
		long delta = end - start;
		delta = delta / 1000;// 转换成秒
		long day = delta / (24 * 3600);
		long hour = delta % (24 * 3600) / 3600;
		long minute = delta % 3600 / 60;
		StringBuffer sbDelta = new StringBuffer();
		boolean justNow = false;
		if (day > 0) {
			sbDelta.append(day + "天");
		} else if (hour > 0) {
			sbDelta.append(hour + "小时");
		} else if (minute > 0) {
			sbDelta.append(minute + "分钟");
		} else {
			justNow = true;
			sbDelta.append("刚刚");
		}
		if (!justNow) {
			sbDelta.append("前");
		}
		return sbDelta.toString();
	}

	/**
	 * 用指定的格式格式化时间。
	 */
	public static String formatWith(SimpleDateFormat dateFormat, long timeInMills) {
		return dateFormat.format(new Date(timeInMills));
	}

	/**
	 * 生成日期的键值对。
	 */
	public static Map<String, String> buildDateMap(String start, String end) {
		// start and end are millisecond timestamps as decimal strings. Across a year boundary a
		// repeated month.day key keeps its first position but takes the later year's value.
		Map<String, String> dates = new LinkedHashMap<String, String>();
		for (GregorianCalendar cal : listDays(start, end)) {
			// 1.15(X月.X日)
			int month = cal.get(Calendar.MONTH) + 1;
			int day = cal.get(Calendar.DATE);
			String key = month + "." + day;
			// 2012-1-15(年-月-日)
			int year = cal.get(Calendar.YEAR);
			String value = year + "-" + month + "-" + day;
			dates.put(key, value);
		}
		return dates;
	}

	/**
	 * 格式化成月日。
	 */
	public static String formatMonthDay(long timeInMills) {
		SimpleDateFormat sdf = new SimpleDateFormat("MM月dd号");
		return sdf.format(new Date(timeInMills));
	}

	/**
	 * 列出日期间隔内的每天的日期。
	 */
	private static List<GregorianCalendar> listDays(String start, String end) {
		List<GregorianCalendar> days = new ArrayList<GregorianCalendar>();
		GregorianCalendar startCal = new GregorianCalendar();
		GregorianCalendar endCal = new GregorianCalendar();
		startCal.setTime(new Date(Long.parseLong(start)));
		endCal.setTime(new Date(Long.parseLong(end)));
		// Runs at least once, so start after end still yields one day. Steps keep start's time of
		// day: start 10:00 on day 1 and end 09:00 on day 3 list days 1 and 2.
		do {
			// Cloned because startCal is advanced in place after each add.
			GregorianCalendar cal = (GregorianCalendar) startCal.clone();
			days.add(cal);
			startCal.add(Calendar.DATE, 1);
		} while (startCal.after(endCal) == false);
		return days;
	}
}
