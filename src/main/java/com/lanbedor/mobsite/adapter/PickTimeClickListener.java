/*
 * Opens a dialog with a day wheel and a time-slot wheel for one shop's pickup time. Days come from
 * DateUtils.buildDateMap over the ShopMark's min and max pickup times: its keys label the day
 * wheel and its values are the dates TimePickOkListener writes back. Turning the day wheel makes
 * WheelChangeListener swap the time wheel between the adapter's pickTimeSlots for the first day
 * and the full timeSlots for later days. The arrow images step the wheels, and Cancel and OK each
 * have their own listener.
 */
package com.lanbedor.mobsite.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.domain.ShopMark;
import com.lanbedor.mobsite.third.widget.WheelView;
import com.lanbedor.mobsite.util.DateUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PickTimeClickListener implements View.OnClickListener {
    final ConfirmOrderAdapter adapter;
    final ShopMark shopMark;

    PickTimeClickListener(ConfirmOrderAdapter confirmOrderAdapter, ShopMark shopMark) {
        adapter = confirmOrderAdapter;
        this.shopMark = shopMark;
    }

    public final void onClick(View view) {
        final Dialog dialog = new Dialog(adapter.context, R.style.message_dialog);
        View inflate = LayoutInflater.from(adapter.context).inflate(R.layout.time_pick_dialog, null);
        Button buttonCancel = (Button) inflate.findViewById(R.id.button_cancel);
        final Button ok = (Button) inflate.findViewById(R.id.button_ok);
        ImageView dayPrev = (ImageView) inflate.findViewById(R.id.iv_day_up);
        ImageView dayNext = (ImageView) inflate.findViewById(R.id.iv_day_down);
        // LinkedHashMap keeps the entries in the order the built map yields them, so a key's index
        // in dateKeys matches its place on the day wheel.
        final Map dateValue = new LinkedHashMap();
        // If buildDateMap throws NumberFormatException, it is printed and the map stays empty,
        // leaving the day wheel without items.
        try {
            dateValue.putAll(DateUtils.buildDateMap(shopMark.getMinPickUpTime(),
                    shopMark.getMaxPickUpTime()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        final WheelView dayWheel = (WheelView) inflate.findViewById(R.id.tp_days);
        final WheelView timeWheel = (WheelView) inflate.findViewById(R.id.tp_times);
        dayWheel.setVisibleItems(5);
        dayWheel.setWheelBackground(R.drawable.wheel_bg_holo);
        dayWheel.setWheelForeground(R.drawable.wheel_val_holo);
        dayWheel.disableShadows();
        // dateKeys is shared with TimePickOkListener, which maps the day wheel's index back to a
        // key and then to its date value.
        final List dateKeys = new ArrayList();
        dateKeys.addAll(dateValue.keySet());
        dayWheel.setViewAdapter(new ListWheelAdapter(adapter, adapter.context, dateKeys));
        // Starts on the first day, which is why the time wheel below starts on pickTimeSlots.
        dayWheel.setCurrentItem(0);

        // Each day change resets the time wheel to the slot array that fits that day.
        dayWheel.changingListeners.add(new WheelChangeListener(adapter,timeWheel));

        dayPrev.setOnClickListener(new PrevDayClickListener(adapter, dayWheel));
        dayNext.setOnClickListener(new WheelNextClickListener(adapter, dayWheel));
        ImageView timePrev = (ImageView) inflate.findViewById(R.id.iv_time_up);
        ImageView timeNext = (ImageView) inflate.findViewById(R.id.iv_time_down);
        timeWheel.setVisibleItems(5);
        timeWheel.setWheelBackground(R.drawable.wheel_bg_holo);
        timeWheel.setWheelForeground(R.drawable.wheel_val_holo);
        timeWheel.disableShadows();
        // the time wheel starts on the first day's slots, so the selection must read from them
        adapter.useDefaultSlots = true;
        // pickTimeSlots is adapter-wide, so these are the slots last computed in the constructor.
        timeWheel.setViewAdapter(new ArrayWheelAdapter(adapter, adapter.context, adapter.pickTimeSlots));
        timeWheel.setCurrentItem(0);

        timePrev.setOnClickListener(new PrevTimeClickListener(adapter, timeWheel));
        timeNext.setOnClickListener(new NextTimeClickListener(adapter, timeWheel));
        buttonCancel.setOnClickListener(new TimePickCancelListener(adapter, dialog));
        // The OK listener gets both wheels, the day map and its keys, and this ShopMark, so it can
        // build the selection label on confirm.
        ok.setOnClickListener(new TimePickOkListener(adapter,dialog,dateValue,dateKeys,dayWheel,timeWheel,shopMark));
        dialog.setContentView(inflate);
        dialog.show();
    }
}
