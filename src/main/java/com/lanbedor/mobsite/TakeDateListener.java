/*
 * Validates a date-time picked for the arrival time of SendWayActivity's order. The pick must not
 * be before now or before the order's send time. A rejected pick shows a toast and returns,
 * leaving the arrival text and the order unchanged; an accepted pick sets both.
 */
package com.lanbedor.mobsite;

import java.text.ParseException;
import java.util.Date;

import com.lanbedor.mobsite.componets.OnDateTimeSelectedListener;
import com.lanbedor.mobsite.util.AppUtils;

final class TakeDateListener implements OnDateTimeSelectedListener {

    final SendWayActivity activity;

    TakeDateListener(SendWayActivity sendWayActivity) {
        this.activity = sendWayActivity;
    }

    @Override
    public final void onDateTimeSelected(String dateTimeNum) {
        try {
            // Formatting and then parsing the current time matches its precision to that of the
            // picked value before they are compared.
            long now = SendWayActivity.dateHourFormat.parse(SendWayActivity.dateHourFormat.format(new Date())).getTime();
            long sendTime = SendWayActivity.dateHourFormat.parse(activity.logisterOrder.getCarryBeginDate()).getTime();

            long selected = SendWayActivity.dateHourFormat.parse(dateTimeNum).getTime();
            if (selected < now) {
                AppUtils.showToast("到货时间不能早于当前时间");
                return;
            } else if (sendTime > selected) {
                AppUtils.showToast("到货时间不能早于发货时间");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        activity.arrivalTimeText.setText(dateTimeNum);
        activity.logisterOrder.setTakeDate(dateTimeNum);

    }

}
