package com.lanbedor.mobsite.jobs;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.lanbedor.mobsite.AppTestSupport;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.CheckUserExistingActivity;
import com.lanbedor.mobsite.ConfirmOldMobileNumberActivity;
import com.lanbedor.mobsite.InputNewPasswordActivity;
import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.SetNewMobileNumberActivity;
import com.lanbedor.mobsite.VerifyIdentityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Account: a forgotten password is reset with the SMS code and the new one logs in; the mobile is changed after both code checks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PasswordJobsTest extends JobTestBase {

	/** Logs in on the login screen; it closes once the server lets the user in. */
	private static void logIn(String name, String password) throws Exception {
		LoginActivity login = start(LoginActivity.class, intent(LoginActivity.class));
		// the title bar with its back button stands above the inputs
		assertTrue(login.findViewById(R.id.login_header).getBottom() <= ((View) login.findViewById(R.id.et_login_name).getParent()).getTop());
		// the password is typed masked until 显示密码 is ticked
		assertTrue(((EditText) login.findViewById(R.id.et_login_passwd)).getTransformationMethod() instanceof PasswordTransformationMethod);
		((EditText) login.findViewById(R.id.et_login_name)).setText(name);
		((EditText) login.findViewById(R.id.et_login_passwd)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
		await("login as " + name, login::isFinishing);
	}

	@Test
	public void onlyTheSmsCodeSentToTheAccountsMobileResetsThePasswordAndTheNewOneLogsIn() throws Exception {
		// As LoginActivity's "forgot password" opens it, with no one signed in.
		AppTestSupport.signOut();
		CheckUserExistingActivity check = start(CheckUserExistingActivity.class, intent(CheckUserExistingActivity.class));
		((EditText) check.findViewById(R.id.et_user_name)).setText("buyer");
		check.findViewById(R.id.btn_next).performClick();
		VerifyIdentityActivity verify = next(check, VerifyIdentityActivity.class);
		// the account and its mobile each stand beside their caption
		assertSame(verify.findViewById(R.id.et_user_name).getParent(), AppTestSupport.find(root(verify), "用户名：").getParent());
		assertSame(verify.findViewById(R.id.tv_mobile).getParent(), AppTestSupport.find(root(verify), "手机号：").getParent());
		verify.findViewById(R.id.btn_send_checkcode).performClick();
		await("code sent", () -> server.store.lastSms("13800000001", 3) != null);

		EditText code = (EditText) verify.findViewById(R.id.et_check_code);
		code.setText("000000".equals(server.store.lastSms("13800000001", 3)) ? "111111" : "000000");
		verify.findViewById(R.id.btn_next).performClick();
		await("wrong code refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(verify).getNextStartedActivity());

		code.setText(server.store.lastSms("13800000001", 3));
		verify.findViewById(R.id.btn_next).performClick();
		InputNewPasswordActivity reset = next(verify, InputNewPasswordActivity.class);
		((EditText) reset.findViewById(R.id.new_password)).setText("fresh456");
		((EditText) reset.findViewById(R.id.confirm_password)).setText("fresh456");
		reset.findViewById(R.id.btn_submit).performClick();
		await("password reset", () -> "fresh456".equals(server.store.byId("users", 1).getString("password")));
		logIn("buyer", "fresh456");
	}

	@Test
	public void theMobileChangesAfterTheCodesOfTheOldAndTheNewNumber() throws Exception {
		// As UserInfoActivity's mobile row opens it.
		ConfirmOldMobileNumberActivity old = start(ConfirmOldMobileNumberActivity.class,
				intent(ConfirmOldMobileNumberActivity.class).putExtra("defaultNumber", "13800000001"));
		// the old number stands beside its name
		assertSame(old.findViewById(R.id.old_number).getParent(), AppTestSupport.find(root(old), "手机号：").getParent());
		old.findViewById(R.id.btn_send_checkcode).performClick();
		await("code to the old number", () -> server.store.lastSms("13800000001", 5) != null);
		((EditText) old.findViewById(R.id.et_check_code)).setText(server.store.lastSms("13800000001", 5));
		old.findViewById(R.id.button_submit).performClick();
		SetNewMobileNumberActivity change = next(old, SetNewMobileNumberActivity.class);
		((EditText) change.findViewById(R.id.new_number)).setText("13900000009");
		change.findViewById(R.id.btn_send_checkcode).performClick();
		await("code to the new number", () -> server.store.lastSms("13900000009", 4) != null);
		((EditText) change.findViewById(R.id.et_check_code)).setText(server.store.lastSms("13900000009", 4));
		change.findViewById(R.id.button_submit).performClick();
		await("mobile changed", () -> "13900000009".equals(server.store.byId("users", 1).getString("mobile")));
	}
}
