package com.lanbedor.mobsite.util;

import android.widget.EditText;

import com.lanbedor.mobsite.widget.input.BaseTextWatcher;

/**
 * 绑定到一个输入框的金额输入监听，规则见 {@link BaseTextWatcher}
 */
public class EditTextWatcher extends BaseTextWatcher {

	protected final EditText editText;

	public EditTextWatcher(EditText editText) {
		this.editText = editText;
	}
}
