package com.lanbedor.mobsite.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.ImageCropActivity;
import com.lanbedor.mobsite.PersonalAuthActivity;
import com.lanbedor.mobsite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Real-name (personal) verification: the ID card photos are uploaded and the submission reaches the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AuthJobsTest extends JobTestBase {

	/** Hands the screen a picked photo, as ImageCropActivity returns it, and waits for its upload. */
	private static void pickPhoto(Activity auth, int view, File photo) throws Exception {
		auth.findViewById(view).performClick();
		Intent asked = shadowOf(auth).getNextStartedActivityForResult().intent;
		assertEquals(ImageCropActivity.class.getName(), asked.getComponent().getClassName());
		shadowOf(auth).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("cropped-image-path", photo.getPath()));
		await("photo uploaded", () -> !ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void personalVerificationWithBothIdPhotosIsHeldByTheServer() throws Exception {
		File photo = File.createTempFile("idcard", ".png");
		photo.deleteOnExit();
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// As UserInfoActivity opens it from the verification row.
		PersonalAuthActivity auth = start(PersonalAuthActivity.class, intent(PersonalAuthActivity.class));
		pickPhoto(auth, R.id.iv_auth_id_front, photo);
		pickPhoto(auth, R.id.iv_auth_id_back, photo);
		((EditText) auth.findViewById(R.id.et_auth_real_name)).setText("王采购");
		((EditText) auth.findViewById(R.id.et_auth_id_card)).setText("370786199001011234");
		auth.findViewById(R.id.tv_haderbar_right2).performClick();
		await("verification stored", () -> !server.store.where("auths", "userId", 1L).isEmpty());
		JSONObject stored = server.store.where("auths", "userId", 1L).get(0);
		assertEquals("王采购", stored.getString("realName"));
		assertEquals("370786199001011234", stored.getString("idCard"));
		assertEquals(2, stored.getJSONArray("pictures").size());
	}
}
