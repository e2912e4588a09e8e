/*
 * Turns the two wheels' positions into a pickup label, stores it on the shop's ShopMark and
 * redraws the list. The day index is mapped through the key list to the map's date value, and the
 * slot array is chosen by the adapter's useDefaultSlots flag, which WheelChangeListener keeps in
 * step with the time wheel.
 */
package com.lanbedor.mobsite.adapter;

import android.app.Dialog;
import android.view.View;

import com.lanbedor.mobsite.domain.ShopMark;
import com.lanbedor.mobsite.third.widget.WheelView;

import java.util.List;
import java.util.Map;

final class TimePickOkListener implements View.OnClickListener {
    final ConfirmOrderAdapter adapter;
    final Dialog dialog;
    final Map timeMap;
    final List dayList;
    final WheelView dayWheel;
    final WheelView timeWheel;
    final ShopMark shopMark;

    TimePickOkListener(ConfirmOrderAdapter confirmOrderAdapter, Dialog dialog, Map timeMap, List dayList, WheelView dayWheel, WheelView timeWheel, ShopMark mark) {
        adapter = confirmOrderAdapter;
        this.dialog = dialog;
        this.timeMap = timeMap;
        this.dayList = dayList;
        this.dayWheel = dayWheel;
        this.timeWheel = timeWheel;
        this.shopMark = mark;
    }

    public final void onClick(View view) {
        String date;
        dialog.dismiss();
        date = (String) timeMap.get(dayList.get(dayWheel.getCurrentItem()));
        // Dashes become slashes so the label uses the same yyyy/MM/dd form as the default label
        // built in the adapter's constructor.
        date = date.replace("-", "/");
        String timeSlot = null;
        if(adapter.useDefaultSlots){
            // Example: on the first day with pickTimeSlots {12:00~18:00, 18:00~24:00}, time index
            // 1 gives "date 18:00~24:00".
            timeSlot = adapter.pickTimeSlots[timeWheel.getCurrentItem()];
        }else{
            timeSlot = ConfirmOrderAdapter.timeSlots[timeWheel.getCurrentItem()];
        }
        shopMark.setSelectPickUpTime(date+" "+timeSlot);
        // The redraw makes getView show the new label in the footer.
        adapter.notifyDataSetChanged();
    }
}
