/*
 * Shows a form with name and phone fields, pre-filled from the launching intent's "name" and
 * "mobile" extras when it carries any extras, and sends the edited values back when the header's
 * second right button is pressed. Both fields are checked first; only when both pass is the same
 * intent returned with RESULT_OK and the screen closed.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.util.InputValidator;

/**
 * 类说明：新增联系人资料
 * 
 */
public class AddContactInfoActivity extends BaseActivity {

	private EditText nameInput;
	private EditText phoneInput;
	private String name;
	private String mobile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_contact_info);
		initHeaderBar(R.layout.activity_add_contact_info);
		nameInput = (EditText) findViewById(R.id.et_name);
		phoneInput = (EditText) findViewById(R.id.et_phone);
		if (getIntent().getExtras() != null) {
			name = getIntent().getStringExtra("name");
			mobile = getIntent().getStringExtra("mobile");
			nameInput.setText(name);
			phoneInput.setText(mobile);
		}
	}

	@Override
	public void onHeaderRight2Clicked() {
		name = nameInput.getText().toString().trim();
		mobile = phoneInput.getText().toString().trim();
		// Name must be 2 to 10 characters, each a CJK ideograph from U+4E00 to U+9FA5 or an ASCII
		// letter; for example "Li" passes, while "L" (too short) and "Li3" (a digit) fail.
		if (!InputValidator.matches("^[\u4e00-\u9fa5a-zA-Z]+$", name) || name.length() < 2 || name.length() > 10) {
			AppUtils.showLongToast("姓名需要2~10个汉字或英文!");
		} else if (!InputValidator.matches("^1[34578]\\d{9}", mobile)) {
			AppUtils.showLongToast("请输入正确的手机号");
		} else {
			Intent intent = getIntent();
			intent.putExtra("name", name);
			// The phone is returned under "phone", not under the "mobile" key it was read from.
			intent.putExtra("phone", mobile);
			setResult(RESULT_OK, intent);
			finish();
		}

	}
}
