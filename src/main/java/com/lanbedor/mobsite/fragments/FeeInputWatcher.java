/*
 * Caps the fee field at seven integer digits and two decimal places as the user types, and puts a
 * leading zero before a bare decimal point. The fragment attaches it to feeInput and it reaches
 * back through that shared field. Each delete on the Editable runs afterTextChanged again, and
 * that second run leaves the text alone once it fits.
 */
package com.lanbedor.mobsite.fragments;

import android.text.Editable;
import android.text.TextWatcher;

final class FeeInputWatcher implements TextWatcher {
    final FreightOrderFormFragment fragment;
    FeeInputWatcher(FreightOrderFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String content = s.toString();
        if (content.contains(".")) {
            int pointIndex = content.indexOf(".");
            // A text such as ".5" is replaced through setText with "0.5", and the cursor is moved
            // to the end.
            if (pointIndex == 0) {
                content = "0" + content;
                fragment.feeInput.setText(content);
                fragment.feeInput.setSelection(content.length());;
            } else
                if (content.length() - pointIndex > 2) {
                    // Keeps two digits after the point. For "1.234" the point is at index 1, so
                    // every character from index 4 on is dropped, which gives "1.23".
                    s.delete(pointIndex + 2 + 1, s.length());
                }
            
            pointIndex = s.toString().indexOf(".");
            if(pointIndex > 7) {
                // Trims the integer part to seven digits. For "12345678.9" the point is at index
                // 8, so delete(7, 8) leaves "1234567.9".
                s.delete(7, pointIndex);
            }
        } else {
            if (content.length() > 7) {
                s.delete(7, s.length());
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
