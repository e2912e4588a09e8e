package com.lanbedor.mobsite.jobs;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lanbedor.mobsite.AppTestSupport;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.CheckUserExistingActivity;
import com.lanbedor.mobsite.ConfirmOldMobileNumberActivity;
import com.lanbedor.mobsite.InputNewPasswordActivity;
import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.RegisterActivity;
import com.lanbedor.mobsite.RegisterResultActivity;
import com.lanbedor.mobsite.SetNewMobileNumberActivity;
import com.lanbedor.mobsite.UserInfoActivity;
import com.lanbedor.mobsite.VerifyIdentityActivity;
import com.lanbedor.mobsite.util.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Account: a forgotten password is reset with the SMS code and the new one logs in; the mobile is changed after both code checks, and the old number, registered anew, logs its new account in. */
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

	/** Registers a personal account on the registration screen, which logs it in by its mobile. */
	private void register(String mobile, String password) throws Exception {
		AppTestSupport.signOut();
		RegisterActivity register = start(RegisterActivity.class, intent(RegisterActivity.class));
		((EditText) register.findViewById(R.id.user_mobilenumber)).setText(mobile);
		register.findViewById(R.id.verifier_button).performClick();
		await("code sent", () -> server.store.lastSms(mobile, 2) != null);
		((EditText) register.findViewById(R.id.et_auth_code)).setText(server.store.lastSms(mobile, 2));
		((EditText) register.findViewById(R.id.et_passwd)).setText(password);
		((EditText) register.findViewById(R.id.et_passwd_again)).setText(password);
		((CheckBox) register.findViewById(R.id.register_choose_person)).setChecked(true);
		register.findViewById(R.id.btn_register).performClick();
		AppTestSupport.started(register, RegisterResultActivity.class);
		assertNotEquals("", PrefsUtil.getString("user_id"));
	}

	@Test
	public void theMobileChangesAfterTheCodesOfTheOldAndTheNewNumber() throws Exception {
		// an account registered with its mobile, which stays its account name
		register("13700000011", "first111");
		long id = Long.parseLong(PrefsUtil.getString("user_id"));
		// As UserInfoActivity's mobile row opens it.
		ConfirmOldMobileNumberActivity old = start(ConfirmOldMobileNumberActivity.class,
				intent(ConfirmOldMobileNumberActivity.class).putExtra("defaultNumber", "13700000011"));
		// the old number stands beside its name
		assertSame(old.findViewById(R.id.old_number).getParent(), AppTestSupport.find(root(old), "手机号：").getParent());
		old.findViewById(R.id.btn_send_checkcode).performClick();
		await("code to the old number", () -> server.store.lastSms("13700000011", 5) != null);
		((EditText) old.findViewById(R.id.et_check_code)).setText(server.store.lastSms("13700000011", 5));
		old.findViewById(R.id.button_submit).performClick();
		SetNewMobileNumberActivity change = next(old, SetNewMobileNumberActivity.class);
		((EditText) change.findViewById(R.id.new_number)).setText("13900000009");
		change.findViewById(R.id.btn_send_checkcode).performClick();
		await("code to the new number", () -> server.store.lastSms("13900000009", 4) != null);
		((EditText) change.findViewById(R.id.et_check_code)).setText(server.store.lastSms("13900000009", 4));
		change.findViewById(R.id.button_submit).performClick();
		await("mobile changed", () -> "13900000009".equals(server.store.byId("users", id).getString("mobile")));
		AppTestSupport.started(change, UserInfoActivity.class);
		// the old number, free again, registers a new account, which logs in by it
		register("13700000011", "second22");
		logIn("13700000011", "second22");
		assertNotEquals(String.valueOf(id), PrefsUtil.getString("user_id"));
	}
}
