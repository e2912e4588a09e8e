/*
 * Checks a time picked in the DateTimePickerDialog and writes it to the fragment's text view and
 * time field only if it passes. Mode 1 is the send time, which may not be before the current hour
 * or after a receive time already chosen. Mode 2 is the receive time, which may not be before the
 * send time. Every comparison parses with the hour pattern, so minutes play no part and equal
 * hours are allowed.
 */
package com.lanbedor.mobsite.fragments;

import android.text.TextUtils;

import com.lanbedor.mobsite.componets.OnDateTimeSelectedListener;
import com.lanbedor.pnr.seller.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

final class SendReceiveTimeListener implements OnDateTimeSelectedListener {
    final FreightOrderFormFragment fragment;
    final int mode;
    SendReceiveTimeListener(final FreightOrderFormFragment fragment ,int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onDateTimeSelected(String dateTime) {
        //判断选择的时间不能小于当前时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH");
        if(mode == 1) {
            /* validate time */
            boolean canUse = false;
            Date selected = null;
            try {
                Date currentDate = new Date(System.currentTimeMillis());
                selected = format.parse(dateTime);
                // 按小时比较
                Date currentHour = format.parse(format.format(currentDate));
                if(!selected.before(currentHour)) {
                    canUse = true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            
            if(!canUse) {
                ToastUtil.show(fragment.getActivity(), "发货时间不能早于当前时间", 2000);
                return;
            }
            
            // With no receive time yet, the send time is accepted as it is.
            if(TextUtils.isEmpty(fragment.receiveTime)) {
                fragment.sendTimeView.setText(dateTime);
                fragment.sendTime = dateTime;
            } else {
                //判断发货时间不能晚于到货时间
                Date receiveDate = null;
                try {
                    receiveDate = format.parse(fragment.receiveTime);
                    // A send time equal to the receive hour is still allowed.
                    if(receiveDate != null
                            && (receiveDate.after(selected) 
                                    || receiveDate.equals(selected))) {
                        fragment.sendTimeView.setText(dateTime);
                        fragment.sendTime = dateTime;
                    } else {
                        ToastUtil.show(fragment.getActivity(), "发货时间不能晚于到货时间", 2000);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    ToastUtil.show(fragment.getActivity(), "发货时间不能早于当前时间", 2000);
                }
                  
            }
        } else if(mode == 2) {//判断到货时间不早于发货时间
            boolean canUse = false;
            try {
                // sendTime is non-empty here, because onClick opens mode 2 only after a send time
                // is set.
                Date send = format.parse(fragment.sendTime);
                Date receive = format.parse(dateTime);
                if(send != null && receive != null){
                    // A receive hour equal to the send hour is accepted.
                    if(send.before(receive) || send.equals(receive)) {
                        canUse = true;
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if(canUse) {
                fragment.receiveTimeView.setText(dateTime);
                fragment.receiveTime = dateTime;
            } else {
                ToastUtil.show(fragment.getActivity(), "到货时间不能早于发货时间", 2000);
            }
            
        }
    }
}
