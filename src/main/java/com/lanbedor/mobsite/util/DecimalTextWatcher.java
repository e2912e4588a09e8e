package com.lanbedor.mobsite.util;

import android.widget.EditText;

/**
 * 金额输入监听，规则见 {@link com.lanbedor.mobsite.widget.input.BaseTextWatcher}
 */
public class DecimalTextWatcher extends EditTextWatcher {

	public DecimalTextWatcher(EditText editText) {
		super(editText);
	}
}
