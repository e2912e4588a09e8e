/*
 * Checks the money, time and input helpers without a server: cents are shown as yuan and typed
 * yuan are turned back into cents, elapsed times are named by their largest unit, and the refresh
 * time is checked under a time zone built for the test. Two text watchers are attached to plain
 * EditTexts, and each setText result is read back after the watcher has edited it. Phone, name and
 * password checks are called directly. Every value is fixed in the test, so no test depends on
 * another.
 */
package com.lanbedor.mobsite.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.lanbedor.mobsite.widget.input.BaseTextWatcher;
import com.lanbedor.mobsite.widget.input.MaxValueTextWatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** Money shown in yuan from server cents and typed back, elapsed times, and the input checks. */
@RunWith(RobolectricTestRunner.class)
public class MoneyDateAndInputRulesTest {

	/**
	 * Server amounts are in cents: 1234 becomes 12.34 with the yuan sign appended. The
	 * formatYuanOr variant returns its fallback for a null amount. toCents goes the other way, so
	 * "12.3" becomes "1230", and an empty string becomes "0" instead of failing.
	 */
	@Test
	public void centsShowAsYuanAndTypedYuanBecomesCents() {
		assertEquals("12.34元", AppUtils.formatYuan(1234L));
		assertEquals("0.05", MoneyUtils.formatYuan(5L));
		assertEquals("未知", MoneyUtils.formatYuanOr((Long) null, "未知"));
		assertEquals("1230", MoneyUtils.toCents("12.3"));
		assertEquals("0", MoneyUtils.toCents(""));
	}

	@Test
	public void elapsedTimeNamesItsLargestUnit() {
		// Both arguments of formatElapsed are in milliseconds. 50 hours is named as 2 days because
		// whole days are counted, 3 hours stays in hours, and 30 seconds falls below every unit.
		long hour = 3600 * 1000L;
		assertEquals("2天前", DateUtils.formatElapsed(0, 50 * hour));
		assertEquals("3小时前", DateUtils.formatElapsed(0, 3 * hour));
		assertEquals("刚刚", DateUtils.formatElapsed(0, 30 * 1000L));
		// the refresh time reads 24-hour: in a zone where it is now 15 o'clock, 15 and not 03
		TimeZone zone = TimeZone.getDefault();
		try {
			String shown;
			int utcHour;
			do { // read again should the hour turn between the zone's setting and the reading
				utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
				// The zone offset is chosen so that local time is 15 o'clock. If UTC is 7, the
				// offset is (15 − 7) × 1 hour = +8 h; if UTC is 20, it is −5 h.
				TimeZone.setDefault(new SimpleTimeZone((15 - utcHour) * (int) hour, "15"));
				// Characters 11 and 12 of the formatted time are where the test expects the hour,
				// so a 12-hour format would show "03" there.
				shown = AppUtils.currentDateTime().substring(11, 13);
			} while (utcHour != Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY));
			assertEquals("15", shown);
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void moneyInputKeepsOneDotAndTwoDecimals() {
		EditText edit = new EditText(RuntimeEnvironment.getApplication());
		// The watcher edits the text as it changes: "12.345" loses its third decimal, a leading
		// dot is dropped so ".5" becomes "5", and a second dot is removed from "3.2.".
		edit.addTextChangedListener(new BaseTextWatcher());
		edit.setText("12.345");
		assertEquals("12.34", edit.getText().toString());
		edit.setText(".5");
		assertEquals("5", edit.getText().toString());
		edit.setText("3.2.");
		assertEquals("3.2", edit.getText().toString());

		EditText capped = new EditText(RuntimeEnvironment.getApplication());
		// A seven-digit entry is cut to its first six digits.
		capped.addTextChangedListener(new MaxValueTextWatcher());
		capped.setText("1000000");
		assertEquals("100000", capped.getText().toString());
	}

	@Test
	public void phoneNameAndPasswordChecks() {
		assertTrue(StringUtil.isMobileNumber("13812345678"));
		assertFalse(StringUtil.isMobileNumber("12812345678"));
		assertFalse(StringUtil.isMobileNumber("1381234567"));
		assertTrue(StringUtil.isValidName("张三"));
		assertFalse(StringUtil.isValidName("Zhang3"));
		assertTrue(StringUtil.isValidPassword("abc123"));
		assertFalse(StringUtil.isValidPassword("abc"));
		// A string of only spaces counts as empty.
		assertTrue(StringUtil.isEmpty("  "));
	}
}
