/*
 * Shows a dialog with a date picker and a time picker, sized to the screen width minus a margin on
 * each side, and reports the chosen moment as text through OnDateTimeSelectedListener. The left
 * button confirms and the right button only closes the dialog. The constructor wires both buttons
 * to onClick and starts the date picker at today.
 */
package com.lanbedor.mobsite.componets;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.date.DatePicker;
import com.lanbedor.mobsite.componets.date.TimePicker;
import com.lanbedor.mobsite.util.AppUtils;

import java.util.Calendar;

public final class DateTimePickerDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    private OnDateTimeSelectedListener listener;
    private DatePicker datePicker;
    private boolean shown;
    private TimePicker timePicker;
    private View view;

    public DateTimePickerDialog(Context context, OnDateTimeSelectedListener onDateTimeSelectedListener) {
        this.context = context;
        this.listener = onDateTimeSelectedListener;
        this.view = LayoutInflater.from(context).inflate(R.layout.date_time_dialog, null);
        this.dialog = new Dialog(this.context, R.style.seller_dialogStyle);
        WindowManager.LayoutParams lp = this.dialog.getWindow().getAttributes();
        this.dialog.addContentView(this.view, lp);
        int margin = (int) this.context.getResources().getDimension(R.dimen.seller_dialog_margin_left_right);
        DisplayMetrics dm = AppUtils.getDisplayMetrics();
        // For example, a 1080-pixel-wide screen with a 40-pixel margin gives a 1000-pixel-wide
        // dialog.
        lp.width = dm.widthPixels - (margin * 2);
        // Changing lp alone does not update the window; setAttributes applies the new width.
        this.dialog.getWindow().setAttributes(lp);
        this.dialog.setCanceledOnTouchOutside(true);
        this.dialog.setCancelable(true);
        this.shown = false;
        this.view.findViewById(R.id.btn_dialog_left).setOnClickListener(this);
        this.view.findViewById(R.id.btn_dialog_right).setOnClickListener(this);
        Calendar cal = Calendar.getInstance();
        // Months are zero-based. The date
        // starts at today; the time picker keeps its own default.
        int initYear = cal.get(Calendar.YEAR);
        int initMonth = cal.get(Calendar.MONTH);
        int initDay = cal.get(Calendar.DAY_OF_MONTH);
        this.datePicker = (DatePicker) this.view.findViewById(R.id.dp_date);
        this.timePicker = (TimePicker) this.view.findViewById(R.id.tp_time);
        this.datePicker.updateDate(initYear, initMonth, initDay);
    }

    /**
     * Shows the dialog at most once per instance: shown is set on the first call and nothing in
     * this class clears it, so later calls return early, even after a dismiss.
     */
    public final void show() {
        if (this.shown) {
            this.shown = true;
            return;
        }
        this.dialog.show();
        this.shown = true;
    }

    @Override
    public final void onClick(View clickedView) {
        String time;
        switch (clickedView.getId()) {
            case R.id.btn_dialog_right:
                this.dialog.dismiss();
                return;
            case R.id.btn_dialog_left:
                this.dialog.dismiss();
                if (this.listener != null) {
                    // Builds year-month-day hour:00 with no zero padding, adding 1 to the
                    // zero-based month and fixing the minutes at 00. For example, month index 2
                    // with hour 9 gives a month field of 3 and a time of 9:00.
                    time = (this.datePicker.getYear() + "-" + (this.datePicker.getMonth() + 1) + "-" + this.datePicker.getDayOfMonth()) + " " + this.timePicker.getCurrentHour() + ":" + "00";
                    this.listener.onDateTimeSelected(time);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
