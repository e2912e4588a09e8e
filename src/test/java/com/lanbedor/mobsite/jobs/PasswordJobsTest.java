package com.lanbedor.mobsite.jobs;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.CheckUserExistingActivity;
import com.lanbedor.mobsite.InputNewPasswordActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.VerifyIdentityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Forgot password: the account is found and only the code sent to its mobile leads on to the new password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PasswordJobsTest extends JobTestBase {

	@Test
	public void onlyTheSmsCodeSentToTheAccountsMobileLeadsToTheNewPassword() throws Exception {
		// As LoginActivity's "forgot password" opens it.
		CheckUserExistingActivity check = start(CheckUserExistingActivity.class, intent(CheckUserExistingActivity.class));
		((EditText) check.findViewById(R.id.et_user_name)).setText("buyer");
		check.findViewById(R.id.btn_next).performClick();
		VerifyIdentityActivity verify = next(check, VerifyIdentityActivity.class);
		verify.findViewById(R.id.btn_send_checkcode).performClick();
		await("code sent", () -> server.store.lastSms("13800000001", 3) != null);

		EditText code = (EditText) verify.findViewById(R.id.et_check_code);
		code.setText("000000".equals(server.store.lastSms("13800000001", 3)) ? "111111" : "000000");
		verify.findViewById(R.id.btn_next).performClick();
		await("wrong code refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(verify).getNextStartedActivity());

		code.setText(server.store.lastSms("13800000001", 3));
		verify.findViewById(R.id.btn_next).performClick();
		next(verify, InputNewPasswordActivity.class);
	}
}
