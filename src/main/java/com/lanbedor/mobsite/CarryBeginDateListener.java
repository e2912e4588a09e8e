/*
 * Validates a date-time picked for the send time of SendWayActivity's order. The pick must not be
 * before now and, once an arrival date is set, must not be after it. A rejected pick shows a toast
 * and returns without touching the text view or the order.
 */
package com.lanbedor.mobsite;

import android.text.TextUtils;

import java.text.ParseException;
import java.util.Date;

import com.lanbedor.mobsite.componets.OnDateTimeSelectedListener;
import com.lanbedor.mobsite.util.AppUtils;

final class CarryBeginDateListener implements OnDateTimeSelectedListener {

    final SendWayActivity activity;
    
    CarryBeginDateListener(SendWayActivity sendWayActivity) {
        this.activity = sendWayActivity;
    }
    
    @Override
    public final void onDateTimeSelected(String dateTimeNum) {
        try {
            // Formatting and then parsing the current time drops any precision that dateHourFormat
            // lacks, so now is compared at the same precision as the picked value.
            long now = SendWayActivity.dateHourFormat.parse(SendWayActivity.dateHourFormat.format(new Date())).getTime();
            long selected = SendWayActivity.dateHourFormat.parse(dateTimeNum).getTime();
            // A value of 0 means no arrival date is set, and the upper-bound check below is then
            // skipped.
            long arrivedTime = 0;
            if (!TextUtils.isEmpty(activity.logisterOrder.getTakeDate())) {
                arrivedTime = SendWayActivity.dateHourFormat.parse(activity.logisterOrder.getTakeDate()).getTime();
            }
            if (selected < now) {
                AppUtils.showToast("发货时间不能早于当前时间");
                return;
            } else if (selected > arrivedTime && arrivedTime != 0) {
                AppUtils.showToast("发货时间不能晚于到货时间");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        activity.sendTimeText.setText(dateTimeNum);
        activity.logisterOrder.setCarryBeginDate(dateTimeNum);
    
    }

}
