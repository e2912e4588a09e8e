/*
 * On finger up, marks this shop's fee field as the one to hold focus and clears both focus flags
 * on every other shop; getView reads these flags to restore focus after a redraw.
 */
package com.lanbedor.mobsite.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.lanbedor.mobsite.domain.ShopMark;

final class MailFeeTouchListener implements View.OnTouchListener {
    final ConfirmOrderAdapter adapter;
    final ShopMark shopMark;

    MailFeeTouchListener(ConfirmOrderAdapter confirmOrderAdapter, ShopMark mark) {
        adapter = confirmOrderAdapter;
        shopMark = mark;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if(motionEvent.getAction()==MotionEvent.ACTION_UP)
        {
            shopMark.setFeeFocusFlag(true);
            shopMark.setMarkFocusFlag(false);
            // Afterwards only this shop's fee flag is set across all footers, so getView requests
            // focus for at most one field.
            for(ShopMark m: adapter.shopMarks){
                if(shopMark!=m){
                    m.setFeeFocusFlag(false);
                    m.setMarkFocusFlag(false);
                }
            }
        }
        // Returning false lets the EditText still handle the touch as usual.
        return false;
    }
}
