/*
 * Dialog button handler that reads the chosen date from the activity's date picker. It writes the
 * date as year-month-day text to either the start time or the end time, depending on
 * pickingStartTime.
 */
package com.lanbedor.pnr.seller;

import android.content.DialogInterface;
import android.widget.DatePicker;

final class PreSellDateSetListener implements DialogInterface.OnClickListener {
    final PublishInfoPreSellActivity activity;

    PreSellDateSetListener(PublishInfoPreSellActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        DatePicker datePicker = activity.datePickerDialog.getDatePicker();
        int year = datePicker.getYear();
        int monthOfYear = datePicker.getMonth();
        int dayOfMonth = datePicker.getDayOfMonth();
        // DatePicker months are zero-based, hence the +1, and nothing is zero-padded. Example:
        // month index 0, day 7, year Y gives "Y-1-7".
        String dateTimePicKTmp = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
        if (activity.pickingStartTime) {
            // Only the start date also keeps its separate year, month and day; the end date is
            // stored as text alone.
            activity.selectedYear = year;
            activity.selectedMonth = monthOfYear;
            activity.selectedDay = dayOfMonth;
            activity.startTime = dateTimePicKTmp;
            activity.startTimeText.setText(dateTimePicKTmp);
        } else {
            activity.endTime = dateTimePicKTmp;
            activity.endTimeText.setText(dateTimePicKTmp);
        }
    }
}
