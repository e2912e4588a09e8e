package com.lanbedor.mobsite.fragments;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 限制货物重量最多6位整数、两位小数
 */
final class GoodsWeightWatcher implements TextWatcher {
    final FreightOrderFormFragment fragment;
    GoodsWeightWatcher(FreightOrderFormFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * This edits s in place, so each delete re-enters this method, and a leading dot is replaced
     * through setText (".5" becomes "0.5"). Decimals are cut to two, then integer digits to six:
     * "1234567.891" ends as "123456.89".
     */
    @Override
    public void afterTextChanged(Editable s) {
        String content = s.toString();
        if (content.contains(".")) {
            int pointIndex = content.indexOf(".");
            if (pointIndex == 0) {
                content = "0" + content;
                fragment.goodsWeightInput.setText(content);
                fragment.goodsWeightInput.setSelection(content.length());;
            } else {
                if (content.length() - pointIndex > 2) {//两位小数
                    s.delete(pointIndex + 2 + 1, s.length());
                }                    
            }
            
            pointIndex = s.toString().indexOf(".");
            if(pointIndex > 6) {//6位整数
                s.delete(6, pointIndex);
            }
        } else {
            if (content.length() > 6) {
                s.delete(6, s.length());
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
