/*
 * Drives the personal and individual-business verification screens in Robolectric and checks that
 * the record they submit reaches the fake server's store. Every photo slot goes through the same
 * exchange: tapping the slot starts a for-result request, the test answers it with RESULT_OK and a
 * generated PNG's path, then waits for the upload to finish. The personal test then fills the name
 * and ID fields, submits, and reads the stored auth record for user 1. The business test does the
 * same for three photos on its tab, then checks the photo-under-caption layout on that tab and on
 * the company tab.
 */
package com.lanbedor.mobsite.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.EnterpriseAuthActivity;
import com.lanbedor.mobsite.ImageCropActivity;
import com.lanbedor.mobsite.PersonalAuthActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.fragments.IndividualAuthFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

/** Real-name (personal) and individual-business verification: the photos are uploaded and the submission reaches the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AuthJobsTest extends JobTestBase {

	/** Hands the screen a picked photo, as ImageCropActivity returns it, and waits for its upload. */
	private static void pickPhoto(Activity auth, int view, File photo) throws Exception {
		// The tap must start a for-result request; the next line takes that request off the queue
		// so receiveResult can answer the same intent.
		auth.findViewById(view).performClick();
		Intent asked = shadowOf(auth).getNextStartedActivityForResult().intent;
		assertEquals(ImageCropActivity.class.getName(), asked.getComponent().getClassName());
		// The result carries only the photo's file path, under the key the screen reads.
		shadowOf(auth).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("cropped-image-path", photo.getPath()));
		// This wait needs the screen to have shown a dialog while uploading, because it treats
		// that dialog being closed as the end of the upload.
		await("photo uploaded", () -> !ShadowDialog.getLatestDialog().isShowing());
	}

	/**
	 * Writes a 40x30 ARGB PNG to a new temp file on each call. The try-with-resources closes the
	 * stream before the path is handed out, so the file is complete when the screen reads it.
	 */
	private static File photo() throws Exception {
		File photo = File.createTempFile("idcard", ".png");
		photo.deleteOnExit();
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return photo;
	}

	@Test
	public void personalVerificationWithBothIdPhotosIsHeldByTheServer() throws Exception {
		File photo = photo();
		// As UserInfoActivity opens it from the verification row.
		PersonalAuthActivity auth = start(PersonalAuthActivity.class, intent(PersonalAuthActivity.class));
		// The same file serves as both the front and the back of the ID.
		pickPhoto(auth, R.id.iv_auth_id_front, photo);
		pickPhoto(auth, R.id.iv_auth_id_back, photo);
		((EditText) auth.findViewById(R.id.et_auth_real_name)).setText("王采购");
		((EditText) auth.findViewById(R.id.et_auth_id_card)).setText("370786199001011234");
		auth.findViewById(R.id.tv_haderbar_right2).performClick();
		// Polls the store, because the submission completes asynchronously.
		await("verification stored", () -> !server.store.where("auths", "userId", 1L).isEmpty());
		JSONObject stored = server.store.where("auths", "userId", 1L).get(0);
		assertEquals("王采购", stored.getString("realName"));
		assertEquals("370786199001011234", stored.getString("idCard"));
		// One picture for each side of the ID, as picked above.
		assertEquals(2, stored.getJSONArray("pictures").size());
	}

	@Test
	public void individualBusinessVerificationWithItsThreePhotosIsHeldByTheServer() throws Exception {
		// As UserInfoActivity opens it for an enterprise user; the individual-business tab shows first.
		EnterpriseAuthActivity auth = start(EnterpriseAuthActivity.class, intent(EnterpriseAuthActivity.class));
		// The cast fails unless the individual-business fragment is the one in the container when
		// the screen opens.
		IndividualAuthFragment tab = (IndividualAuthFragment) auth.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
		int[] slots = {R.id.auth_img_layout_one, R.id.auth_img_layout_two, R.id.auth_img_layout_three};
		for (int i = 0; i < slots.length; i++) {
			auth.findViewById(slots[i]).performClick();
			// The photo-choice popup is a private field, read by reflection; choosing the camera
			// is what starts the for-result request.
			PopupWindow choice = ReflectionHelpers.getField(tab, "popupMenu");
			choice.getContentView().findViewById(R.id.photo_select_camera).performClick();
			Intent asked = shadowOf(auth).getNextStartedActivityForResult().intent;
			// Each slot gets a fresh photo file.
			shadowOf(auth).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("cropped-image-path", photo().getPath()));
			// Copied into an effectively final local so the lambda can capture it. The wait for
			// one more URL per slot means each upload finishes before the next slot is tapped.
			int uploaded = i + 1;
			await("photo uploaded", () -> tab.selectedImageUrls.size() == uploaded);
		}
		tab.nameEdit.setText("王采购");
		tab.numberEdit.setText("370786000012345");
		auth.findViewById(R.id.tv_haderbar_right2).performClick();
		await("verification stored", () -> !server.store.where("auths", "userId", 1L).isEmpty());
		JSONObject stored = server.store.where("auths", "userId", 1L).get(0);
		assertEquals("370786000012345", stored.getString("enterpriseIdNum"));
		assertEquals(3, stored.getJSONArray("pictures").size());
		// each photo shows under its own upload caption, on this tab and on the company one
		int[] photos = {R.id.business_idcard_img_one, R.id.business_idcard_img_two, R.id.business_idcard_img_three};
		assertPhotosUnderCaptions(tab.getView(), slots, photos);
		auth.findViewById(R.id.button_company).performClick();
		// Runs the pending fragment transaction so that the container holds the company fragment
		// before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		View company = auth.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
		// The company tab has four caption/photo pairs, against three on the individual tab.
		assertPhotosUnderCaptions(company, new int[] {R.id.company_auth_layout_one, R.id.company_auth_layout_two,
				R.id.company_auth_layout_three, R.id.company_auth_layout_four},
				new int[] {R.id.business_idcard_img_one, R.id.business_idcard_img_two, R.id.business_idcard_img_three, R.id.business_idcard_img_four});
	}

	/**
	 * Every caption and photo is looked up in the first caption's parent. Each photo must sit
	 * exactly two children after its caption; for example, a caption at index 0 needs its photo at
	 * index 2. A view outside that parent has index -1, so the check fails.
	 */
	private static void assertPhotosUnderCaptions(View form, int[] captions, int[] photos) {
		ViewGroup box = (ViewGroup) form.findViewById(captions[0]).getParent();
		for (int i = 0; i < captions.length; i++) {
			assertEquals(box.indexOfChild(form.findViewById(captions[i])) + 2, box.indexOfChild(form.findViewById(photos[i])));
		}
	}
}
